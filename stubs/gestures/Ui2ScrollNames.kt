// Library names: Compose foundation's ScrollableState and its public factory for the internal
// DefaultScrollableState (DeltaScrollController: each scroll delta handed to a function that answers what it consumed).
package gestures

import androidx.compose.foundation.gestures.ScrollableState

fun DeltaScrollController(onDelta: (Float) -> Float): ScrollableState = androidx.compose.foundation.gestures.ScrollableState(onDelta)
