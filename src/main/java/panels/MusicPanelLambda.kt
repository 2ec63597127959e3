package panels

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.workout2.WorkoutComposables
import app.ui2.StringResources
import workoutdetail.MusicSource
import workoutdetail.PlayerState

/**
 * The workout detail's music panel content (WorkoutComposables.MusicPanel's sliding sheet): one row per music choice,
 * the app's music (first action) and no music (second action), the current choice checked. The dismiss is the panel's
 * scrim (kept for the compiled captures).
 */
class MusicPanelLambda(
    val onFirstAction: Function0<Unit>,
    val onSecondAction: Function0<Unit>,
    val onDismiss: Function0<Unit>,
    val playerState: State<Any?>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).callComposable {
        val source = (playerState.value as PlayerState).musicType
        Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))) {
            WorkoutComposables.OptionRow(
                2131231649, StringResources.get(2131952292, 6, currentComposer), source != MusicSource.NoMusic, true,
                onFirstAction, currentComposer, 0
            )
            WorkoutComposables.OptionRow(
                2131231652, StringResources.get(2131952294, 6, currentComposer), source == MusicSource.NoMusic, true,
                onSecondAction, currentComposer, 0
            )
        }
    }
}
