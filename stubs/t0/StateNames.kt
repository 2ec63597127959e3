// Library name: the Compose runtime's State under the short name t0.u_2 (app.compose.LambdaDispatcher2 kind 26 reads the
// nearest-items range through it).
package t0

typealias u_2 = androidx.compose.runtime.State<Any?>
