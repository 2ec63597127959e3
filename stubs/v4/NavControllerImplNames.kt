// Library names: Navigation's NavController internals in compiled form: b = the controller's implementation
// (here the controller itself), m(destinationId, inclusive) = popBackStack(destinationId, inclusive).
package v4

import androidx.navigation.NavController

val NavController.b: NavController get() = this

fun NavController.m(destinationId: Int, inclusive: Boolean): Boolean = popBackStack(destinationId, inclusive)
