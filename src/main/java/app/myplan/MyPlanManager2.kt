/*
 * Exposes My Plan state and actions that pick a source at call time: most methods check
 * PremiumState.isVip() each time they run, sending premium users to WorkoutPlanRepository and
 * others to MyPlanManager, so a change of status takes effect on the next call. The workout
 * targets written by updateWorkoutState and setRequestedWorkout live in MyPlanManager's stateFlow
 * in both modes, while the item list comes from whichever source is active. planLiveData
 * recomputes that list whenever either source's flow changes.
 */
package app.myplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.achievement.WorkoutPlanRepository
import kotlinx.coroutines.flow.combine
import app.boost.BoostManager
import app.config3.TagLogger
import app.coroutine4.EventLiveData
import app.coroutines.TaskCoroutine
import app.database.DatabaseAccess
import app.dispatch3.ThunkDispatcher
import app.helpers.AppUtils
import app.main.ui.PremiumState
import app.schedule.PlanScheduleReminder
import app.schedule.ReminderDays
import app.user.UserPrefs
import app.util.Logger2
import app.workout.Workout
import java.time.DayOfWeek
import java.time.LocalTime
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import plan.PlanWorkout
import plan.PlanWorkoutItem

/**
 * Routes My Plan requests to [WorkoutPlanRepository] for premium users
 * and to [MyPlanManager] otherwise.
 */
