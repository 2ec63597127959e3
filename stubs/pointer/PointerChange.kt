// Library name: pointer.PointerChange is Compose ui's PointerInputChange. PointerNode/PointerInputNode stand in for a
// modifier node in compiled form (its layout node's fling limit), as account.login.ComposeLambda kind 26 reads it;
// nothing in the app makes one.
package pointer

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange

interface PointerNode

interface PointerInputNode : PointerNode {
    val layoutNode: nodes.LayoutNodeInfo
}
