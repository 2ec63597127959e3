// Stands in for foundation-layout's internal WindowInsetsHolder as ComposeSlotBlock kind 28 reads it (clear the
// focus once the keyboard is dismissed): Insets.current(composer) is the holder of the composition's view, whose
// keyboard (ime) insets tell whether they are visible (the public WindowInsets.isImeVisible); InsetsHolder.cache
// is the holders kept by view.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalLayoutApi::class)

package layout

import android.view.View
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import java.util.WeakHashMap

class KeyboardInsets(val visible: State<Boolean>)

class InsetsState(val keyboard: KeyboardInsets)

object Insets {
    private val imeVisible: @Composable () -> Boolean = { WindowInsets.isImeVisible }

    fun current(composer: Composer): InsetsState =
        InsetsState(KeyboardInsets(mutableStateOf((imeVisible as (Composer, Int) -> Boolean)(composer, 0))))
}

object InsetsHolder {
    @JvmField val cache = WeakHashMap<View, InsetsState>()
}
