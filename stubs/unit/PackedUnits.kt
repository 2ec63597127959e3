// Library names: Compose's Size, IntOffset and IntSize under the names app.subscribe.SelectionState's converters use
// (they build and read them by their packed Long, the library's @PublishedApi constructor and packedValue).
package unit

import androidx.compose.ui.unit.IntOffset

typealias PackedSize = androidx.compose.ui.geometry.Size
typealias DurationValue = androidx.compose.ui.unit.IntOffset
typealias PackedValue = androidx.compose.ui.unit.IntSize

/** An IntOffset's packed value (x in the high 32 bits, y in the low), as app.anim.RowContentBuilder reads it. */
val IntOffset.value: Long get() = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
