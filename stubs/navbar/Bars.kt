// Library names: activity-compose's BackHandler(enabled, onBack) in compiled form (default bit 0 leaves enabled true).
package navbar

import M0.callComposable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widget.TopBars

object Bars {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun BackHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) {
        composer.callComposable { BackHandler(if (default and 1 != 0) true else enabled, onBack) }
    }

    /**
     * The app's title bar of the web page (WorkoutComposables' WebPage, webnav.WithTitle), in compiled form: widget.TopBars.TopBar
     * with a back arrow running [onBack] (the app's own composable, kept in this object beside BackHandler).
     */
    @JvmStatic
    fun TitleBar(modifier: Modifier?, title: String, onBack: () -> Unit, composer: Composer, changed: Int) {
        val back: (Composer, Int) -> Unit = { c, _ ->
            c.callComposable { Text("<", Modifier.clickable { onBack() }.padding(16.dp), color = Color.Black, fontSize = 20.sp) }
        }
        TopBars.TopBar(modifier, title, false, back, composer, changed, 0)
    }
}
