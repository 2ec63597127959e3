package app.coroutines

import android.app.AlarmManager
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ReminderJob(val variant: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Reschedules the alarms every half hour while the scope is active.
                while (scope.isActive) {
                    PushAlarmScheduler.scheduleAll()
                    // This waits 30 minutes and exits early when the scope is cancelled.
                    delay(AlarmManager.INTERVAL_HALF_HOUR)
                }
            }

            else -> {
                // Waits frame after frame until the scope is cancelled.
                while (scope.coroutineContext.isActive) {
                    // This suspends until the next frame, so it needs a frame clock in the
                    // coroutine context.
                    withFrameNanos { }
                }
            }
        }
    }
}
