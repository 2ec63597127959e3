package gesture

import androidx.compose.runtime.mutableStateOf

/** The body slider's drag (app.guide2.GuideQuestionLambda mode 0): whether a drag runs. */
class DragState {
    val dragging = mutableStateOf(false)
}
