package factories

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.workout2.WorkoutComposables
import app.workout.Workout
import app.workout2.ActionItem
import app.workout2.SetHeaderItem

/**
 * The workout detail's list (WorkoutComposables.WorkoutDetailContent's LazyColumn): the overview with the music card, the
 * heart-rate entry, then each kept set's numbered header and its exercise rows (spaced by itemSpacing), then the
 * navigation bar's bottom inset.
 */
class DetailListLambda(
    val items: List<*>,
    val workout: Workout,
    val onMusic: Function0<Unit>,
    val onMeasure: Function0<Unit>,
    val bottomInset: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        list.item { WorkoutComposables.WorkoutOverview(workout, onMusic, currentComposer, 0) }
        list.item { WorkoutComposables.MeasureEntry(onMeasure, currentComposer, 0) }
        list.items(items.size) { index ->
            when (val item = items[index]) {
                is SetHeaderItem -> WorkoutComposables.SectionHeader(item.setIndex, WorkoutComposables.itemSpacing(index, items), currentComposer, 0)
                is ActionItem -> WorkoutComposables.ExerciseRow(item.action, currentComposer, 0)
            }
        }
        list.item { Spacer(Modifier.height(bottomInset.value as Dp)) }
        return Unit
    }
}
