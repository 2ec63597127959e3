/*
 * Shows a full-screen dialog with a centered white card that holds a title, a gray description and
 * one red button, all taken from string resources. onCreateView wraps the PlanExpireContent
 * composable in a ComposeView. Within the content, the button is the only element that ends the
 * dialog, through the base class's animateDismiss. The dialog keeps no state of its own.
 */
package app.plan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.createComposeView
import app.dialog.BaseDialogFragment
import app.style.AppTextStyles
import androidx.compose.foundation.clickable
import extensions.noRippleClickable

class PlanExpireDialog : BaseDialogFragment() {
    override fun getName2(): String = "PlanExpireDialog"

    @Composable
    fun PlanExpireContent() {
        // The outer Box fills the window and has no click handler of its own, so this composable
        // gives taps outside the card no action.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Padding comes before background, so the 20dp sides stay transparent margins and the
            // white rounded card is drawn only inside them.
            Column(
                // The card swallows clicks so they don't reach the area behind it
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp).fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .noRippleClickable(onClick = {}),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(2131952920),
                    modifier = Modifier.padding(start = 40.dp, top = 44.dp, end = 40.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.titleText.copy(
                        fontSize = 22.sp,
                        lineHeight = 28.sp
                    )
                )

                Text(
                    text = stringResource(2131952919),
                    modifier = Modifier.padding(start = 36.dp, top = 12.dp, end = 36.dp),
                    color = Color(158, 158, 158),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.secondaryText.copy(
                        fontSize = 15.sp,
                        lineHeight = 22.sp
                    )
                )

                // Padding comes before clickable, so only the red area responds to taps and its
                // margins do not. aspectRatio sets the height from the width left after padding:
                // 275dp wide gives 275 / 4.5833335 = 60dp tall.
                Box(
                    modifier = Modifier.padding(start = 30.dp, top = 48.dp, end = 30.dp, bottom = 26.dp)
                        .clickable(onClick = { animateDismiss() })
                        .fillMaxWidth()
                        .aspectRatio(4.5833335f)
                        .background(Color(240, 0, 58), RoundedCornerShape(8.dp))
                ) {
                    Text(
                        text = stringResource(2131952918),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        style = AppTextStyles.titleText.copy(
                            fontSize = 16.sp
                        )
                    )
                }
            }
        }
    }

    /**
     * createComposeView needs requireContext(), so it must run while the fragment is attached,
     * which holds during onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = createComposeView(requireContext()) {
        PlanExpireContent()
    }

    override fun getWindowAnimations(): Int = 2132017476
}
