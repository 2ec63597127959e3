// Library names: Compose UI's drag and drop event (androidx.compose.ui.draganddrop), DragAndDropEvent:
// its b is the platform DragEvent that it wraps (toAndroidDragEvent).
package U5

import android.view.DragEvent
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent

val DragAndDropEvent.b: DragEvent get() = toAndroidDragEvent()
