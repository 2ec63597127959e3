// Stand-ins for Compose foundation's context-menu drawing (internal in 1.7) as app.compose.LambdaDispatcher kinds 2/3 call
// it: C0.w_2.a(state, entries, composer, changed) draws the built entries (menu.ContextMenuScope) as a column, each
// entry's label (a text, or a function giving it) and a click that runs its action, separators as dividers; C0.B_2 an
// entry's icon renderer, whose a(drawable, composer, changed) draws the drawable at icon size.
package C0

import M0.callComposable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import menu.ContextMenuItem
import menu.ContextMenuScope
import menu.MenuSeparatorItem

object w_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(state: Any?, entries: ContextMenuScope, composer: Composer, changed: Int) = composer.callComposable {
        Column {
            for (entry in entries.items) {
                if (entry === MenuSeparatorItem) {
                    HorizontalDivider()
                } else if (entry is ContextMenuItem) {
                    val label = (entry.label as? Function0<*>)?.invoke() ?: entry.label
                    Text(
                        label?.toString().orEmpty(),
                        Modifier.fillMaxWidth().clickable { (entry.onClick as? Function0<*>)?.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp),
                    )
                }
            }
        }
    }
}

class B_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(drawable: Drawable, composer: Composer, changed: Int) = composer.callComposable {
        Image(drawable.toBitmap().asImageBitmap(), null, Modifier.size(24.dp))
    }
}
