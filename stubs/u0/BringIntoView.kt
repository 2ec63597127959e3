// Stands in for Compose foundation's bring-into-view internals that app.dispatch5's copy of the responder node reads:
// e_2 the node (l0 its responder), d_2 the bounds provider (node, coordinates, provider: the provider's Rect), the
// responder (R0: whether the bounds already lie within the visible rect s0; o0 its request queue; t0 whether an
// animation runs, S0 starts it) and the queue's vector of requests (a the items, c the count, a(i, x) insert, l(i) remove).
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
    @JvmField var s0: Rect? = null
    @JvmField val o0 = RequestQueue()
    @JvmField var t0 = false

    fun R0(bounds: Rect, visible: Rect?): Boolean =
        visible != null && bounds.left >= visible.left && bounds.top >= visible.top &&
            bounds.right <= visible.right && bounds.bottom <= visible.bottom

    fun S0() {
        t0 = true
    }
}

class e_2 {
    @JvmField val l0 = Responder()
}

class d_2(@JvmField val node: e_2, @JvmField val coordinates: Any?, @JvmField val provider: Any?) : Function0<Any?> {
    override fun invoke(): Any? = (provider as? Function0<Any?>)?.invoke()
}
