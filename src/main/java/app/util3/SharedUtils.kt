package app.util3

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.unit.Density

/**
 * A store of unlocked items (achievements): the login days seen, whether an item is unlocked, its
 * unlock time, and recording an unlock. AchievementStore keeps them in the user's files,
 * AchievementRepository in the sync database.
 */
abstract class SharedUtils<T> {
    /** The distinct yyyyMMdd days recorded, today included. */
    abstract fun getKeys(): Set<Int>

    abstract fun containsItem(item: T): Boolean

    /** Records [item] as unlocked now. */
    abstract fun removeItem(item: T)

    /** The unlock time of [item], 0 when it was never unlocked. */
    abstract fun getItemId(item: T): Long

    abstract val items: List<Any>

    companion object {
        fun createDensity(context: Context): Density = Density(context)

        /** The bytes that [bitmap] holds, the size a memory cache counts. */
        fun getBitmapSize(bitmap: Bitmap): Int = bitmap.allocationByteCount
    }
}
