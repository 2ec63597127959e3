// Stand-in for Compose UI's alignment-line helpers as an overlay layout's line pass uses them
// (app.dispatch.DispatchFunction kind 11): b the registered line pairs, a records one line's position (within a width x height child).
package androidx.compose.ui.layout

import node.AlignmentLineBuilder

object b_2 {
    @JvmField val b: MutableSet<Any?> = LinkedHashSet()

    @JvmStatic
    fun a(builder: AlignmentLineBuilder, line: Any?, value: Int, width: Int, height: Int) {
        builder.record(line, value)
    }
}
