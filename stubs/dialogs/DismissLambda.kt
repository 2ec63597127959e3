// Stand-in for navigation-compose's DialogHost dismiss lambda (internal): onDismissRequest pops the dialog's entry.
package dialogs

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import navcompose.dismissEntry

class DismissLambda(val kind: Int, val navigator: DialogNavigator, val entry: NavBackStackEntry) : Function0<Unit> {
    override fun invoke() = navigator.dismissEntry(entry)
}
