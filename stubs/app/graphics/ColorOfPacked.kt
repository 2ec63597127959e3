// Library name: Compose's Color of a packed value (graphics.Colors' packed Longs) under the name that
// app.guide3.BoxContentBuilder imports from app.graphics.
package app.graphics

fun Color(packed: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(packed.toULong())
