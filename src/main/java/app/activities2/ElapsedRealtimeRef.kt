/*
 * Exposes SystemClock.elapsedRealtime, milliseconds since boot, as a callable clock that
 * sampleStatisticsPlayback reads.
 */
package app.activities2

import android.os.SystemClock

object ElapsedRealtimeRef: () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
