package pointer

import androidx.compose.ui.input.pointer.PointerEvent

/** Pointer events as app.guide2.GuideQuestionLambda names them: Empty, an event with no changes. */
object PointerEvents {
    val Empty = PointerEvent(emptyList())
}
