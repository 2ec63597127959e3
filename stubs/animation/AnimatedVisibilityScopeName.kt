// Library name: animation.AnimatedVisibilityScope is Compose animation's AnimatedVisibilityScope.
package animation

typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
