// Library names: Compose foundation's ScrollableState (gestures.ScrollController) and its public factory for the internal
// DefaultScrollableState (DeltaScrollController: each scroll delta handed to a function that answers what it consumed).
package gestures

typealias ScrollController = androidx.compose.foundation.gestures.ScrollableState

fun DeltaScrollController(onDelta: (Float) -> Float): ScrollController = androidx.compose.foundation.gestures.ScrollableState(onDelta)
