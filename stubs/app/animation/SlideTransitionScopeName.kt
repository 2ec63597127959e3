// Library name: Compose's AnimatedContentScope, the scope a navigation-compose route's content runs in
// (app.compose2.ComposableSwitchLambda, the guide's horizontally sliding route pages).
package app.animation

typealias SlideTransitionScope = androidx.compose.animation.AnimatedContentScope
