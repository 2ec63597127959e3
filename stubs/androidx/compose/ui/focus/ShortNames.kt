// Library names: compose-ui focus modifiers as compiled code names them (c = Modifier.onFocusEvent, b = Modifier.onFocusChanged).
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun c(modifier: Modifier, onFocusEvent: Function1<*, *>): Modifier =
        modifier.onFocusEvent(onFocusEvent as (FocusState) -> Unit)

    @JvmStatic
    fun b(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier =
        modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)
}
