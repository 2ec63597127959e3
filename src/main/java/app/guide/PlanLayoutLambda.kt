/*
 * Renders one of two Compose layouts inside a `BoxWithConstraintsScope`, chosen by the `kind` that
 * each constructor fixes. Kind 0 draws four code boxes from the string in `selectedDaysState`. It
 * colours their borders from the boolean in `selectedPlanState` and stacks a transparent input
 * field over them through `CodeFieldContent`. Kind 1 draws an animated column with a centred title
 * above a `PlanBoxContent` box. Fields keep their names across kinds but hold different types, so
 * each branch casts them back.
 */
package app.guide

import account.login.LoginViewModel
import app.background.OnboardingViewModel
import app.guide3.ContentSlot
import app.layout.screenMetrics
import app.modifier.animated
import app.plan.PlanBoxContent
import app.style.AppTextStyles
import app.style.ColorPalette
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import kotlin.math.min

@OptIn(ExperimentalComposeUiApi::class)
class PlanLayoutLambda : ContentSlot {
    /**
     * In kind 0 this holds a `Boolean` that turns the box borders red; in kind 1 it is passed on
     * to `PlanBoxContent`.
     */
    val selectedPlanState: MutableState<*>
    /**
     * In kind 0 this holds the entered code as a `String`, read for each box; in kind 1 it is
     * passed on to `PlanBoxContent`.
     */
    val selectedDaysState: MutableState<*>

    /**
     * A `LoginViewModel` in kind 0; in kind 1, any `ViewModel` handed to `PlanBoxContent`.
     */
    val navGraph: ViewModel

    val selectCallback: Any?

    val recalculateCallback: Any?

    val showSettingsState: MutableState<*>

    /**
     * A `FocusRequester` in kind 0 and an `Animatable` in kind 1.
     */
    val viewModel: Any?
    val kind: Int

    /**
     * Fixes kind 0. `digitsState` becomes `selectedDaysState`, and the focus requester is stored
     * in `viewModel`.
     */
    constructor(
        planState: MutableState<*>,
        digitsState: MutableState<*>,
        viewModel: FocusRequester,
        navGraph: LoginViewModel,
        selectCallback: AutofillNode,
        recalculateCallback: AutofillTree,
        expandedState: MutableState<*>
    ) {
        kind = 0
        selectedPlanState = planState
        selectedDaysState = digitsState
        this.viewModel = viewModel
        this.navGraph = navGraph
        this.selectCallback = selectCallback
        this.recalculateCallback = recalculateCallback
        showSettingsState = expandedState
    }

