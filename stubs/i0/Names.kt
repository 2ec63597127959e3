// Library name: Compose animation's AnimatedVisibilityScope (the receiver of AnimatedVisibility's content) under the short name that
// app.guide.NotificationComposer casts its scope argument to.
package i0

typealias t = androidx.compose.animation.AnimatedVisibilityScope
