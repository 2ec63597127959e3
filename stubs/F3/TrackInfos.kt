// Stands in for Media3 DefaultTrackSelector's package-private track infos as app.sorting.SortComparator's copies of
// its comparators read them (kinds 4-9): g_2 a track's score (f), f_2/m_2 comparable audio/text infos (c = compareTo),
// p_2 a video info (e/v: within the constraints and the renderer's capabilities, Y bitrate, X pixel count;
// c = the non-quality comparison: the two flags, then the pixel count), q_2.Y the format-value ordering (a() reversed).
package F3

class g_2(@JvmField val f: Int)

class f_2(@JvmField val score: Int) : Comparable<f_2> {
    override fun compareTo(other: f_2): Int = score.compareTo(other.score)
    fun c(other: f_2): Int = compareTo(other)
}

class m_2(@JvmField val score: Int) : Comparable<m_2> {
    override fun compareTo(other: m_2): Int = score.compareTo(other.score)
    fun c(other: m_2): Int = compareTo(other)
}

class p_2(@JvmField val e: Boolean, @JvmField val v: Boolean, @JvmField val Y: Int, @JvmField val X: Int) {
    companion object {
        @JvmStatic fun c(first: p_2, second: p_2): Int = compareValuesBy(first, second, { it.e }, { it.v }, { it.X })
    }
}

/** The format-value ordering: natural order of Ints, or its reverse. */
class ValueOrdering(private val reversed: Boolean) : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int = if (reversed) b.compareTo(a) else a.compareTo(b)
    fun a(): ValueOrdering = ValueOrdering(!reversed)
}

object q_2 {
    @JvmField val Y = ValueOrdering(false)
}
