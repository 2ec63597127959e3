// Library names: Compose UI's pointer input as app.guide2.GuideQuestionLambda (mode 0, the body slider's drag) calls it in
// compiled form: PointerInputEventHandler is the pointer-input block (a fun interface in later Compose; the served version
// takes the suspend function type), and SuspendPointerInputElement(key1, key2, keys, handler) stands in for the internal
// element that Modifier.pointerInput builds: it hands on to pointerInput with the same keys and block.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

typealias PointerInputEventHandler = suspend PointerInputScope.() -> Unit

@Suppress("UNUSED_PARAMETER")
fun SuspendPointerInputElement(key1: Any?, key2: Any?, keys: Array<out Any?>?, handler: PointerInputEventHandler, mask: Int): Modifier =
    Modifier.pointerInput(*(keys ?: arrayOf(key1, key2)), block = handler)
