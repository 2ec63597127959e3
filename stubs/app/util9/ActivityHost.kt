// Library name: Compose's PointerInputScope under the name ui.compose.ScrollSuspendLambda runs its gestures on.
package app.util9

typealias ActivityHost = androidx.compose.ui.input.pointer.PointerInputScope
