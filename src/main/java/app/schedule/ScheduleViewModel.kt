/*
 * Holds the weekly reminder schedule as a StateFlow with one ScheduleDayItem per weekday. On
 * creation it reads the current plan's reminderInfo JSON, which maps day names to times.
 * setDayReminder changes entries in memory only. saveSchedule writes the open days back to the
 * plan and registers or cancels each day's alarm through PlanScheduleReminder.
 */
package app.schedule

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import org.json.JSONObject
import app.database.getAchievement
import app.database.savePlan
import app.boost.BoostManager
import app.helpers.AppUtils as HelperAppUtils
import app.helpers.AppUtils.Companion.tryOrNull

class ScheduleViewModel : ViewModel() {
    private val _daySchedules = MutableStateFlow<Map<DayOfWeek, ScheduleDayItem>>(emptyMap())
    val daySchedulesFlow = _daySchedules

    /**
     * Captured once at creation, whereas setDayReminder recomputes the current day.
     */
    private val today = LocalDate.now().dayOfWeek

    /** The weekday the weekly dialog shows as chosen (1 = Monday ... 7 = Sunday, ISO; 0 none): a pick of another day opens its time. */
    val state = MutableStateFlow(0)

    init {
        val path = BoostManager.selectDefaultPath()?.path
        val plan = path?.getAchievement()

        // Without a default path or plan the JSON is empty, so every day starts closed at 19:00.
        val reminderJson = plan?.let { JSONObject(it.reminderInfo) } ?: JSONObject()

        // Keys match a day name ignoring case, so Monday and MONDAY both open Monday. A key whose
        // time does not parse still opens its day but falls back to 19:00.
        val dayItems = DayOfWeek.values().associateWith { day ->

            val key = reminderJson.keys().asSequence().find { day.name.equals(it, ignoreCase = true) }
            val timeStr = key?.let { tryOrNull { LocalTime.parse(reminderJson.getString(it)) } }
            ScheduleDayItem(
                ifOpen = key != null,
                day = day,
                reminderTime = timeStr ?: LocalTime.of(19, 0),
                isToday = day == today
            )


        }

        _daySchedules.value = dayItems
    }

    fun saveSchedule() {
        val map = _daySchedules.value
        val path = BoostManager.selectDefaultPath()?.path

        // Nothing is saved or scheduled when there is no default path or plan.
        path?.getAchievement()?.let { achievementData ->
            val jsonMap = mutableMapOf<String, String>()
            map.forEach {
                if (it.value.ifOpen) {
                    // Only open days are stored, keyed by the English day name, which the reading
                    // side (init, MyPlanManager2.syncReminders) matches ignoring case.
                    jsonMap[it.key.getDisplayName(TextStyle.FULL_STANDALONE, Locale.ENGLISH)] = it.value.reminderTime.toString()
                }
                // Called for every day, so closed days also have their alarm cancelled.
                PlanScheduleReminder.setReminderTime(it.key, it.value.ifOpen, it.value.reminderTime)
            }
            // For example, only Monday open at 07:30 is stored as {"Monday":"07:30"}.
            achievementData.copy(reminderInfo = HelperAppUtils.gson.toJson(jsonMap)).savePlan(true)
        }
    }

    /**
     * Publishes a copied map with this day replaced.
     */
    fun setDayReminder(day: DayOfWeek, ifOpen: Boolean, time: LocalTime) {
        val map = _daySchedules.value.toMutableMap()
        map[day] = ScheduleDayItem(
            ifOpen = ifOpen,
            day = day,
            reminderTime = time,
            isToday = day == LocalDate.now().dayOfWeek
        )
        _daySchedules.value = map
    }
}
