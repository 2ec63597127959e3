package app.ui.text

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates

// The layout-coordinates calls of LocalToScreenFunction (foundation's startInput's localToScreen in compiled form).

fun LayoutCoordinates.isAttached(): Boolean = isAttached

/** Maps [matrix] (a Compose Matrix's values) from these coordinates to the screen. */
fun LayoutCoordinates.map(matrix: FloatArray) = transformToScreen(Matrix(matrix))

/** The matrix's values. */
val Matrix.matrix: FloatArray get() = values
