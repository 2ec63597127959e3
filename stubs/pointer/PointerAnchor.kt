// Stand-in for a pointer-anchored source (a magnifier's source center, app.dispatch3.ThunkDispatcher kind 2): the
// state holding the pointer position (a geometry.Point) and the mapping of a packed position into the target's space.
package pointer

import androidx.compose.runtime.MutableState

class PointerAnchor(@JvmField val positionState: MutableState<Any?>, @JvmField val mapper: Mapper) {
    fun interface Mapper {
        fun map(packedPosition: Long): Any?
    }
}
