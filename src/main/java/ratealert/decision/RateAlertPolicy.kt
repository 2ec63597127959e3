/*
 * Decides whether the in-app rating dialog may appear for a given timing and, if so, shows it;
 * otherwise it reports the reason through the same dismiss callback. All state lives in one
 * preferences store: delegated properties and per-timing counters keyed by
 * "${timing.prefix}_TimingAlertTimes". These are read into a snapshot, a chain of checks turns the
 * snapshot into ShowDecision or Reject, and the outcome either builds a RateAlertFragment for
 * BaseDialogFragment or reports NotShown. A one-time migration in the object's initializer runs
 * before any of this and moves the old viewed count into the WorkoutDone counter.
 */
package ratealert.decision

import app.database.dao.MultiCaseLambda
import clock.AppClock
import app.dialog.BaseDialogFragment
import app.dialog.DialogTimingConfig
import app.dispatch3.ThunkDispatcher
import fragments.HostScreen
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.D_2
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.createBoolParam
import app.preferences.createIntParam
import app.preferences.createLongParam
import providers.PrefsProvider
import app.tracking.TrackerConfig
import triggers.AlertTrigger

internal object RateAlertPolicy : PrefsHolder {
    // Legacy keys for data migration
    private const val LEGACY_ALERT_VIEWED_COUNT_KEY = "AlertViewedCount"
    /**
     * Set once the migration in init has started, so later initializations skip it.
     */
    private const val LEGACY_MIGRATION_KEY = "MigrateV1"

    // Constants
    private const val SHOW_INTERVAL_MS = 24L * 60L * 60L * 1000L
    /**
     * New strategy only: rateAlertCount values 0 to 3 may still show; 4 or more rejects.
     */
    private const val MAX_SHOW_COUNT = 4
    /**
     * Legacy strategy: a timing whose own counter has reached 1 is rejected on that path from then
     * on.
     */
    private const val LEGACY_TIMING_ALERT_TIMES = 1

    /**
     * Created on the first prefs() call; LazyThreadSafetyMode.NONE means there is no locking
     * around that creation.
     */
    private val prefsLazy = lazy(LazyThreadSafetyMode.NONE, PrefsProvider(3))

    private val decider = TrackerConfig(9)

    // RateAlertClickListener counts the in-app review flows and marks the app rated.
    var inappRateCount by createIntParam(
        "InappRateCount",
        0,
    )
    /**
     * When true, the new strategy rejects with AlreadyRated; the legacy path does not read it.
     */
    var isRated by createBoolParam(
        "isRated",
        false,
    )
    /**
     * Compared against MAX_SHOW_COUNT, and only on the new strategy.
     */
    var rateAlertCount by createIntParam(
        "rateAlertCount",
        0,
    )
    /**
     * Subtracted from AppClock.now() to get the elapsed time for the one-day interval check, which
     * both strategies apply first.
     */
    var lastShownTime by createLongParam("lastShownTime")
    /**
     * Once true, WorkoutDone (ordinal 0) is rejected under the new strategy, while the other
     * timing can still show.
     */
    var isWorkoutFirstDoneTimingShown by createBoolParam(
        "isWorkoutFirstDoneTimingShown",
        false,
    )

    /**
     * Runs on first access to the object, after prefsLazy and the delegated properties above
     * exist, because object initializers run top to bottom. A migrated nonzero count turns
     * usesNewStrategy off: an old count of 2 becomes WorkoutDone's counter 2, the sum is 2, and
     * the legacy path then rejects WorkoutDone as already shown.
     */
    init {
        if (!prefs().getBoolean(LEGACY_MIGRATION_KEY, false)) {
            prefs().putBoolean(LEGACY_MIGRATION_KEY, true)
            // Only when the old key exists; otherwise the per-timing counters are left untouched.
            if (prefs().contains(LEGACY_ALERT_VIEWED_COUNT_KEY)) {
                setTimingAlertCount(
                    AlertTiming.WorkoutDone,
                    prefs().getInt(LEGACY_ALERT_VIEWED_COUNT_KEY, 0),
                )
                // Removed after copying, so the value lives only under the per-timing key.
                prefs().remove(LEGACY_ALERT_VIEWED_COUNT_KEY)
            }
        }
    }

    /**
     * Single store behind both the delegated properties (through getPrefs) and the per-timing
     * counters.
     */
    @JvmStatic
    fun prefs(): SharedPrefs = prefsLazy.value as SharedPrefs

    override fun getPrefs(): SharedPrefs = prefs()

    /**
     * The key is the timing's prefix plus "_TimingAlertTimes"; an absent key reads as 0.
     */
    @JvmStatic
    fun getTimingAlertCount(timing: AlertTiming): Int =
        prefs().getInt("${timing.prefix}_TimingAlertTimes", 0)

    /**
     * Writes the same key that getTimingAlertCount reads; the migration in init uses it.
     */
    @JvmStatic
    fun setTimingAlertCount(
        timing: AlertTiming,
        count: Int,
    ) {
        prefs().putInt(count, "${timing.prefix}_TimingAlertTimes")
    }

