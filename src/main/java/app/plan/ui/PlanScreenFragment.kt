/*
 * Shows a centred dialog card with a title, a description and two equal-width buttons, built in
 * Compose inside onCreateView. The fragment hands PlanScreenContent two click callbacks, both
 * built from ProfileLoadAction with the fragment itself, and the content only invokes them. The
 * view model is held in viewModelHolder so that those actions can reach it. All layout lives in
 * PlanScreenContent, which holds no state of its own and depends only on string resources and the
 * shared palette and text styles.
 */
package app.plan.ui

import life.enerjoy.justfit.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import ui.createComposeView
import app.ui.helpers.viewModel
import app.style.ColorPalette
import app.style.AppTextStyles
import app.ui.helpers.clickableItem

class PlanScreenFragment : BaseDialogFragment() {

    /** The view model's holder under the name ProfileLoadAction reads. */
    @JvmField
    val viewModelHolder = viewModel(PlanViewModel::class)

    /**
     * The returned view is built fresh on each call, and the callbacks capture this fragment, so
     * they act on whichever fragment instance created the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The left button dismisses, the right one resets the plan's progress first
        // (ProfileLoadAction 0 and 1, as ComposeLambda 13 hands them).
        return createComposeView(requireContext()) {
            PlanScreenContent(
                onLeftClick = ProfileLoadAction(this, 0) as () -> Unit,
                onRightClick = ProfileLoadAction(this, 1) as () -> Unit
            )
        }
    }

    /**
     * Returns the class's simple name, so every instance of this fragment reports the same name.
     */
    override fun getName2(): String = PlanScreenFragment::class.java.simpleName

    /**
     * Stateless layout: every behaviour goes through the two lambdas, so the same content can be
     * previewed or reused with other actions.
     */
    @Composable
    fun PlanScreenContent(onLeftClick: () -> Unit, onRightClick: () -> Unit) {
        Box(modifier = Modifier
            .fillMaxSize()) {
            // Padding is applied before fillMaxWidth and background, so the white rounded card
            // sits 20dp in from each side rather than filling the full width.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(10.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.progressive_plan_title),
                    modifier = Modifier
                        .padding(start = 30.dp, end = 30.dp, top = 40.dp),
                    color = Color.Black,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.emphasis
                )

                // The description is drawn at half-opacity black with a 21sp line height, which
                // sets it apart from the full-black 20sp title above.
                Text(
                    stringResource(R.string.progressive_plan_description),
                    modifier = Modifier
                        .padding(start = 30.dp, end = 30.dp, top = 14.dp),
                    color = Color.Black.copy(alpha = 0.5f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp,
                    style = AppTextStyles.body
                )

                // The bottom padding of 30dp closes the card below the buttons, and the 45dp top
                // padding separates them from the description.
                Row(
                    modifier = Modifier
                        .padding(start = 30.dp, top = 45.dp, end = 30.dp, bottom = 30.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) on both boxes splits the row's width evenly after the 10dp
                    // spacer; for example a 300dp row gives each button 145dp.
                    Box(modifier = Modifier
                        .clickableItem { onLeftClick() }
                        .weight(1f)
                        .height(58.dp)
                        .border(1.dp, ColorPalette.accent, RoundedCornerShape(8.dp))) {
                        // The left button is outlined: an accent border with accent-coloured text
                        // on the card's white background.
                        Text(
                            stringResource(R.string.light_workout),
                            modifier = Modifier.align(Alignment.Center),
                            color = ColorPalette.accent,
                            fontSize = 14.sp,
                            style = AppTextStyles.emphasis
                        )
                    }

                    Spacer(modifier = Modifier.width(10.dp))

                    // The right button is filled with the accent colour, so its label uses white
                    // text to stay readable.
                    Box(modifier = Modifier
                        .clickableItem { onRightClick() }
                        .weight(1f)
                        .height(58.dp)
                        .background(ColorPalette.accent, RoundedCornerShape(8.dp))) {
                        Text(
                            stringResource(R.string.meal_plan),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = 14.sp,
                            style = AppTextStyles.emphasis
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
