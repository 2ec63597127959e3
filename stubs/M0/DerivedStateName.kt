// Library name: the Compose runtime's State (a derivedStateOf's result) under the short name M0.F_2, as
// app.compose.LambdaDispatcher2 kind 26 reads the lazy list's latest content through it.
package M0

typealias F_2 = androidx.compose.runtime.State<Any?>
