// Library names: androidx.navigation's NavController, NavBackStackEntry and NavGraph under the names that
// account.login.MultiActionFunction kinds 18 and 26 give them; openDestination is NavController.navigate(resId)
// in the static form its compiled call takes.
package v4

fun androidx.navigation.NavController.Companion.openDestination(controller: androidx.navigation.NavController, destinationId: Int) {
    controller.navigate(destinationId)
}
