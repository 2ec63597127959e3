// Library name: Compose's PointerInputScope under the name WorkoutSuspendLambda kind 1 imports (its pointer-gesture block).
package app.input

typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
