// Library name: app.pointer.PointerChange is Compose ui's PointerInputChange (MultiLambda kind 9 reads its position).
package app.pointer

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
