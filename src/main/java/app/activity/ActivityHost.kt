package app.activity
import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer scope of the text-selection gestures under the name app.animation.tasks.SuspendTask kind 11 imports (app.util9.ActivityHost). */
typealias ActivityHost = PointerInputScope
