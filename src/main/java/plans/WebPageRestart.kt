/*
 * Keeps the arguments of one WorkoutComposables.WebPage call so that invoking it repeats that call
 * with the same values.
 */
package plans

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/** Restart of WorkoutComposables.WebPage: the composable again with the same arguments. */
class WebPageRestart(
    val modifier: Modifier,
    val url: String,
    val barMode: webnav.TopBarMode,
    val navController: NavController,
    val title: String,
    val source: String,
    val onBack: Function0<Unit>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored changed value gets its lowest bit set before M0.b_2.C takes it.
        app.ui.workout2.WorkoutComposables.WebPage(modifier, url, barMode, navController, title, source, onBack, composer, M0.b_2.C(changed or 1))
    }
}
