// Library names: navigation-compose's NavHostController saver as compiled code restores it: c_2.o(context) is
// createNavController (private in navigation-compose: a NavHostController with the Compose and dialog navigators),
// f(state) NavController.restoreState (`import K.f`).
package K

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

object c_2 {
    @JvmStatic
    fun o(context: Context): NavHostController = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}

fun NavHostController.f(state: Bundle?) = restoreState(state)
