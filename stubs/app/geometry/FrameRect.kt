// Library name: Compose's Offset as WorkoutLambdaDispatcher kind 0 (tryShowContextMenu(Offset), "(J)V") takes the gesture's
// position; elapsed is its packed form (x's float bits high, y's low), as the compiled call passes it on.
package app.geometry

import androidx.compose.ui.geometry.Offset

val Offset.elapsed: Long
    get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
