// Library names: Compose UI's pointer input as app.guide2.GuideQuestionLambda (mode 0, the body slider's drag) calls it in
// compiled form: PointerInputEventHandler is the pointer-input block (Compose 1.8's fun interface, absent from the served
// 1.7; app.workout.handlers.SuspendingPointerHandler implements it), and SuspendPointerInputElement(key1, key2, keys, handler) stands in for the internal
// element that Modifier.pointerInput builds: it hands on to pointerInput with the same keys and block.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

@Suppress("UNUSED_PARAMETER")
fun SuspendPointerInputElement(key1: Any?, key2: Any?, keys: Array<out Any?>?, handler: PointerInputEventHandler, mask: Int): Modifier =
    Modifier.pointerInput(*(keys ?: arrayOf(key1, key2))) { with(handler) { invoke() } }
