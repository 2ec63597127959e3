/*
 * Decides when to show the four-minute workout alert, shows it, and opens workouts by path or id.
 * showAlert goes through a chain of gates, builds the dialog with its arguments and wires the
 * callbacks. AlertViewedTask and AlertDialogCallback then move the counts kept here.
 * accountGeneration is captured when work starts and compared when it ends, so work begun before a
 * reset has no effect afterwards. Opening goes from path to workout id, then to the player if the
 * workout is cached, or to a coroutine that loads it.
 */
package app.bridelix.animation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.achievement.WorkoutPlanRepository
import app.boost.BoostManager
import app.cache.CourseListCache
import app.cache.WorkoutListCache
import app.coroutine.context.DiscountSource
import app.dialog.showWithCallbacks
import app.launch.OpenWorkoutTask
import app.preferences.PrefsFactory
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.createBoolParam
import app.preferences.createIntParam
import app.preferences.createLongParam
import app.ui.path.BrideLixAlertFragment
import app.util.Logger2
import app.util10.AppInstallInfo
import app.workout.Workout
import workout3.WorkoutLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * The show count and last show time persist in the "BrideLix" prefs. The dismiss count and the
 * session flags live only as long as the process.
 */
object FourMinAlertManager : PrefsHolder {

    /**
     * When true, both shouldShowAlert and isMorningAlertWindow return false.
     */
    var hasEnteredAnyWorkoutPlayer by createBoolParam("hasEnteredAnyWorkoutPlayer", false)
    /**
     * Counts views seen with a network available; a count of 2 stops the alert, and a count of 1
     * or more picks the other close button title.
     */
    var alertShowCount by createIntParam("alertShowCount", 0)
    /**
     * Epoch milliseconds; 0 means no show is recorded.
     */
    var alertLastShowTime by createLongParam("alertLastShowTime")
    /**
     * Kept in memory only; once it passes 1, shouldShowAlert refuses.
     */
    var dismissCount = 0
    /**
     * Once true, showAlert returns early until reset or a new process.
     */
    var alertShownThisSession = false


    /**
     * Volatile because background tasks compare a captured copy against it.
     */
    @Volatile
    var accountGeneration = 0L

    var morningAlertChecked = false

    var alertPending = false
    /** Set when the plan tab opens the workout player (ActionDispatcher kind 17); nothing reads it yet. */
    var fromPlan = false
    var lastTrigger: AlertTrigger? = null

    /**
     * While non-null, showAlert does nothing; the dialog callbacks clear it only if it still
     * points at their own dialog.
     */
    var currentDialog: BrideLixAlertFragment? = null

    override fun getPrefs(): SharedPrefs = PrefsFactory.get("BrideLix")

    /**
     * Forgets the stored counts and this session's flags; work started under the earlier account
     * is discarded through the new generation.
     */
    fun reset() {
        // The increment makes any task still holding the old value drop its result.
        accountGeneration++
        getPrefs().clearAll()
        dismissCount = 0
        alertShownThisSession = false
        morningAlertChecked = false
        alertPending = false
        lastTrigger = null
        currentDialog = null
    }

    /**
     * Reads the attribute that BrideLixAttrs stores and syncs; a missing or empty value means not
     * started.
     */
    fun hasBrideLixStarted(): Boolean {
        val value = BrideLixAttrs.getPrefs().getString2("attr_first_workout_started", null)
            ?.takeIf { it.length > 0 }
        return !(value == null || value.length == 0)
    }

    fun openWorkoutPlayer(
        fragment: Fragment,
        workout: Workout,
        fn: AlertSource?,
    ) {
        // Onboarding recommendations bump both caches' generations and drop their cached lists.
        if (fn == AlertSource.ONBOARDING_RECOMMENDATION) {
            WorkoutListCache.generation.incrementAndGet()
            WorkoutListCache.cached = null
            CourseListCache.generation.incrementAndGet()
            CourseListCache.cached = null
        }
        // A null source gives an empty KEY_FROM_PAGE.
        com.bumptech.glide.f_2.K(
            fragment.findNavController(),
            2131361995,
            bundleOf(
                Pair("KEY_WORKOUT_ID", workout.id),
                Pair("KEY_WORKOUT_TYPE", workout.type),
                Pair("KEY_WORKOUT_NAME", workout.name),
                Pair("KEY_WORKOUT_ROUND", workout.specialPlanRounds),
                Pair("KEY_FROM_PAGE", fn?.entrySource ?: ""),
                Pair("KEY_IS_NO_MUSIC", workout.isSpecialWorkout),
                Pair("isNeedVip", false),
            ),
        )
    }

    /**
     * Each missing precondition ends the call after a log line. A cached workout needs nothing
     * more.
     */
    fun uploadPendingWorkoutPath() {
        if (!AutoLoginDestination.isEnabled()) {
            Logger2.d { "uploadPendingWorkoutPath: no account, skipping" }
            return
        }
        val defaultPath = BoostManager.selectDefaultPath()
        val pathId = defaultPath?.path
        if (pathId == null || pathId.length == 0) {
            Logger2.d { "uploadPendingWorkoutPath: no default path, skipping" }
            return
        }
        val workoutId = BrideLixSettings.getWorkoutIdForPath(pathId)
        if (workoutId == null) {
            Logger2.d { "uploadPendingWorkoutPath: no workout found in default path, skipping" }
            return
        }
        if (WorkoutLoader.findWorkout(1, workoutId) == null) {
            Logger2.d { "uploadPendingWorkoutPath: workout not in cache, on-demand fetch" }
            val generation = accountGeneration
            // Runs on GlobalScope, so the fetch outlives any screen; the captured generation goes
            // with it.
            GlobalScope.launch(block = DiscountSource(workoutId, generation, null, 1))
            return
        }
        Logger2.d { "uploadPendingWorkoutPath: workout in cache" }
    }

