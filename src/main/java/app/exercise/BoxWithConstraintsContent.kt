/*
 * Draws one of three screen sections inside a BoxWithConstraints, chosen by kind when invoke runs
 * with the enclosing scope. The untyped fields are cast per branch. Kind 0 treats state as an
 * Animatable that reveals a heading above the workout actions. Kind 1 treats it as a
 * WorkoutSettingsViewModel whose options sit under a width-scaled title. Any other kind treats it
 * as a set of training types, listed beneath a heading with a faded strip and a button pinned over
 * the bottom. Both constructors only store values; the second fixes kind to 2, so it always leads
 * to the last branch.
 */
package app.exercise

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.ActionButton
import app.compose.lambda.OptionsSection
import app.compose.lambda.TrainingTypeList
import app.feature.workout.WorkoutSettingsViewModel
import app.graphics.verticalGradientBrush
import app.compose.lambda.WorkoutBoxLayout
import app.scaling.scaledMetrics
import app.screen.revealProgress
import app.screen.screenMetrics
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui2.StringResources
import app.workout.WorkoutActionsContent

// Content of a BoxWithConstraints; kind selects which screen section is drawn.
public class BoxWithConstraintsContent {
    /**
     * Branch selector for invoke: 0 and 1 pick their own sections, and every other value,
     * including the 2 set by the second constructor, falls to the training-type list.
     */
    public val kind: Int
    /**
     * Typed only by the cast in the chosen branch, so a value of the wrong type for kind fails
     * with ClassCastException when invoke runs.
     */
    public val state: Any?
    public val onAction: () -> Unit
    public val progressState: MutableState<*>
    /**
     * Holds a MutableState from the first constructor and a Density from the second; the last
     * branch casts it to Density, so values from the first constructor rely on kind being 0 or 1.
     */
    public val textState: Any?
    public val countState: Any?
    public val errorState: Any?

    public constructor(
        state: Any?,
        onAction: () -> Unit,
        progressState: MutableState<*>,
        textState: MutableState<*>,
        countState: MutableState<*>,
        errorState: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        this.state = state
        this.onAction = onAction
        this.progressState = progressState
        this.textState = textState
        this.countState = countState
        this.errorState = errorState
    }

    /**
     * Builds the training-type variant, storing the two function values in countState and
     * errorState, which the last branch casts back to Function1.
     */
    public constructor(
        state: Set<*>,
        onAction: () -> Unit,
        textState: Density,
        progressState: MutableState<*>,
        countState: Function1<*, *>,
        errorState: Function1<*, *>
    ) {
        this.kind = 2
        this.state = state
        this.onAction = onAction
        this.textState = textState
        this.progressState = progressState
        this.countState = countState
        this.errorState = errorState
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    public fun invoke(scope: BoxWithConstraintsScope) {
        when (kind) {
            0 -> {
                // Reading value during composition makes the column recompose as the animation
                // advances, so revealProgress follows every frame.
                val animatable = state as Animatable<Float, AnimationVector1D>
                val metrics = screenMetrics(scope)
                Column(
                    modifier = Modifier.revealProgress(animatable.value).fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = StringResources.get(2131951953),
                        modifier = Modifier
                            .padding(start = 30.dp, top = metrics.topPadding, end = 30.dp)
                            .fillMaxWidth()
                            .heightIn(min = 80.dp),
                        color = ColorPalette.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.headline.copy(fontSize = 26.sp, lineHeight = 30.sp)
                    )
                    // Nesting gives WorkoutActionsContent constraints reduced by the horizontal
                    // padding, passed in as this.
                    BoxWithConstraints(modifier = Modifier.padding(start = 38.dp, top = 50.dp, end = 38.dp)) {
                        WorkoutActionsContent(
                            onAction,
                            progressState,
                            textState as MutableState<*>,
                            countState as MutableState<*>,
                            errorState as MutableState<*>
                        ).invoke(this)
                    }
                }
            }
            1 -> {
                val viewModel = state as WorkoutSettingsViewModel
                // Width comes in pixels from the outer constraints, not in dp.
                val maxWidth = scope.constraints.maxWidth.toFloat()
                // One pixel expressed in dp, so width times this value gives dp. For a 900 px
                // width at density 3, onePixel is about 0.333 dp, the width is 300 dp and the
                // title is 52 dp; a 600 dp width gives 104 dp. Keying remember on both values
                // recomputes the height when width or density change.
                val onePixel = with(LocalDensity.current) { 1.toDp() }
                // Height scales with the available width relative to a 300-wide reference.
                val titleHeight = remember(maxWidth, onePixel) { Dp(maxWidth * onePixel.value / 300 * 52) }
                WorkoutBoxLayout(null, titleHeight) {
                    OptionsSection(
                        viewModel,
                        onAction,
                        progressState,
                        textState as MutableState<*>,
                        countState as MutableState<*>,
                        errorState as MutableState<*>,
                        0
                    ).invoke(this)
                }
            }
            else -> {
                val trainingTypes = state as Set<*>
                // The scaled metrics supply both paddings and the font factor used below;
                // bottomPadding also reaches the list, the fade strip and the button.
                val metrics = scaledMetrics(scope)
                val topPadding = metrics.topPadding
                val bottomPadding = metrics.bottomPadding
                // At a fontScale of 0.9 the heading becomes 23.4 sp with a 27 sp line height.
                val fontScale = metrics.fontScale
                Column(modifier = Modifier.fillMaxSize()) {
                    Text(
                        text = StringResources.get(2131952072),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 32.dp, top = topPadding, end = 32.dp),
                        color = ColorPalette.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.headline.copy(
                            fontSize = (26 * fontScale).sp,
                            lineHeight = (30 * fontScale).sp
                        )
                    )
                    // Fills the rest of the column below the heading and gives TrainingTypeList
                    // its own constraints scope together with bottomPadding.
                    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                        TrainingTypeList(
                            textState as Density,
                            progressState,
                            bottomPadding,
                            trainingTypes,
                            countState as Function1<*, *>,
                            errorState as Function1<*, *>
                        ).invoke(this)
                    }
                }
                // One colour feeds every gradient stop; only the first stop is made fully
                // transparent.
                val fadeColor = Color.f
                // Spacer and button are placed in the outer scope after the column, so they are
                // drawn over the list rather than laid out after it, both positioned by
                // Alignment.v.
                with(scope) {
                    // Gradient behind the bottom button, fading in from transparent.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp + bottomPadding)
                            .align(Alignment.v)
                            .background(
                                verticalGradientBrush(
                                    listOf(fadeColor.copy(alpha = 0f), fadeColor, fadeColor, fadeColor)
                                )
                            )
                    )
                    // The last argument is true only when the set holds at least one training
                    // type; an empty set passes false.
                    ActionButton(
                        0, currentComposer,
                        Modifier
                            .align(Alignment.v)
                            .padding(start = 20.dp, end = 20.dp, bottom = bottomPadding),
                        onAction,
                        trainingTypes.isNotEmpty()
                    )
                }
            }
        }
    }
}
