package s0

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The option list's rows in compiled form (hh.ComposeLambda kind 23 hands it to its LazyColumn): one row per option
 * text with a check box; a tap flips that option's flag in [checked] (a list of Booleans, one per option). [screen] is
 * the screen that owns the list.
 */
class m_2(
    @JvmField val options: List<String>,
    @JvmField val checked: MutableState<Any?>,
    @JvmField val screen: Any?,
    @JvmField val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(options.size) { index ->
            val flags = checked.value as List<*>
            val isChecked = flags.getOrNull(index) == true
            val toggle = {
                checked.value = flags.mapIndexed { i, flag -> if (i == index) !isChecked else flag }
            }
            Row(
                Modifier.fillMaxWidth().clickable(onClick = toggle).padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BasicText(options[index], Modifier.weight(1f))
                Checkbox(checked = isChecked, onCheckedChange = { toggle() })
            }
        }
    }
}
