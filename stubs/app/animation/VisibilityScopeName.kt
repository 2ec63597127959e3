// Library name: Compose animation's AnimatedVisibilityScope under the name app.lambdas2.PlanSettingContent imports (the
// receiver of the plan settings' sheet content).
package app.animation

typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
