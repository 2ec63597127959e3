// Library names: Animatable(initialValue) (Float) and its type, under the names animation.Animatables and FloatAnimatable.
package animation

object Animatables {
    @JvmStatic fun create(initialValue: Float): Animatable = androidx.compose.animation.core.Animatable(initialValue)
}

typealias FloatAnimatable = Animatable
