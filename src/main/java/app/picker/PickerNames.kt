package app.picker

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One choice of a picker (app.compose.LambdaDispatcher kind 27; no caller builds that kind): its label. */
class PickerItem(@JvmField val label: String)

/** A picker's state: the chosen item; show(item) draws one choice, marked while chosen, and a tap chooses it. */
class PickerState {
    @JvmField val selected = mutableStateOf<PickerItem?>(null)

    @Suppress("UNUSED_PARAMETER")
    fun show(item: PickerItem, composer: Composer, changed: Int) = composer.callComposable {
        Text(
            item.label,
            Modifier.fillMaxWidth().clickable { selected.value = item }.padding(12.dp),
            color = if (selected.value == item) Color(0xFFF0003A) else Color(0xFF2F323A),
        )
    }
}
