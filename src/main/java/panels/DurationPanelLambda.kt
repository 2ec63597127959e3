/*
 * Builds the bottom sheet for choosing a workout duration inside an animated panel. invoke runs
 * the private Panel composable in the composer it is handed. Panel draws a dimmed full-screen
 * scrim with a white sheet at its bottom. The sheet's choice callback updates the fragment's view
 * model and hands the pick on with the shared openPanel state.
 */
package panels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.lambda.TrainingEachTimeSection
import app.user.TrainingEachTimeType
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment

/**
 * The plan settings' workout-duration panel (MyPlanSettingFragment: AnimatedVisibility content: scope, composer, changed):
 * the fragment's duration options with the current one ([duration]) marked (TrainingEachTimeSection). A choice goes to the
 * view model and closes the panel (account.login.ComposeLambda kind 14) and turns the page's save on; a tap beside the
 * sheet closes it. [kind] is the compiled caller's branch number.
 */
class DurationPanelLambda(
    private val fragment: MyPlanSettingFragment,
    private val scope: CoroutineScope,
    private val openPanel: MutableState<*>,
    private val duration: State<*>,
    @Suppress("unused") private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The scope and changed arguments are ignored and only the composer is used. It must be a
     * Composer, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(visibilityScope: Any?, composer: Any?, changed: Any?): Any? {
        // Wrapping Panel in a composable lambda and casting it to (Composer, Int) -> Unit lets
        // this untyped Function3 run it directly in the given composer, with 0 as its changed
        // mask.
        val content: @Composable () -> Unit = { Panel() }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        // The Function3 contract needs an Any? result, so Unit is returned.
        return Unit
    }

    /**
     * Panel reads duration on each composition, so the marked option follows the state. The casts
     * on openPanel and duration assume that the states hold the types used here.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Panel() {
        // The scrim covers the whole panel in black at half opacity. A tap on it sets openPanel to
        // null, which is how the panel closes.
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).clickable { (openPanel as MutableState<Any?>).value = null }) {
            // The sheet sits bottom-centre at full width with 16 dp rounded top corners. Its
            // padding keeps the options clear of the navigation bar.
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .clickable(enabled = false) {}
                    .navigationBarsPadding().padding(vertical = 12.dp)
            ) {
                // A null duration passes through the nullable cast and reaches the section
                // unchanged.
                TrainingEachTimeSection(
                    { type ->
                        fragment.viewModel.isSaveEnabled.value = true
                        // The save flag is set before the choice is handed on, so every pick turns
                        // saving on, even one equal to the current duration. ComposeLambda kind 14
                        // then gets the fragment, the scope and openPanel, and is invoked with the
                        // chosen type.
                        account.login.ComposeLambda(fragment, scope, openPanel, 14).invoke(type)
                    },
                    fragment.workoutDurationOptions,
                    duration.value as TrainingEachTimeType?,
                    currentComposer,
                    0,
                )
            }
        }
    }
}
