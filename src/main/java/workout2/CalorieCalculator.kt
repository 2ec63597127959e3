/*
 * Turns a total and an offset into a calorie figure, with the rate and window picked by the
 * feedback type.
 */
package workout2

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

object CalorieCalculator {
    fun calculateCalories(total: Long, type: FeedbackType2, offset: Long): Long {
        val baseRate = if (type == FeedbackType2.Exercise) 2960.0 else 2430.0
        val remainingSeconds = max(0L, total - offset)
        val baseWindow = if (type == FeedbackType2.Exercise) 1250L else 2000L
        val firstWindow = min(remainingSeconds, baseWindow)
        // Up to 600 extra for the first 500 past the base window.
        val swimBonus = ((remainingSeconds - baseWindow).coerceIn(0L, 500L) * 600.0) / 500L
        // Example, Exercise, total 2000, offset 500: 1250*2960/1250=2960, plus bonus
        // 250*600/500=300, plus 500 gives 3760.
        return (firstWindow * baseRate / baseWindow + swimBonus).roundToLong() + min(total, offset)
    }
}
