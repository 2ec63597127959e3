// Library name: Compose's PointerInputScope under the name MultiStateSuspendLambda (kind 7) imports.
package pointer

typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
