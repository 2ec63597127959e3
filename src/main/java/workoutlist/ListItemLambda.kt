package workoutlist

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.workout.Workout

/**
 * One row of a workout's list of workouts (SwitchingFunction1 kind 20's lazy items, kind 0): the workout's name; a tap hands
 * the workout to [onItem].
 */
class ListItemLambda(
    @JvmField val items: List<Workout>,
    @JvmField val onItem: (Workout) -> Unit,
    @JvmField val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.callComposable {
        val workout = items[index]
        Text(
            workout.name,
            Modifier.fillMaxWidth().clickable { onItem(workout) }.padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppColors.textColor,
        )
    }
}
