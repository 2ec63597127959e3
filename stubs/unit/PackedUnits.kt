// Library names: Compose's Size, IntOffset and IntSize under the names app.subscribe.SelectionState's converters use
// (they build and read them by their packed Long, the library's @PublishedApi constructor and packedValue).
package unit

import androidx.compose.ui.unit.IntOffset

/** An IntOffset's packed value (x in the high 32 bits, y in the low), as app.anim.RowContentBuilder reads it. */
val IntOffset.value: Long get() = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
