package boxlayout

import app.item.StickerItem
import app.item.WorkoutItem

/**
 * The activity template list's item key (kind 1): a workout row by its place among the workouts, a sticker row by its
 * sticker's index, as strings (a lazy list's keys go into a Bundle).
 */
class IndexKeyLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = when (item) {
        is WorkoutItem -> "workout_" + item.index
        is StickerItem -> "sticker_" + item.stickerData.index
        else -> item.toString()
    }
}
