package app.rows

import M0.callComposable
import achievement.Achievement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.SpacerItem

/**
 * A lazy list's item content (scope, index, composer, changed) over [items] (app.guide.ComposeLambda2's list, kind 2): a
 * SpacerItem is blank space of its height, a badge its text, any other item its text form.
 */
class ItemRows(@JvmField val items: List<*>, @JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        (composer as Composer).callComposable {
            when (item) {
                is SpacerItem -> Spacer(Modifier.height(item.height.dp))
                is Achievement -> Text(item.displayText, Modifier.fillMaxWidth().padding(16.dp), fontSize = 15.sp)
                else -> Text(item.toString(), Modifier.fillMaxWidth().padding(16.dp), fontSize = 15.sp)
            }
        }
        return Unit
    }
}
