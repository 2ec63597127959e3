// Stands in for Compose foundation's bring-into-view internals that app.dispatch5's copy of the responder node reads:
// e_2 the node (l0 its responder), d_2 the bounds provider (node, coordinates, provider: the provider's Rect), the
// responder (s0 the viewport size packed as IntSize, 0 before it is placed; R0: whether the bounds already lie within
// it; T0 the offset that brings a rect into it; o0 its request queue; t0 whether an animation runs, S0 starts it) and the
// queue's vector of requests (a the items, c the count, a(i, x) insert, l(i) remove). app.compose.LambdaDispatcher2's
// last kind (its own copy of the responder's bounds step) reads e_2.P0 (the child's bounds from the provider) and T0.
@file:Suppress("UNCHECKED_CAST")

package u0

import androidx.compose.ui.geometry.Rect

class RequestVector {
    @JvmField var a: Array<Any?> = arrayOfNulls(16)
    @JvmField var c: Int = 0

    fun a(index: Int, element: Any?) {
        if (c == a.size) a = a.copyOf(c * 2)
        System.arraycopy(a, index, a, index + 1, c - index)
        a[index] = element
        c++
    }

    fun l(index: Int): Any? {
        val removed = a[index]
        System.arraycopy(a, index + 1, a, index, c - index - 1)
        a[--c] = null
        return removed
    }

    fun remove(element: Any?) {
        val index = (0 until c).firstOrNull { a[it] == element } ?: return
        l(index)
    }
}

class RequestQueue {
    @JvmField val a = RequestVector()
}

class Responder {
    @JvmField var s0: Long = 0L
    @JvmField val o0 = RequestQueue()
    @JvmField var t0 = false

    fun R0(bounds: Rect, size: Long): Boolean =
        bounds.left >= 0f && bounds.top >= 0f && bounds.right <= (size ushr 32).toInt() && bounds.bottom <= (size and 0xFFFFFFFFL).toInt()

    /** The offset (packed x high, y low) that moves [bounds] into a viewport of [size], per axis: 0 when it already fits or overflows both edges, else the nearer edge's distance. */
    fun T0(bounds: Rect, size: Long): Long {
        fun distance(leading: Float, extent: Float, container: Float): Float {
            val trailing = leading + extent
            return when {
                leading >= 0f && trailing <= container -> 0f
                leading < 0f && trailing > container -> 0f
                kotlin.math.abs(leading) < kotlin.math.abs(trailing - container) -> leading
                else -> trailing - container
            }
        }
        val x = distance(bounds.left, bounds.width, (size ushr 32).toFloat())
        val y = distance(bounds.top, bounds.height, (size and 0xFFFFFFFFL).toFloat())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun S0() {
        t0 = true
    }
}

class e_2 {
    @JvmField val l0 = Responder()

    companion object {
        /** The child's bounds as its provider answers them (null while it has none). */
        @JvmStatic
        fun P0(node: e_2, coordinates: Any?, provider: Any?): Rect? = (provider as? Function0<Any?>)?.invoke() as Rect?
    }
}

class d_2(@JvmField val node: e_2, @JvmField val coordinates: Any?, @JvmField val provider: Any?) : Function0<Any?> {
    override fun invoke(): Any? = (provider as? Function0<Any?>)?.invoke()
}