public abstract class MyPlanManager2 {
    public companion object {
        public val workoutCache: EventLiveData<Any?> = EventLiveData<Any?>(2)
        public val pendingCache: EventLiveData<Any?> = EventLiveData<Any?>(2)

        /**
         * Both premium and free callers share this state, because the getter returns
         * MyPlanManager.stateFlow.
         */
        public val stateFlow get() = MyPlanManager.stateFlow

        /** The plan's items whenever either source changes (premium: WorkoutPlanRepository, free: MyPlanManager); the plan tab reloads on it. */
        public val planLiveData: LiveData<List<PlanWorkoutItem?>> =
            combine(MyPlanManager.planState, WorkoutPlanRepository.plansState) { _, _ -> getWorkoutList() }.asLiveData()

        /** The current plan's items as loaded (its days, a discount entry first where the path has one). */
        public val rawPathItems: List<PlanWorkoutItem> get() = getWorkoutList().filterNotNull()

        // Re-registers the weekly reminders from the active plan
        public fun syncReminders() {
            // Premium path: the plan is set up again, every weekday in ReminderDays.days is
            // cleared, and then only the days listed in the default path's plan are turned back
            // on.
            if (PremiumState.isVip()) {
                WorkoutPlanRepository.instance.initPlan()
                if (TagLogger.enabled) {
                    Logger2.instance.javaClass
                }
                val tWeekData = PlanScheduleReminder
                val identifiers = ReminderDays.days.iterator()
                while (identifiers.hasNext()) {
                    val weekday: DayOfWeek = identifiers.next() as DayOfWeek
                    // Each day's clear goes through AppUtils.tryOrNull, and its stored time key,
                    // such as "reminder_time_MONDAY", is removed, so a day the plan no longer
                    // lists keeps no old time.
                    AppUtils.tryOrNull(ThunkDispatcher(weekday, 19))
                    tWeekData.prefs.remove("reminder_time_" + weekday.name)
                }
                val activePlanInfo = BoostManager.selectDefaultPath()
                // With no default path, or no stored plan for it, the method ends here and the
                // reminders stay as cleared above.
                if (activePlanInfo != null) {
                    val plan: RoomWSPlan? = DatabaseAccess.findPlan(activePlanInfo.path)
                    if (plan != null) {
                        val reminderTimes: Map<String, String> = plan.parseReminderInfo()
                        if (TagLogger.enabled) {
                            Logger2.instance.javaClass
                        }
                        val i = reminderTimes.entries.iterator()
                        while (i.hasNext()) {
                            val next = i.next()
                            val key = next.key
                            val value = next.value
                            // Keys match day names ignoring case, so "monday" or "Monday" selects
                            // MONDAY; a key that names no day in ReminderDays.days is skipped.
                            val dayofWeek: DayOfWeek? = ReminderDays.days
                                .firstOrNull {
                                    it.name.equals(key, ignoreCase = true)
                                }
                            if (dayofWeek != null) {
                                // LocalTime.parse takes ISO times, so "07:30" gives 07:30 while
                                // "7:30" throws; when tryOrNull gives null, the day's reminder is
                                // still enabled, at 19:00.
                                val time = AppUtils.tryOrNull { LocalTime.parse(value) }
                                tWeekData.setReminderTime(dayofWeek, true, time ?: LocalTime.of(
                                    19,
                                    0
                                )
                                )
                            }
                        }
                    }
                }
            } else {
                val manager = MyPlanManager
                app.coroutine.context.F_2.B(
                    manager,
                    hc.d_2.c,
                    null,
                    TaskCoroutine(2, null, 5),
                    2
                )
            }
        }

        /**
         * The plan settings were saved (ActionDispatcher kind 21: MyPlanSettingFragment's workout days, duration and
         * types): the plan is made again from them. Premium plans are set up anew; the free plan drops its days and
         * fetches every day file again (MyPlanLoader skips no stored file while the plan is changing).
         */
        public fun onSettingsSaved() {
            if (PremiumState.isVip()) {
                WorkoutPlanRepository.instance.initPlan()
            } else {
                MyPlanLoader.isChangingPlan = true
                MyPlanManager.refreshPlans()
                MyPlanLoader.launchSync()
            }
        }

        /**
         * Premium reads the repository's plansState and free reads dataList from MyPlanManager's
         * MyPlanWorkoutState; either cast throws if the state holds another type, and entries may
         * be null.
         */
        public fun getWorkoutList(): List<PlanWorkoutItem?> {
            return if (PremiumState.isVip()) {
                WorkoutPlanRepository.plansState.value as List<PlanWorkoutItem?>
            } else {
                (MyPlanManager.planState.value as MyPlanWorkoutState).dataList
            }
        }

        /**
         * A linear scan of the active list; an empty list or no matching id gives null.
         */
        public fun findWorkoutById(id: String): PlanWorkoutItem? {
            val iterator = getWorkoutList().iterator()
            while (iterator.hasNext()) {
                // Null entries are skipped; the
                // first item with a matching id wins.
                val item = iterator.next() ?: continue
                if (item.workout.id == id) return item
            }
            return null
        }

        /**
         * Premium asks the repository whether the workout is in the plan, while free users get
         * MyPlanManager.isSpecialWorkout's answer.
         */
        public fun containsWorkout(workoutId: String): Boolean {
            return if (PremiumState.isVip()) {
                WorkoutPlanRepository.instance.isWorkoutInPlan(workoutId)
            } else {
                MyPlanManager.isSpecialWorkout(workoutId)
            }
        }

        public fun updateWorkoutState(day: Int, workout: Workout, finished: Boolean) {
            val current = stateFlow
            val value = current.value as PlanWorkout
            // Nothing is written when day, workout (compared with ==) and finished all equal the
            // current targets; otherwise only these three fields change in the copy.
            if (value.targetDayNumber == day
                && value.targetWorkout == workout
                && value.targetFinished == finished) {
                return
            } else {
                current.value = value.copy(targetDayNumber = day, targetWorkout = workout, targetFinished = finished)
                return
            }
        }

        public fun setRequestedWorkout(day: Int, workout: Workout) {
            val reqDay = stateFlow
            val value = reqDay.value as PlanWorkout
            if (TagLogger.enabled) {
                val logger = Logger2.instance
                workout.toString()
                logger.javaClass
            }
            // copy(day, workout) sets PlanWorkout's first two properties by position and keeps the
            // rest; unlike updateWorkoutState, this always writes, even when nothing changed.
            reqDay.value = value.copy(day, workout)
        }

        public fun clearPendingFetch() {
            // Premium: the repository plan is set up again and MyPlanManager.initialized is reset,
            // so a later call on the free path can launch its fetch again.
            if (PremiumState.isVip()) {
                WorkoutPlanRepository.instance.initPlan()
                MyPlanManager.initialized = false
            } else {
                val manager = MyPlanManager
                // Free: the task launches only while initialized is false, and the flag is set
                // before the launch so a repeat call does not start a second one; before the guide
                // is finished nothing happens and the flag stays false, so a later call can still
                // launch.
                if (!MyPlanManager.initialized) {
                    if (UserPrefs.isGuideFinish) {
                       MyPlanManager.initialized = true
                       app.coroutine.context.F_2.B(
                            manager,
                            null,
                            null,
                            TaskCoroutine(2, null, 6),
                            3
                        )
                    }
                }
            }
        }
    }
}
