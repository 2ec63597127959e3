// Library name: Compose foundation's gesture Orientation (androidx.compose.foundation.gestures) under the short name n0.V_2.
package n0

typealias V_2 = androidx.compose.foundation.gestures.Orientation
