package app.collect

import androidx.media3.common.text.Cue
import com.google.common.collect.ImmutableList
import com.google.common.collect.Iterables

// Guava's empty ImmutableList (RegularImmutableList.EMPTY, not public).
object RegularConversions {
    @JvmField
    val EMPTY: ImmutableList<Cue> = ImmutableList.of()
}

// Guava's Iterables.getLast.
object Lists {
    @JvmStatic
    fun <T> last(list: List<T>): T = Iterables.getLast(list)
}
