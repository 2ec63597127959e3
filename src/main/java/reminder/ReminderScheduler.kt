/*
 * Schedules reminders in response to clock ticks and program tracker events. Construction
 * registers this scheduler as a listener on both the clock source and the program tracker, then
 * runs an initial refresh. Each refresh drops everything pending on the handler and then, only
 * while the network state reports enabled, runs a RefreshTask against this scheduler at once. A
 * time tick leads to a refresh only when a last time is stored and falls on the same calendar day
 * as now.
 */
package reminder

import android.os.Handler
import android.os.Looper
import config.BaseValueProvider
import config.FormatConfig
import config.SettingsConfig
import model.PriorityTag
import network.NetworkState
import prefs.ClockStore
import program.ProgramTracker
import scheduling.RefreshTask
import session.SessionInfo
import ticker.ClockSource
import ticker.EventListener
import java.util.Calendar

class ReminderScheduler(
    val store: ProgramTracker,
    eventLoop: ClockSource,
    val settings: SettingsConfig,
    val dataSource: BaseValueProvider,
    val clock: ClockStore,
    val formatter: FormatConfig,
    val notifier: NetworkState,
) : EventListener {
    var items: List<ReminderItem> = ArrayList()
    val sessionInfo: SessionInfo
    val handler: Handler

    init {
        // 监听时间变化
        eventLoop.addListener(this)
        store.addListener(this)
        sessionInfo = SessionInfo(store, clock)
        // Looper.myLooper() is null on a thread without a looper, so the scheduler must be built
        // on a looper thread or the !! throws.
        handler = Handler(Looper.myLooper()!!)
        // This must run after handler is assigned, because refresh clears the handler first.
        refresh(PriorityTag.INITIAL)
    }

    /**
     * 重置提醒调度
     */
    fun refresh(priority: PriorityTag) {
        // Pending work is cleared even when the enabled check below returns early.
        handler.removeCallbacksAndMessages(null)
        if (!notifier.isEnabled()) return
        RefreshTask(2, this, priority).run()
    }

    /**
     * 时间流逝
     */
    override fun onTimeChanged(elapsedRealtimeMillis: Long) {
        val lastTimeMillis = clock.getLastTimeMillis()
        val now = System.currentTimeMillis()
        var sameDay = false
        if (lastTimeMillis != null) {
            val last = Calendar.getInstance()
            last.timeInMillis = lastTimeMillis
            val current = Calendar.getInstance()
            current.timeInMillis = now
            // Both year and day-of-year must match. For example, a last time of 23:50 and a
            // current time of 00:10 the next day fall on different days, so there is no refresh; a
            // missing last time never refreshes.
            if (current.get(Calendar.YEAR) == last.get(Calendar.YEAR) &&
                current.get(Calendar.DAY_OF_YEAR) == last.get(Calendar.DAY_OF_YEAR)
            ) {
                sameDay = true
            }
        }
        if (sameDay) {
            // 与上次记录的时间在同一天时刷新提醒
            refresh(PriorityTag.TIME_TICK)
        }
    }
}