    /**
     * Fixes kind 1. Here `recalculateCallback` holds a `MutableState` that the branch reads back
     * as `extraState`.
     */
    constructor(
        viewModel: Animatable<*, *>,
        navGraph: ViewModel,
        selectCallback: () -> Unit,
        planState: MutableState<*>,
        selectedDaysState: MutableState<*>,
        expandedState: MutableState<*>,
        recalculateCallback: MutableState<*>
    ) {
        kind = 1
        this.viewModel = viewModel
        this.navGraph = navGraph
        this.selectCallback = selectCallback
        this.selectedPlanState = planState
        this.selectedDaysState = selectedDaysState
        this.showSettingsState = expandedState
        this.recalculateCallback = recalculateCallback
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        when (kind) {
            0 -> {
                val focusRequester = viewModel as FocusRequester
                val loginViewModel = navGraph as LoginViewModel
                val autofillNode = selectCallback as AutofillNode
                val autofillTree = recalculateCallback as AutofillTree

                // The 30 subtracted from the width is the three 10dp gaps between four boxes, and
                // each box is capped at 74. For example, a `maxWidth` of 300 gives (300 − 30) / 4
                // = 67.5, while 400 gives 92.5, which is capped to 74.
                val slot = min(74f, (scope.maxWidth.value - 30f) / 4f)
                // Half of what is left of a box after 18; 67.5 gives 24.75, and a box of 18 or
                // less gives 0. The value is passed to `CodeFieldContent`.
                val gap = ((slot - 18f) / 2f).dp.coerceAtLeast(0.dp).value
                val borderColor = if (selectedPlanState.value as Boolean) Color(0xFFF0003A) else Color(0xFFE3E3E3)
                // Style of the hidden input field drawn over the code boxes.
                val inputStyle = AppTextStyles.display.copy(
                    color = Color.Transparent,
                    fontSize = 26.sp,
                    letterSpacing = 10.sp,
                    lineHeight = 26.sp
                )

                // The row of boxes and the input field are stacked in the same box of height
                // `slot`, so the field lies over the boxes.
                Box(
                    modifier = Modifier.fillMaxWidth().height(slot.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        for (idx in 0 until 4) {
                            // An index past the end of the code gives an empty token. For the code
                            // `"12"`, boxes 0 and 1 show 1 and 2, box 2 is empty with the cursor,
                            // and box 3 is empty without it.
                            val token = (selectedDaysState.value as String).getOrNull(idx)?.toString().orEmpty()
                            // The cursor shows in the first empty box while the code is incomplete.
                            val showCursor = token.isEmpty() &&
                                (selectedDaysState.value as String).length == idx &&
                                (selectedDaysState.value as String).length < 4

                            Box(
                                modifier = Modifier
                                    .size(slot.dp)
                                    .border(1.dp, borderColor, RoundedCornerShape(12.dp))
                                    .clip(RoundedCornerShape(12.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                if (token.isNotEmpty()) {
                                    Text(
                                        text = token,
                                        color = Color.Black,
                                        style = AppTextStyles.display.copy(fontSize = 26.sp, lineHeight = 26.sp)
                                    )
                                } else if (showCursor) {
                                    Box(
                                        modifier = Modifier
                                            .size(2.dp, 26.dp)
                                            .background(Color(0xFF2D3139))
                                    )
                                }
                            }
                        }
                    }
                    // Transparent selection handles and highlight keep the hidden field's
                    // selection from showing over the boxes.
                    CompositionLocalProvider(
                        LocalTextSelectionColors provides TextSelectionColors(
                            handleColor = Color.Transparent,
                            backgroundColor = Color.Transparent
                        ),
                        content = CodeFieldContent(
                            gap,
                            focusRequester,
                            selectedDaysState,
                            loginViewModel,
                            autofillNode,
                            autofillTree,
                            inputStyle,
                            showSettingsState,
                            selectedPlanState
                        )
                    )
                }
            }

            else -> {
                // `progress` below casts `animatable.value` to `Number`, so this branch expects a
                // numeric animated value.
                val animatable = viewModel as Animatable<*, *>
                // The guide hands an OnboardingViewModel, the plan reset's ContentPanel a WorkoutSettingsViewModel:
                // the box only holds it.
                val onboardingViewModel = navGraph
                val onAction = selectCallback as () -> Unit
                val extraState = recalculateCallback as MutableState<*>

                val metrics = screenMetrics(scope)
                // Read during composition, so the column recomposes whenever the animated value
                // changes.
                val progress = (animatable.value as Number).toFloat()

                Column(
                    modifier = Modifier.animated(progress).fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title's top padding comes from the screen metrics, and its minimum
                    // height is 80dp.
                    Text(
                        text = stringResource(2131951953),
                        modifier = Modifier
                            .padding(start = 30.dp, top = metrics.top.dp, end = 30.dp)
                            .fillMaxWidth()
                            .heightIn(min = 80.dp),
                        color = ColorPalette.primaryText,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.title.copy(fontSize = 26.sp, lineHeight = 30.sp)
                    )
                    // Four states plus the action and view model are passed on unchanged, along
                    // with the constant 1.
                    BoxWithConstraints(
                        modifier = Modifier.padding(start = 38.dp, top = 50.dp, end = 38.dp),
                        content = PlanBoxContent(
                            onboardingViewModel,
                            onAction,
                            selectedPlanState,
                            selectedDaysState,
                            showSettingsState,
                            extraState,
                            1
                        )
                    )
                }
            }
        }
    }
}
