// Library name: the boxed IntSize (its compiled box-impl of the packed size) that app.actions.StateSetter kind 4 stores.
package app.dimensions

import androidx.compose.ui.unit.IntSize

fun PackedValue(size: IntSize): IntSize = size
