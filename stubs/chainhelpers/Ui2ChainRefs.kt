// Stand-ins for constraintlayout-core's helper references (ChainReference and its horizontal/vertical kinds, GuidelineReference)
// as app.app.beatmap.CursorUtil's ConstraintSet parser fills them.
package chainhelpers

import constraints.LayoutState
import layoutstate.ChainStyle
import layoutstate.ConstraintRef

open class ChainRef(key: Any?) : ConstraintRef(key) {
    val references = ArrayList<Any?>()
    var bias: Float = 0.5f
    var style: ChainStyle = ChainStyle.SPREAD

    fun add(reference: Any?): ChainRef = apply { references.add(reference) }
}

class HorizontalChainRef(key: Any?) : ChainRef(key)

class VerticalChainRef(key: Any?) : ChainRef(key)

class GuidelineRef(val state: LayoutState, val orientation: Int) {
    var begin: Int = -1
    var end: Int = -1
    var percent: Float = 0f
}
