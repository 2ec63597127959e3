// Library names: Media3 ColorInfo's ISO mappings under the short names of the Matroska copy (app.handler.MultiTypeHandler):
// f = isoColorPrimariesToColorSpace, g = isoTransferCharacteristicsToColorTransfer (-1 for an unknown value).
package h3

import androidx.media3.common.ColorInfo

object f_2 {
    @JvmStatic fun f(isoColorPrimaries: Int): Int = ColorInfo.isoColorPrimariesToColorSpace(isoColorPrimaries)
    @JvmStatic fun g(isoTransferCharacteristics: Int): Int = ColorInfo.isoTransferCharacteristicsToColorTransfer(isoTransferCharacteristics)
}

/** Stands in for a Media3 entry that app.sorting.SortComparator kind 2 orders by j, descending. */
class o_2(@JvmField val j: Int)
