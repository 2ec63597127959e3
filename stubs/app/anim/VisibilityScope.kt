// Library name: Compose's AnimatedVisibilityScope under the name app.screens.MultiLambda kind 4's content receives.
package app.anim

typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
