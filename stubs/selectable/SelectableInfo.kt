// Stand-in for Compose foundation's internal SelectableInfo as app.holder.ResourceHolder's single-selection layout reads
// it: the selection's raw start and end offsets in one selectable text.
package selectable

data class SelectableInfo(@JvmField val startOffset: Int, @JvmField val endOffset: Int)
