// Stand-in for constraintlayout-compose's State (over core's State; the members that app.app.beatmap.CursorUtil's
// ConstraintSet parser calls are internal or named otherwise there): references by key, helpers, guidelines, baselines.
package constraints

import chainhelpers.GuidelineRef
import chainhelpers.HorizontalChainRef
import chainhelpers.VerticalChainRef
import layoutstate.ConstraintRef
import pixels.PixelConverter
import kotlin.math.roundToInt

class LayoutState(val pixelConverter: PixelConverter, val isLtr: Boolean) {
    val references = HashMap<Any?, ConstraintRef>()
    val baselineNeeded = HashSet<Any?>()
    val helpers = ArrayList<ConstraintRef>()

    fun constraints(key: Any?): ConstraintRef = references.getOrPut(key) { ConstraintRef(key) }

    /** A new chain: type 1 horizontal, 2 vertical. */
    fun helper(type: Int): ConstraintRef {
        val key = "__HELPER_KEY_${helpers.size}__"
        val helper = if (type == 1) HorizontalChainRef(key) else VerticalChainRef(key)
        helpers.add(helper)
        references[key] = helper
        return helper
    }

    /** Makes the reference of [key] a guideline of the orientation (0 horizontal, 1 vertical). */
    fun guideline(orientation: Int, key: Any?): GuidelineRef {
        val reference = constraints(key)
        return reference.facade as? GuidelineRef ?: GuidelineRef(this, orientation).also { reference.facade = it }
    }

    fun markBaseline(key: Any?) {
        baselineNeeded.add(key)
    }

    fun convertDimension(pixels: Float): Int = pixels.roundToInt()
}
