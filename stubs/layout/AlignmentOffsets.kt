// Stand-ins for foundation's OffsetNode (internal) as SwitchingFunction1's kinds 16/17 read it: the offset's x and y in
// dp (startOffset, endOffset) and whether placement follows the layout direction (reversed = rtlAware). X and Y are
// the node under its two merged names.
package layout

interface AlignmentOffsetX {
    val reversed: Boolean
    val startOffset: Float
    val endOffset: Float
}

interface AlignmentOffsetY {
    val reversed: Boolean
    val startOffset: Float
    val endOffset: Float
}
