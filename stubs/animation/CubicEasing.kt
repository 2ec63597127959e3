// Library name: animation.CubicEasing is Compose's CubicBezierEasing (NpsScreens' sheet easing).
package animation

typealias CubicEasing = androidx.compose.animation.core.CubicBezierEasing