    fun openWorkoutByPathId(
        fragment: Fragment,
        pathId: String,
        entrySource: AlertSource,
        onFailure: (() -> Unit)? = null,
    ) {
        // With no workout for the path, the current path is left unchanged and onFailure runs.
        val workoutId = BrideLixSettings.getWorkoutIdForPath(pathId)
        if (workoutId == null) {
            onFailure?.invoke()
            return
        }
        // An empty path id skips setting the current path but can still open a workout.
        if (pathId.length != 0) {
            WorkoutPlanRepository.setCurrentPath(pathId, null)
        }
        openWorkoutById(fragment, workoutId, entrySource, onFailure)
    }

    fun openWorkoutById(
        fragment: Fragment,
        workoutId: String,
        source: AlertSource?,
        onFailure: (() -> Unit)? = null,
    ) {
        // An empty id calls onFailure without a lookup.
        if (workoutId.length == 0) {
            onFailure?.invoke()
            return
        }
        val workout = WorkoutLoader.findWorkout(1, workoutId)
        if (workout != null) {
            openWorkoutPlayer(fragment, workout, source)
            return
        }
        // Runs in the view lifecycle scope, so it is cancelled with the view; the fragment must
        // have a view at this point, or viewLifecycleOwner throws.
        fragment.viewLifecycleOwner.lifecycleScope.launch(
            block = OpenWorkoutTask(workoutId, fragment, source, onFailure, null, 3),
        )
    }

    /** Whether the four-minute alert may run at all (PlanFragment's check): the same account gate that showAlert passes first. */
    fun isAlertEnabled(): Boolean = AutoLoginDestination.isEnabled()

    fun shouldShowAlert(): Boolean {
        if (hasBrideLixStarted()) return false
        if (hasEnteredAnyWorkoutPlayer) return false
        if (alertShowCount >= 2) return false
        if (dismissCount > 1) return false
        val lastTime = alertLastShowTime
        // At most one alert per day
        if (lastTime > 0 && System.currentTimeMillis() - lastTime < 86_400_000L) return false
        return true
    }

    // True once the current day is no longer the install day
    fun isMorningAlertWindow(): Boolean {
        if (!BoostManager.hasProgramPaths()) return false
        if (WorkoutPlanRepository.getCompletedCount() != 0) return false
        if (hasBrideLixStarted()) return false
        if (hasEnteredAnyWorkoutPlayer) return false
        val installTime = AppInstallInfo.getFirstInstallTime()
        val now = System.currentTimeMillis()
        val cal = Calendar.getInstance()

        // Both timestamps are moved to 08:00 on their own date in the default time zone, so they
        // match only on the same calendar date. For example, installing at 23:00 and checking at
        // 07:00 the next day gives true.
        cal.timeInMillis = installTime
        cal.set(Calendar.HOUR_OF_DAY, 8)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val windowStartOnInstallDay = cal.timeInMillis

        cal.timeInMillis = now
        cal.set(Calendar.HOUR_OF_DAY, 8)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val windowStartOnCurrentDay = cal.timeInMillis

        return !(windowStartOnInstallDay == windowStartOnCurrentDay)
    }

    fun showAlert(fragment: Fragment, trigger: AlertTrigger) {
        if (!AutoLoginDestination.isEnabled() ||
            BrideLixSettings.getEntrance() !== SelectionState.FOUR_MIN_ALERT || !shouldShowAlert()
        ) return
        if (!shouldShowAlert() || currentDialog != null) return
        // Don't show alert if default path is paused
        val defaultPath = BoostManager.selectDefaultPath()
        // Setting the session flag makes later calls stop at the next check without looking at the
        // path again.
        if (defaultPath?.isPaused == true) { alertShownThisSession = true; return }
        if (alertShownThisSession) return
        if (!BoostManager.hasActivePath()) return

        when (trigger) {
            AlertTrigger.ENTER_APP -> { /* always show */ }
            // A homepage entry needs the window; ENTER_APP and any other trigger pass on.
            AlertTrigger.ENTER_HOMEPAGE -> { if (!isMorningAlertWindow()) return }
            else -> {}
        }

        val pathId = defaultPath?.path ?: ""

        // The first show uses one title and every later show the other.
        val closeButtonTitleRes = if (alertShowCount >= 1) 2131952568 else 2131952567

        val dialog = BrideLixAlertFragment()
        // AlertDialogCallback kinds 2 to 5 read these keys back.
        dialog.setArguments(bundleOf(
            Pair("path_id", pathId),
            Pair("close_button_title_res", closeButtonTitleRes),
            Pair("trigger_ordinal", trigger.ordinal),
            Pair("account_generation", accountGeneration),
        ))
        // Captured so AlertViewedTask can ignore a view that happens after a reset.
        val generation = accountGeneration

        // Set before showing, so a repeated call returns early while this dialog is up.
        currentDialog = dialog
        // A weak reference does not keep the host fragment from being collected.
        dialog.hostRef = WeakReference(fragment)
        dialog.dismissListener = AlertDialogCallback(0, dialog)
        dialog.showWithCallbacks(
            AlertViewedTask(generation, dialog, fragment, trigger),
            AlertDialogCallback(1, dialog),
        )
    }
}
