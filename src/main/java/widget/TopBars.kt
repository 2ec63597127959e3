package widget

import M0.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The pages' top bar in compiled form (app.detail.ProfileComposables.Toolbar). */
object TopBars {
    /**
     * A 56 dp bar: [navigation] (a composable lambda, the back arrow) at the start and [title] in the middle, as
     * SharedUtils.TopBar draws it. [flag] is false at the one caller; what true changes is not told.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TopBar(modifier: Modifier?, title: String, flag: Boolean, navigation: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.callComposable {
            Box((modifier ?: Modifier).fillMaxWidth().height(56.dp)) {
                Box(Modifier.align(Alignment.CenterStart)) {
                    @Suppress("UNCHECKED_CAST")
                    (navigation as? Function2<Composer, Int, Unit>)?.invoke(currentComposer, 0)
                }
                Text(title, Modifier.align(Alignment.Center), color = Color.Black, fontSize = 18.sp)
            }
        }
}
