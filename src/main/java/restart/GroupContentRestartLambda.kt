/*
 * Holds the arguments of one WorkoutGroupContent call, so that invoking it with a composer runs
 * that call again with the same values. The composer comes from whoever invokes it.
 */
package restart

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.ui.workout.WorkoutGroupContent
import app.workout4.WorkoutActionViewModel
import coil.request.ComposeRuntime.updateChangedFlags
import workoutroute.WorkoutRouteModel

/** Restarts app.ui.workout.WorkoutGroupContent with the same arguments. */
class GroupContentRestartLambda(
    @JvmField val modifier: Modifier?,
    @JvmField val workoutId: String,
    @JvmField val workoutType: Int,
    @JvmField val groupName: String,
    @JvmField val workoutRouteModel: WorkoutRouteModel,
    @JvmField val actionViewModel: WorkoutActionViewModel?,
    @JvmField val navPage: Function1<Any?, Any?>?,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * force is not read. Instead the saved changed flags get their lowest bit set and then go
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        // The stored fields are passed in WorkoutGroupContent's own parameter order, with the
        // composer second to last.
        WorkoutGroupContent(
            modifier, workoutId, workoutType, groupName, workoutRouteModel, actionViewModel, navPage, composer,
            updateChangedFlags(changed or 1)
        )
    }
}
