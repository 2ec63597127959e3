/*
 * Holds every argument of WorkoutScreenKt's ActivityListContent or WorkoutScreen, so that invoking
 * the object with a Composer calls that composable again with the same captured values.
 * ActivityListContentRestart carries the template config, snackbar host and retry callback the
 * list needs, while WorkoutScreenRestart carries the whole template JSON instead. Both hand on
 * their stored changed flags with the lowest bit set.
 */
package app.activitytemplate

import activity.template.ActivityTemplateConfig
import activity.template.ActivityTemplateJson
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.lambda.SnackbarHost
import app.workout4.WorkoutActionViewModel
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restarts WorkoutScreenKt's ActivityListContent with the same arguments. */
class ActivityListContentRestart(
    @JvmField val modifier: Modifier?,
    @JvmField val workoutViewModel: WorkoutActionViewModel,
    @JvmField val activityTemplate: ActivityTemplateConfig,
    @JvmField val listState: LazyListState,
    @JvmField val snackbarHost: SnackbarHost,
    @JvmField val onBack: Function0<Unit>,
    @JvmField val onStartClick: Function1<Any?, Unit>,
    @JvmField val onStickerClick: Function1<Any?, Unit>,
    @JvmField val onJoinClick: Function0<Unit>,
    @JvmField val onRetry: Function0<Unit>,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The fields go in ActivityListContent's parameter order, with the composer passed in here
        // placed just before the flags.
        ActivityListContent(
            modifier, workoutViewModel, activityTemplate, listState, snackbarHost, onBack, onStartClick, onStickerClick,
            onJoinClick, onRetry, composer, updateChangedFlags(changed or 1)
        )
    }
}

/** Restarts WorkoutScreenKt's WorkoutScreen with the same arguments. */
class WorkoutScreenRestart(
    @JvmField val modifier: Modifier?,
    @JvmField val workoutViewModel: WorkoutActionViewModel,
    @JvmField val activityTemplate: ActivityTemplateJson,
    @JvmField val listState: LazyListState,
    @JvmField val onBack: Function0<Unit>,
    @JvmField val onStartClick: Function1<Any?, Unit>,
    @JvmField val onJoinClick: Function0<Unit>,
    @JvmField val onStickerClick: Function1<Any?, Unit>,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // WorkoutScreen takes onJoinClick before onStickerClick, the reverse of
        // ActivityListContent's order, so the two calls must not be copied blindly.
        WorkoutScreen(
            modifier, workoutViewModel, activityTemplate, listState, onBack, onStartClick, onJoinClick, onStickerClick,
            composer, updateChangedFlags(changed or 1)
        )
    }
}
