// Stand-in for a pointer-anchored source (a magnifier's source center, app.dispatch3.ThunkDispatcher kind 2): the
// state holding the pointer position (a geometry.Point) and the mapping of a packed position into the target's space.
package pointer

import runtime.MutableValueState

class PointerAnchor(@JvmField val positionState: MutableValueState, @JvmField val mapper: Mapper) {
    fun interface Mapper {
        fun map(packedPosition: Long): Any?
    }
}
