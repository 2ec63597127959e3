// Library name: a keyframe's easing (androidx.compose.animation.core.Easing) under the name that WeightedEntry, the
// keyframe entry (value at its time plus the easing into it) that MapConverter builds the vectorized spec from, uses.
package animation

typealias ActivityTracker = androidx.compose.animation.core.Easing
