// Library names: Compose animation-core's animation vectors under the names that app.subscribe.SelectionState's vector
// converters use (Float, Dp, Size, Offset, IntOffset, IntSize, Rect to and from vectors).
package animation

typealias AnimatableValue = androidx.compose.animation.core.AnimationVector
typealias AnimatableFloat = androidx.compose.animation.core.AnimationVector1D
typealias AnimatableOffset = androidx.compose.animation.core.AnimationVector2D
typealias AnimatableBounds = androidx.compose.animation.core.AnimationVector4D
