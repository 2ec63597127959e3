// Library name: Compose foundation's ScrollableState (androidx.compose.foundation.gestures) under its short name.
package n0

typealias o0_2 = androidx.compose.foundation.gestures.ScrollableState
