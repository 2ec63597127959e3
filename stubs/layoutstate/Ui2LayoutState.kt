// Stand-ins for constraintlayout-core's State model as app.app.beatmap.CursorUtil's ConstraintSet parser fills it
// (ConstraintReference's fields, Dimension, the chain style; their fields are package-private or protected in core):
// a reference's connections, margins, transform and size, set by the parser and read by the layout.
package layoutstate

/**
 * Plain mutable fields stand in for core's State model; the ConstraintSet parser writes them
 * through the chaining setters, and the layout reads them back.
 */
enum class ChainStyle { SPREAD, SPREAD_INSIDE, PACKED }

class DimensionSpec(var initialValue: Any? = null) {
    var min: Int = 0
    var max: Int = Int.MAX_VALUE
    var isSuggested: Boolean = false
    var percent: Float = 1f
    var ratio: String? = null
    var value: Int = 0

    companion object {
        val WRAP: Any = "DimensionSpec.WRAP"
        val SPREAD: Any = "DimensionSpec.SPREAD"
        val PARENT: Any = "DimensionSpec.PARENT"
        val PERCENT: Any = "DimensionSpec.PERCENT"
        val RATIO: Any = "DimensionSpec.RATIO"
        val FIXED: Any = "DimensionSpec.FIXED"

        fun fixed(value: Int): DimensionSpec = DimensionSpec(FIXED).also { it.value = value }

        fun suggested(value: Any): DimensionSpec = DimensionSpec(value).also { it.isSuggested = true }
    }
}

open class ConstraintRef(val key: Any?) {
    /** The kind of the connection set last (core's numbering: 1 left-to-left ... 20 circular). */
    var lastConnection: Int = 0
    var leftToLeft: Any? = null
    var leftToRight: Any? = null
    var rightToLeft: Any? = null
    var rightToRight: Any? = null
    var startToStartTarget: Any? = null
    var endToEndTarget: Any? = null
    var topToTopTarget: Any? = null
    var topToBottom: Any? = null
    var topToBaseline: Any? = null
    var bottomToTop: Any? = null
    var bottomToBottomTarget: Any? = null
    var bottomToBaseline: Any? = null
    var baselineToBaseline: Any? = null
    var baselineToTop: Any? = null
    var baselineToBottom: Any? = null
    var circularTarget: Any? = null
    var circularAngle: Float = 0f
    var circularDistance: Float = 0f
    var marginValue: Float = 0f
    var marginGoneValue: Float = 0f
    var width: DimensionSpec? = null
    var height: DimensionSpec? = null
    var horizontalBias: Float = 0.5f
    var verticalBias: Float = 0.5f
    var horizontalWeight: Float = -1f
    var verticalWeight: Float = -1f
    var alpha: Float = 1f
    var visibility: Int = 0
    var rotationX: Float = 0f
    var rotationY: Float = 0f
    var rotationZ: Float = 0f
    var translationX: Float = 0f
    var translationY: Float = 0f
    var translationZ: Float = 0f
    var scaleX: Float = 1f
    var scaleY: Float = 1f
    var pivotX: Float = 0.5f
    var pivotY: Float = 0.5f
    var customFloats: HashMap<String, Float>? = null
    val customColors = HashMap<String, Int>()
    /** The helper (guideline, chain) that this reference stands for, if any. */
    var facade: Any? = null

    fun resolveTarget(target: Any?): Any? = if (target is ConstraintRef) target.key else target

    fun startToStart(target: Any?): ConstraintRef = apply { lastConnection = 5; startToStartTarget = target }

    fun endToEnd(target: Any?): ConstraintRef = apply { lastConnection = 8; endToEndTarget = target }

    fun topToTop(target: Any?): ConstraintRef = apply { lastConnection = 9; topToTopTarget = target }

    fun bottomToBottom(target: Any?): ConstraintRef = apply { lastConnection = 13; bottomToBottomTarget = target }

    /**
     * margin and marginGone each keep a single value, whatever lastConnection holds, unlike core's
     * ConstraintReference, which puts a margin on the side of the connection set last.
     */
    fun margin(value: Float): ConstraintRef = apply { marginValue = value }

    fun marginGone(value: Float): ConstraintRef = apply { marginGoneValue = value }
}
