// Stand-ins for Compose UI placement internals as app.dispatch.DispatchFunction's kinds 5, 7-9 and 11 use them: a
// measured Placeable, the PlacementScope that places it (at a position and z-index, or with a graphics-layer block),
// and an overlay layout's alignment-line state (per line pair its start/inner/end lines and values, the rect states and
// their line sets).
package layout

import androidx.compose.runtime.MutableState

open class Placeable(@JvmField val width: Int, @JvmField val height: Int)

open class PlacementScope {
    class Placement(val placeable: Placeable, val x: Int, val y: Int, val zIndex: Float, val layerBlock: Any?)

    val placements = ArrayList<Placement>()

    fun place(placeable: Placeable, x: Int, y: Int, zIndex: Float) {
        placements.add(Placement(placeable, x, y, zIndex, null))
    }

    companion object {
        @JvmStatic
        fun placeWithLayer(scope: PlacementScope, placeable: Placeable, layerBlock: Any?) {
            scope.placements.add(Placement(placeable, 0, 0, 0f, layerBlock))
        }
    }
}

class LinePair(@JvmField val start: Any?, @JvmField val end: Any?)

class LineState(
    @JvmField val startValue: Int,
    @JvmField val innerStart: Any?,
    @JvmField val innerStartValue: Int,
    @JvmField val innerEnd: Any?,
    @JvmField val innerEndValue: Int,
    @JvmField val endValue: Int,
    @JvmField val visible: MutableState<Any?>,
)

class LineRegistry {
    @JvmField val entries = LinkedHashMap<Any?, Any?>()
}

class LineSet(private val left: Any?, private val top: Any?, private val right: Any?, private val bottom: Any?) {
    fun left(): Any? = left
    fun top(): Any? = top
    fun right(): Any? = right
    fun bottom(): Any? = bottom
}

class OverlayLayout {
    @JvmField val state = State()

    class State {
        @JvmField val activeCount = Counter()
        @JvmField val rectStates = StateList()
        @JvmField val lineSets = ArrayList<LineSet>()
    }

    class Counter {
        private var count = 0
        fun current(): Int = count
        fun add(delta: Int) {
            count += delta
        }
    }

    /** Rect states as the runtime's MutableVector holds them: content and size. */
    class StateList {
        var content: Array<Any?> = arrayOfNulls(4)
            private set
        var size = 0
            private set

        fun isNotEmpty(): Boolean = size > 0

        fun add(state: MutableState<Any?>) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = state
        }
    }
}
