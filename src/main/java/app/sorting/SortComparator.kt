/*
 * Orders objects with one Comparator whose rule is picked by kind. Each branch casts both
 * arguments to the type it expects, so a mismatched argument throws ClassCastException. Kinds 2,
 * 19, 20, 24, 26 and the else branch sort in descending order by swapping the two arguments. Kinds
 * 5 and 6 compare whole lists by their largest element. Kind 5 builds nested instances of kinds 8
 * and 9 for this.
 */
package app.sorting

import M0.*
import M0.P_2
import M.a
import android.util.Size
import java.io.File
import java.util.Collections
import java.util.Comparator
import app.helpers2.F_2
import ui.fling.O_2
import u4.D_2

/**
 * Needed for the unchecked casts to List<Any> and Pair<Number, Number>.
 */
@Suppress("UNCHECKED_CAST")
class SortComparator(@JvmField val kind: Int) : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        return when (kind) {
            0 -> (left as SortEntry).sortKey compareTo (right as SortEntry).sortKey
            // Areas are multiplied in Long to avoid Int overflow, and signum reduces the
            // difference to -1, 0 or 1. For example, 1920x1080 (2073600) against 1280x720 (921600)
            // gives 1.
            1 -> java.lang.Long.signum((left as Size).width.toLong() * left.height.toLong() - (right as Size).width.toLong() * right.height.toLong())
            // Descending by j, because right is subtracted from left.
            2 -> return (right as h3.o_2).j - (left as h3.o_2).j
            // -1 sorts before every other value and two -1s are equal. For example, (-1, 5) gives
            // -1, (5, -1) gives 1, and (3, 7) gives -4.
            3 -> (left as Int).let { firstItem ->
                (right as Int).let {
                    when (firstItem) {
                        -1 -> if (it == -1) 0 else -1
                        else -> if (it == -1) 1 else firstItem - it
                    }
                }
            }
            4 -> ((left as List<*>)[0] as F3.g_2).f.compareTo(((right as List<*>)[0] as F3.g_2).f)
            5 -> {
                val list1 = left as List<Any>
                val list2 = right as List<Any>
                // Collections.max throws NoSuchElementException on an empty list. The maxima by
                // kind 8 are passed to F3.p_2.c first, then the two sizes, then the maxima by kind
                // 9 with a kind 9 comparator.
                Q8.x_2.f(F3.p_2.c((Collections.max(list1, SortComparator(8)) as F3.p_2), (Collections.max(list2, SortComparator(8)) as F3.p_2))).a(list1.size, list2.size).b((Collections.max(list1, SortComparator(9)) as F3.p_2), (Collections.max(list2, SortComparator(9)) as F3.p_2), SortComparator(9)).e()
            }
            // Uses the natural ordering of F3.f_2 to find each list's maximum; an empty list
            // throws.
            6 -> Collections.max(left as List<F3.f_2>).c(Collections.max(right as List<F3.f_2>))
            7 -> ((left as List<*>)[0] as F3.m_2).c(((right as List<*>)[0] as F3.m_2))
            8 -> F3.p_2.c((left as F3.p_2), (right as F3.p_2))
            9 -> {
                val first = left as F3.p_2
                val second = right as F3.p_2
                // the ordering is reversed unless both flags of the first item are set
                val ordering = if (first.e && first.v) F3.q_2.Y else F3.q_2.Y.a()
                // Y is compared first and X breaks ties, both with the same ordering.
                Q8.z_2.a.b(first.Y, second.Y, ordering).b(first.X, second.X, ordering).e()
            }
            10 -> (left as G3.q_2).a - (right as G3.q_2).a
            // Float.compare places NaN above every number and 0.0 above -0.0, unlike the <
            // operator.
            11 -> java.lang.Float.compare((left as G3.q_2).c, (right as G3.q_2).c)
            12 -> {
                val (xStart1, xEnd1) = left as Pair<Number, Number>
                val (xStart2, xEnd2) = right as Pair<Number, Number>
                // Compares span lengths end minus start, truncated to Int. For example, (2, 10)
                // against (5, 8) gives 8 - 3 = 5, so the longer span sorts later.
                xEnd1.toInt() - xStart1.toInt() - (xEnd2.toInt() - xStart2.toInt())
            }
            13 -> (left as androidx.camera.core.impl.Config.Option<*>).a.compareTo((right as androidx.camera.core.impl.Config.Option<*>).a)
            14 -> (left as P_2).b.compareTo((right as P_2).b)
            15 -> {
                val first = left as L6.d_2
                val second = right as L6.d_2
                // Stays 0 when the block is skipped or throws, so such entries compare as equal.
                var result = 0
                // skipped while the crash guard has disabled the owning class
                if (!O6.a_2.b(M6.c_2::class.java)) {
                    try {
                        val time = first.g
                        // Null times sort first and the rest sort newest first. For example,
                        // (null, t) gives -1, (t, null) gives 1, and non-null times compare second
                        // against first.
                        result = if (time != null) {
                            val otherTime = second.g
                            if (otherTime != null) otherTime.compareTo(time) else 1
                        } else {
                            if (second.g == null) 0 else -1
                        }
                    } catch (e: Throwable) {
                        // The Throwable is passed on with M6.c_2's class and not rethrown.
                        O6.a_2.a(e, M6.c_2::class.java)
                    }
                }
                result
            }
            // The same null-first, descending rule as kind 15, without the guard or catch.
            16 -> {
                val first = left as L6.d_2
                val second = right as L6.d_2
                val time = first.g
                if (time != null) {
                    val otherTime = second.g
                    if (otherTime != null) otherTime.compareTo(time) else 1
                } else {
                    if (second.g == null) 0 else -1
                }
            }
            // The same rule as kind 16, applied to field c of P6.a_2.
            17 -> {
                val first = left as P6.a_2
                val second = right as P6.a_2
                val time = first.c
                if (time != null) {
                    val otherTime = second.c
                    if (otherTime != null) otherTime.compareTo(time) else 1
                } else {
                    if (second.c == null) 0 else -1
                }
            }
            // Compares the integer before the first colon, so "10:30" against "9:05" gives 1. A
            // prefix that is not an integer throws NumberFormatException.
            18 -> ((left as String).split(":")[0].toInt() - (right as String).split(":")[0].toInt())
            19 -> (right as i4.d_2).b.compareTo((left as i4.d_2).b)
            // Newest files first. lastModified returns 0 for a missing file, so missing files sort
            // last.
            20 -> (right as File).lastModified().compareTo((left as File).lastModified())
            21 -> (left as F_2).a.compareTo((right as F_2).a)
            22 -> (left as q4.d_2).a.b.compareTo((right as q4.d_2).a.b)
            23 -> (left as q4.c_2).b.compareTo((right as q4.c_2).b)
            24 -> (right as File).name.compareTo((left as File).name)
            // Only the first r9.a_2.f characters are compared, and a shorter name makes substring
            // throw.
            25 -> (left as File).name.substring(0, r9.a_2.f).compareTo((right as File).name.substring(0, r9.a_2.f))
            26 -> (right as O_2).a.compareTo((left as O_2).a)
            27 -> (left as s0.o_2).a.compareTo((right as s0.o_2).a)
            // Compares c first and uses b only when c is equal.
            28 -> (left as u3.b_2).c.compareTo((right as u3.b_2).c).takeIf { it != 0 } ?: (left.b.compareTo(right.b))
            else -> (right as D_2).b.compareTo((left as D_2).b).takeIf { it != 0 } ?: left.c.compareTo(right.c).takeIf { it != 0 } ?: (left.d.compareTo(right.d))
        }
    }
}
