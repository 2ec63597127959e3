/*
 * Layout callback that writes one dimension of the received coordinates' packed size into target
 * through update, returning Unit so it fits Function1.
 */
package app.screens

import app.measure.size
import app.runtime.update
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class IntSetterLambda(@JvmField val target: MutableIntState, @JvmField val kind: Int) : Any() , Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        // Lower 32 bits of the packed size.
        val count = ((arg1 as LayoutCoordinates).size() and 0xffffffffL).toInt()
        target.update(count)
        return Unit
    }
}
