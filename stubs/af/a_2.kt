// Stand-in: the fixed content lambda of the app's icon button (app.ui.graphics.TouchTargetBox), a composable singleton
// whose icon no file names. It draws a plain placeholder: material's Icon of one solid 24 dp square in the content
// colour (with the provided content alpha), so that the button shows.
package af

import M0.callComposable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

object a_2 {
    @JvmField
    val a: Function2<Composer, Int, Unit> = { composer, _ ->
        composer.callComposable { Icon(ColorPainter(Color.Black), null) }
    }
}
