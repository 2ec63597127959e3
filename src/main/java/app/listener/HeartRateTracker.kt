/*
 * Holds one heart-rate detection session: a baseline rate picked from the user's age at
 * construction, and timed points whose times can be interpolated. stop ends detection through the
 * callback at most once, and only after started is true.
 */
package app.listener

import app.config3.TagLogger
import app.user.UserPrefs
import app.util.Logger2
import app.util2.TaggedWrapper
import java.util.concurrent.atomic.AtomicBoolean

class HeartRateTracker(val callback: TaggedWrapper) {
    var average: Double = 0.0
    var count: Int = 0
    var timestamp: Long = 0
    var started: Boolean = false
    var stopped: Boolean = false
    val points: ArrayList<HeartPointsData> = arrayListOf()
    val processing: AtomicBoolean = AtomicBoolean(false)
    var batchSize: Int = 8
    val samples: ArrayList<Any> = arrayListOf()
    /**
     * Assigned only in init. It stays within 30..79 for ages 0..199 and is exactly 72 for any
     * other age.
     */
    var baseHeartRate: Int
    var index: Int = 0
    var offset: Int = 0
    val completedOnce: Boolean = true
    var firstDetection: Boolean = true

    init {
        // A missing age counts as 25, which gives a baseline of 65 to 74.
        val age = UserPrefs.getAge() ?: 25
        val rand = (0..9).random()
        baseHeartRate = when {
            0 <= age && age < 20 -> 70 + rand
            20 <= age && age < 30 -> 65 + rand
            30 <= age && age < 40 -> 60 + rand
            40 <= age && age < 50 -> 55 + rand
            50 <= age && age < 60 -> 50 + rand
            60 <= age && age < 70 -> 45 + rand
            70 <= age && age < 80 -> 40 + rand
            80 <= age && age < 200 -> 30 + rand
            else -> 72
        }
    }

    fun interpolatedTime(index: Int): Long {
        // The first and last points lack a neighbour on one side, so they keep their own time.
        return if (index >= points.size - 1 || index <= 0) {
            points[index].timeInterval
        } else {
            val previous = points[index - 1]
            val current = points[index]
            val next = points[index + 1]
            // Weighted position between the neighbouring points, the earlier side counting 1.8 times.
            val diff1 = (previous.pointNumber.toDouble() - current.pointNumber.toDouble()) * 1.8
            // Example: pointNumbers 10, 8, 12 give diff1 3.6 and totalDiff 7.6. With neighbour
            // times 0 and 1000, the result is about 473.
            val totalDiff = (diff1 + (next.pointNumber.toDouble() - current.pointNumber.toDouble()))
            if (totalDiff == 0.0) {
                points[index].timeInterval
            } else {
                ((next.timeInterval - previous.timeInterval).toDouble() * (diff1 / totalDiff)).toLong() + previous.timeInterval
            }
        }
    }

    fun stop() {
        if (!started || stopped) return
        stopped = true
        if (TagLogger.enabled) {
            // Debug-only logger access.
            Logger2
        }
        callback.stopDetection()
    }
}