    /**
     * Runs synchronously. It reads preferences and decides, then either hands a dialog to
     * BaseDialogFragment or calls onDismiss with NotShown before returning. fm chooses the route:
     * null uses showDialog with no host, and any other value uses showDialogWithAdmission with
     * that host.
     */
    fun decideAndShow(
        timing: AlertTiming,
        isNewTiming: Boolean,
        fm: HostScreen?,
        onResult: (DecisionResult) -> Unit,
    ) {
        val sent = kotlin.jvm.internal.Ref.BooleanRef()
        // Every outcome goes through this one instance: the fragment's pendingAction, the
        // AlertTrigger callback and the Reject branch are all built from it.
        val onDismiss = MultiCaseLambda(7, sent, onResult)
        // Summing every timing's counter decides the strategy. Only a total of 0 selects the new
        // one, so a single nonzero counter, such as a migrated one, keeps every timing on the
        // legacy path.
        var totalTimingRateAlertTimes = 0
        for (value in AlertTiming.values()) {
            totalTimingRateAlertTimes += getTimingAlertCount(value)
        }
        val usesNewStrategy = totalTimingRateAlertTimes == 0
        // If lastShownTime is later than now, the elapsed value is negative and fails the interval
        // check below.
        val snapshot =
            RateAlertDecisionSnapshot(
                usesNewStrategy = usesNewStrategy,
                timing = timing,
                isNewTiming = isNewTiming,
                isRated = isRated,
                rateAlertCount = rateAlertCount,
                isWorkoutFirstDoneTimingShown = isWorkoutFirstDoneTimingShown,
                elapsedSinceLastShownMillis =
                AppClock.now() - lastShownTime,
                legacyTimingAlertTimes = getTimingAlertCount(timing),
            )
        val decision: Any =
            run {
                // Applies to both strategies and comes first: under 86,400,000 ms (24 h) rejects,
                // so a rated user inside the interval gets RatingIntervalNotReached rather than
                // AlreadyRated.
                if (snapshot.elapsedSinceLastShownMillis < SHOW_INTERVAL_MS) {
                    return@run Reject(DecisionReason.RatingIntervalNotReached)
                }
                // Checks run in order: rated, then show count, then timing. For example,
                // rateAlertCount 4 with isRated false gives MaximumShowCountReached.
                if (snapshot.usesNewStrategy) {
                    if (snapshot.isRated) {
                        return@run Reject(DecisionReason.AlreadyRated)
                    }
                    if (snapshot.rateAlertCount >= MAX_SHOW_COUNT) {
                        return@run Reject(DecisionReason.MaximumShowCountReached)
                    }
                    // Ordinal 0 is AlertTiming.WorkoutDone; the other timing always shows.
                    return@run when (snapshot.timing.ordinal) {
                        0 -> {
                            if (snapshot.isWorkoutFirstDoneTimingShown) {
                                Reject(DecisionReason.WorkoutDoneTimingAlreadyShown)
                            } else {
                                ShowDecision
                            }
                        }

                        1 -> ShowDecision
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // A new timing is always rejected; an older timing shows only while its own
                // counter is 0. Example: isNewTiming false with counter 1 gives
                // LegacyTimingAlreadyShown, while counter 0 reaches ShowDecision.
                if (snapshot.isNewTiming || snapshot.legacyTimingAlertTimes >= LEGACY_TIMING_ALERT_TIMES) {
                    return@run if (snapshot.isNewTiming) {
                        Reject(DecisionReason.LegacyNewTimingNotEligible)
                    } else {
                        Reject(DecisionReason.LegacyTimingAlreadyShown)
                    }
                }
                ShowDecision
            }
        // The decision is typed Any, so a value that is neither ShowDecision nor Reject falls to
        // the throwing else branch.
        when (decision) {
            ShowDecision -> {
                // pendingAction is built from the shared onDismiss, so the fragment reports
                // through the same callback as a rejection.
                val dialog =
                    RateAlertFragment().apply {
                        pendingAction = ThunkDispatcher(onDismiss, 18)
                    }

                // Combines the strategy flag and the timing with onDismiss, and is given to
                // BaseDialogFragment as the callback.
                val onDismissWithAttribution =
                    AlertTrigger(
                        usesNewStrategy,
                        timing,
                        onDismiss,
                        6,
                    )

                // Only WorkoutDone alerts wait in the queue behind another dialog; others are dropped.
                val onlyOne = timing == AlertTiming.WorkoutDone

                val timingConfig = DialogTimingConfig(0, 54)
                // Without a host screen the dialog goes through showDialog with persistent =
                // false; with one it uses showDialogWithAdmission, which takes no persistent flag.
                if (fm == null) {
                    BaseDialogFragment.showDialog(
                        dialog,
                        null,
                        callback = onDismissWithAttribution,
                        keepQueued = onlyOne,
                        persistent = false,
                        dialogTimingConfig = timingConfig,
                    )
                } else {
                    BaseDialogFragment.showDialogWithAdmission(
                        dialog,
                        fm,
                        callback = onDismissWithAttribution,
                        keepQueued = onlyOne,
                        dialogTimingConfig = timingConfig,
                    )
                }
            }

            is Reject -> onDismiss.invoke(NotShown(decision.reason))

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
