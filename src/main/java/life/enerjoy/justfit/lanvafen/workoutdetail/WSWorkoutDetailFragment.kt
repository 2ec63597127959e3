/*
 * Shows a workout before it starts as a Compose screen, and uses its lifecycle to decide two
 * follow-ups: an NPS prompt and the first-workout-exit alert trigger. onResume clears dialogShown
 * and NpsViewModel.shown. When no workout is completed and the visit came from WSPlanF, it also
 * stamps resumedAtMillis. onPause reads that stamp only when the fragment is being removed.
 * onDestroy offers NPS unless dialogShown was set in the meantime. Arguments and both view models
 * are read lazily, on first use.
 */
package life.enerjoy.justfit.lanvafen.workoutdetail

import U0.d_2
import app.achievement.WorkoutPlanRepository
import app.bridelix.animation.AlertTrigger
import app.bridelix.animation.FourMinAlertManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.f_2
import app.fragment.TrackedFragment
import app.compose.ComposeLambda
import app.review.DispatchFunction0
import app.compose.ScreenTrackingObserver
import app.workout4.WorkoutActionViewModel
import app.workout2.DetailArgReader
import workout.NpsViewModel
import app.workout2.ScreenViewModel
import androidx.compose.runtime.internal.ComposableLambda

/**
 * WSWorkoutDetailFragment — Compose screen showing a workout before it is started.
 */
class WSWorkoutDetailFragment : TrackedFragment() {

    override fun getName2(): String {
        return "WSWorkoutDetail"
    }

    /**
     * Each reader runs once, on the first .value, with no locking, so these values must be read on
     * one thread.
     */
    val workoutIdArg = lazy(LazyThreadSafetyMode.NONE, DetailArgReader(this, 1))
    val planIdArg = lazy(LazyThreadSafetyMode.NONE, DetailArgReader(this, 2))

    init {
        lazy(LazyThreadSafetyMode.NONE, DetailArgReader(this, 3))
        lazy(LazyThreadSafetyMode.NONE, DetailArgReader(this, 4))
    }

    val workoutTitleArg = lazy(LazyThreadSafetyMode.NONE, DetailArgReader(this, 5) as () -> String)
    val durationArg = lazy(LazyThreadSafetyMode.NONE, DetailArgReader(this, 6))
    val sourceScreen = lazy(LazyThreadSafetyMode.NONE, DetailArgReader(this, 7) as () -> String)
    val thumbnailUrlArg = lazy(LazyThreadSafetyMode.NONE, DetailArgReader(this, 8) as () -> Boolean)
    val isPremiumArg = lazy(LazyThreadSafetyMode.NONE, DetailArgReader(this, 9) as () -> Boolean)
    val isFreeArg = lazy(LazyThreadSafetyMode.NONE, DetailArgReader(this, 0) as () -> String?)

    // ---- ViewModels ----

    val workoutDetailViewModel: Lazy<WorkoutActionViewModel> = run {
        // The view model itself is created only on the first .value. Its store comes from the
        // owner returned by the nested DispatchFunction0 calls.
        val factoryProducer = DetailArgReader(this, 10) as () -> ViewModelProvider.Factory
        val storeProducer = { (DispatchFunction0(DispatchFunction0(this, 13), 3).invoke() as ViewModelStoreOwner).viewModelStore }
        val extrasProducer = DetailArgReader(this, 11) as () -> CreationExtras
        // Runs once while the fragment is constructed, not each time a view is created.
        lifecycle.addObserver(ScreenTrackingObserver(3))
        ViewModelLazy(WorkoutActionViewModel::class, storeProducer, factoryProducer, extrasProducer)
    }

    /**
     * Scoped to this fragment's own ViewModelStore.
     */
    val actionViewModel: Lazy<ScreenViewModel> = viewModels()

    // ---- Compose state ----

    var dialogShown = false

    /**
     * Stays null unless onResume stamped it, and a null value makes onPause return early.
     */
    var resumedAtMillis: Long? = null

    var skipExitTrigger = false

    /** A workout was started from this page (its start click sets both): leaving is no first-workout exit, and no NPS is offered. */
    var exitHandled: Boolean
        get() = skipExitTrigger
        set(value) {
            skipExitTrigger = value
        }

    /**
     * Another name for dialogShown: reads and writes go to the same flag.
     */
    var hasLeftScreen: Boolean
        get() = dialogShown
        set(value) {
            dialogShown = value
        }

    // ---- Lifecycle ----

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A recreated view starts with the flag cleared.
        dialogShown = false
        return f_2.s(requireContext(), d_2(-832912992, ComposeLambda(this, 28), true))
    }

    override fun onDestroy() {
        // NPS is offered only if, since onResume, this screen has not set dialogShown and nothing
        // has set NpsViewModel.shown.
        if (!dialogShown) {
            if (!NpsViewModel.shown) NpsViewModel.show()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Leaving a WSPlanF visit with no completed workout at least 3 s after resume
        // counts as the first-workout exit.
        if (!isRemoving) return
        val repo = WorkoutPlanRepository.instance
        if (repo.getCompletedCount() != 0 || sourceScreen.value != "WSPlanF") return
        if (skipExitTrigger) return
        val resumedAt = resumedAtMillis ?: return
        // For example, resumed at 10_000 ms and paused at 12_500 ms gives 2_500 ms, which is under
        // 3_000, so nothing is recorded. A pause at 13_000 ms sets the trigger.
        if (System.currentTimeMillis() - resumedAt < 3_000L) return
        FourMinAlertManager.lastTrigger = AlertTrigger.FIRST_WORKOUT_EXIT
    }

    override fun onResume() {
        super.onResume()
        dialogShown = false
        // Reset on every resume, so a later onDestroy may offer NPS again.
        NpsViewModel.shown = false
        if (WorkoutPlanRepository.instance.getCompletedCount() != 0 || sourceScreen.value != "WSPlanF") return
        resumedAtMillis = System.currentTimeMillis()
    }
}
