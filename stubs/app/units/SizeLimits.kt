// Library names: Compose's Constraints (packed = its Long value; minWidth/maxWidth/minHeight/maxHeight of a
// packed value; copy in compiled form, a set mask bit keeping that bound) as app.screens.MultiLambda kind 12 measures.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.units

import androidx.compose.ui.unit.Constraints

val Constraints.packed: Long get() = value

fun Constraints.Companion.minWidth(packed: Long): Int = Constraints(packed).minWidth
fun Constraints.Companion.maxWidth(packed: Long): Int = Constraints(packed).maxWidth
fun Constraints.Companion.minHeight(packed: Long): Int = Constraints(packed).minHeight
fun Constraints.Companion.maxHeight(packed: Long): Int = Constraints(packed).maxHeight

fun Constraints.Companion.copy(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints {
    val base = Constraints(packed)
    return base.copy(
        minWidth = if (mask and 1 != 0) base.minWidth else minWidth,
        maxWidth = if (mask and 2 != 0) base.maxWidth else maxWidth,
        minHeight = if (mask and 4 != 0) base.minHeight else minHeight,
        maxHeight = if (mask and 8 != 0) base.maxHeight else maxHeight,
    )
}
