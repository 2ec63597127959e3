// Library name: C5.h_2 is Compose animation's Animatable<T, V> as compiled code names it (SuspendBlock kind 11
// hands its current value on).
package C5

typealias h_2<T, V> = androidx.compose.animation.core.Animatable<T, V>
