// Library name: Compose ui's SemanticsPropertyReceiver under the renamed package semantics.
package semantics

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
