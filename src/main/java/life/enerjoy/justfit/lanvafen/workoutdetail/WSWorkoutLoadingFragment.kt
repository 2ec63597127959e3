/*
 * Hosts the Compose loading screen for a workout and ends in one of two ways. launchWorkout opens
 * the workout with this fragment's arguments, or showAlertDialog shows an error dialog.
 * onViewCreated subscribes callbacks on this fragment to two of the view model's tracker streams.
 * The navigated and dialogShown flags are never cleared. So each instance launches at most once,
 * shows at most one dialog, and shows none after launching.
 */
package life.enerjoy.justfit.lanvafen.workoutdetail

import U0.d_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.bumptech.glide.f_2
import app.listener.DismissClickListener
import dispatch.ScreenTracker
import app.fragment.TrackedFragment
import app.compose.FunctionObserver
import app.util9.AppUtils
import app.workout4.WorkoutActionViewModel
import app.workout2.LoadingArgReader
import app.workout2.LoadingCallback
import workout.LoadingScreenContent
import r6.e
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Workout loading screen: launches the workout once the ViewModel signals it,
 * or shows an error dialog.
 */
class WSWorkoutLoadingFragment : TrackedFragment() {

    override fun getName2(): String = "WSWorkoutLoading"

    /**
     * Delegated, so reading a property runs its reader once. There is no locking, so these must be
     * read on one thread.
     */
    val workoutIdArg     : String  by lazy(LazyThreadSafetyMode.NONE, LoadingArgReader(this, 2))
    val planIdArg        : Int     by lazy(LazyThreadSafetyMode.NONE, LoadingArgReader(this, 3))
    val workoutTitleArg  : String  by lazy(LazyThreadSafetyMode.NONE, LoadingArgReader(this, 4))
    val durationArg      : Int     by lazy(LazyThreadSafetyMode.NONE, LoadingArgReader(this, 5))
    val sourceScreen     : String  by lazy(LazyThreadSafetyMode.NONE, LoadingArgReader(this, 6))
    val thumbnailUrlArg  : String  by lazy(LazyThreadSafetyMode.NONE, LoadingArgReader(this, 7))
    val isPremiumArg     : Boolean by lazy(LazyThreadSafetyMode.NONE, LoadingArgReader(this, 8))
    val isFreeArg        : Boolean by lazy(LazyThreadSafetyMode.NONE, LoadingArgReader(this, 9))
    val coverUrlArg      : String  by lazy(LazyThreadSafetyMode.NONE, LoadingArgReader(this, 10))
    val isTrialArg       : Boolean by lazy(LazyThreadSafetyMode.NONE, LoadingArgReader(this, 0))
    val isReplayArg      : Boolean by lazy(LazyThreadSafetyMode.NONE, LoadingArgReader(this, 1))

    // ---- ViewModels ----
    val loadingViewModel: WorkoutActionViewModel by viewModels()

    // ---- Lifecycle ----

    var navigated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        f_2.s(requireContext(), d_2(450783546, LoadingScreenContent(this, 0), true))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observers stop with the view, and a recreated view
        // registers fresh ones without doubling up.
        loadingViewModel.tracker.completionEvents.observe(viewLifecycleOwner, FunctionObserver(LoadingCallback(this, 0), 16))
        loadingViewModel.tracker.uiStateChanges.observe(viewLifecycleOwner, FunctionObserver(LoadingCallback(this, 1), 16))
    }

    fun launchWorkout() {
        // A second call returns here, so the workout opens only once even if several events
        // arrive.
        if (navigated) return
        navigated = true

        // coverUrlArg is passed as scene, and isNoMusic is fixed to false.
        ScreenTracker.launchWorkout(
            requireContext(),
            workoutIdArg,
            planIdArg,
            workoutTitleArg,
            durationArg,
            sourceScreen,
            thumbnailUrlArg,
            isFreeArg,
            scene = coverUrlArg,
            isNoMusic = false,
        )
        r6.l_2.k(this).e()
    }

    fun showAlertDialog() {
        // requireContext below would throw if the fragment is not added. No dialog is shown after
        // navigation or while one already exists.
        if (!isAdded || navigated || dialogShown) return
        // Set before show() and never reset, so later calls stop at the guard above.
        dialogShown = true
        AlertDialog.Builder(requireContext())
            .setTitle(AppUtils.resource2(2131951794))
            .setMessage(AppUtils.resource2(2131951793))
            .setPositiveButton(2131951748, DismissClickListener(4))
            .setCancelable(false).show()
    }

    /**
     * Declared after its uses, but it is initialized with the object, so it is false before any
     * method runs.
     */
    var dialogShown = false
}
