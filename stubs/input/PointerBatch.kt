// Library name: Compose ui's PointerEvent (its changes) under the name app.holder.ResourceHolder's pointer kind uses.
package input

typealias PointerBatch = androidx.compose.ui.input.pointer.PointerEvent
