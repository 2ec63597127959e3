package app.actions

import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

/**
 * A text context menu item's icon in compiled form (SwitchLambda kinds 1/2: the composer and change bits are handed in):
 * the item's drawable, or its RemoteAction's icon, drawn as a 24 dp image.
 */
object MenuIcons {
    @JvmStatic
    fun FillDrawer(drawable: Drawable, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { DrawableIcon(drawable) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @JvmStatic
    fun ActionDispatcher(icon: Icon, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { icon.loadDrawable(LocalContext.current)?.let { DrawableIcon(it) } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun DrawableIcon(drawable: Drawable) {
        Image(bitmap = drawable.toBitmap().asImageBitmap(), contentDescription = null, modifier = Modifier.size(24.dp))
    }
}
