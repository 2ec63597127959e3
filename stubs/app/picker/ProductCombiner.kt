// Stand-in for a library value-formatter interface that R8 merged into app.tracking.TrackerConfig: format2 turns a
// value into its text (TrackerConfig pads an Int to two digits).
package app.picker

interface ProductCombiner {
    fun format2(n: Any?): String
}
