// Library internal: navigation-compose's private createNavController(context) (rememberNavController's factory), as
// app.core.AppUtils.rememberCompositionHolder builds it (kind 5; the only kind the code makes).
package navfactory

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

/** A NavHostController (its own graph navigator) with the composable and dialog navigators, as rememberNavController makes one. */
fun createNavController(context: Context): NavHostController =
    NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

class ControllerFactory(val context: Context, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = createNavController(context)
}
