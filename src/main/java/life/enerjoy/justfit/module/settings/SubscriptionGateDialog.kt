/*
 * Shows a bottom-sheet dialog with a title, a message and two full-width buttons, all drawn in
 * Compose. onCreateView wraps subscriptionGateContent in a Compose view and passes it two
 * SubscriptionGateAction callbacks, built with this dialog and the values 0 and 1. The filled
 * button calls onDismiss and the outlined one calls onSubscribe. So which action a tap runs is set
 * only by that wiring, not inside the layout.
 */
package life.enerjoy.justfit.module.settings

import ui.createComposeView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import app.settings2.SubscriptionGateAction
import app.ui2.StringResources
import app.style.AppTextStyles

class SubscriptionGateDialog : BaseDialogFragment() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The theme and the window animation are both fixed resource ids handed back to
     * BaseDialogFragment, not ids looked up by name.
     */
    override fun getTheme(): Int {
        return 2132017480
    }

    override fun getWindowAnimations(): Int = 2132017439

    override fun getName2(): String = "SubscriptionGate"

    /**
     * requireContext throws if the fragment is not attached, so this view can only be built while
     * the dialog is attached, which is when the framework calls onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            // The first button opens the page where the subscription is managed, then closes; the
            // second only closes (SubscriptionGateAction 0 and 1, as the compiled content hands them).
            subscriptionGateContent(
                modifier = Modifier,
                onDismiss = SubscriptionGateAction(this, 0)::invoke,
                onSubscribe = SubscriptionGateAction(this, 1)::invoke,
            )
        }
    }

    /**
     * Takes its actions as plain lambdas, so the layout holds no reference to the dialog and only
     * reports taps. The space below the body text is fixed: 40dp above the first button, 60dp for
     * that button, a 12dp spacer, 60dp for the second button and 42dp under it, 214dp in all. The
     * 40dp above the title and the heights of both texts come on top of that.
     */
    @Composable
    fun subscriptionGateContent(
        modifier: Modifier,
        onDismiss: () -> Unit,
        onSubscribe: () -> Unit,
    ) {
        // Filling the whole dialog lets the Column align itself to BottomCenter. The area above
        // the sheet has no click handler of its own here.
        Box(modifier = modifier.fillMaxSize()) {
            // Bottom sheet with rounded top corners
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.BottomCenter)
                    .background(color = Color.White, shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The 53dp side padding narrows the width the title wraps in. Centering the Text
                // inside the Column keeps it in the middle even though the Column aligns its
                // children to Start.
                Text(
                    text = StringResources.stringRes(2131953150),
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                        .padding(start = 53.dp, top = 40.dp, end = 53.dp),
                    color = Color(0xFF2D3139),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.titleStyle.copy(fontSize = 24.sp),
                )

                Text(
                    modifier = Modifier.padding(horizontal = 53.dp).align(Alignment.CenterHorizontally),
                    text = StringResources.stringRes(2131953147),
                    color = Color(0xFF6C7281),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.bodyStyle.copy(fontSize = 15.sp, textAlign = TextAlign.Center),
                )

                // Padding comes before height, background and clickable, so the 20dp side margins
                // and the 40dp top gap sit outside the red fill and outside the tappable area.
                // Putting the padding after them would fill and make tappable the margins too.
                // indication = null turns off the pressed ripple, and the remembered
                // MutableInteractionSource keeps the same source across recompositions.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 40.dp, end = 20.dp)
                        .height(60.dp)
                        .background(color = Color(0xFFF0003A), shape = RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onDismiss() },
                ) {
                    Text(
                        text = StringResources.stringRes(2131953149),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.titleStyle.copy(fontSize = 16.sp),
                    )
                }

                // The second button has no top padding, so this spacer alone sets the 12dp gap
                // between the two buttons.
                Spacer(modifier = Modifier.height(12.dp))

                // Uses a 1dp grey border instead of a fill, so the white sheet shows through. Its
                // 42dp bottom padding is the only space between this button and the bottom edge of
                // the sheet.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 42.dp)
                        .height(60.dp)
                        .border(width = 1.dp, color = Color(0xFFE3E3E3), shape = RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onSubscribe() },
                ) {
                    Text(
                        text = StringResources.stringRes(2131953148),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFF2D3139),
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.titleStyle.copy(fontSize = 16.sp),
                    )
                }
            }
        }
    }
}
