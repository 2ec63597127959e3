// Library names: Compose's pointer input (androidx.compose.ui.input.pointer) under short names:
// AwaitPointerEventScope (c = awaitPointerEvent(pass)), PointerEventPass, an event's a its changes and
// d its pressed buttons (packed), a change's b() isConsumed, h previousPressed, d pressed
// (`import s1.a/b/c/d/h`).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s1

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.c(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

val PointerEvent.a: List<PointerInputChange> get() = changes
val PointerEvent.d: Int get() = buttons.packedValue

fun PointerInputChange.b(): Boolean = isConsumed
val PointerInputChange.h: Boolean get() = previousPressed
val PointerInputChange.d: Boolean get() = pressed

/** A change's pointer type as its number (1 Touch, 2 Mouse, 3 Stylus, 4 Eraser, 0 Unknown); SettingsLambdaSelector's last kind. */
val PointerInputChange.i: Int
    get() = when (type) {
        androidx.compose.ui.input.pointer.PointerType.Touch -> 1
        androidx.compose.ui.input.pointer.PointerType.Mouse -> 2
        androidx.compose.ui.input.pointer.PointerType.Stylus -> 3
        androidx.compose.ui.input.pointer.PointerType.Eraser -> 4
        else -> 0
    }
