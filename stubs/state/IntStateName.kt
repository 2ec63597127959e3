// Library names: Compose runtime's IntState under the package state (account.login.ComposeLambda imports it).
package state

typealias IntState = androidx.compose.runtime.IntState
