// Library names: Compose's layout callbacks (androidx.compose.ui.layout) under the short name a_2 that
// compiled-form code calls, handed on to the real modifiers.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

@Suppress("UNCHECKED_CAST")
object a_2 {
    /** onGloballyPositioned(callback). */
    @JvmStatic
    fun d(modifier: Modifier, callback: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(callback as (LayoutCoordinates) -> Unit)

    /** onSizeChanged(callback). */
    @JvmStatic
    fun e(modifier: Modifier, callback: Function1<*, *>): Modifier =
        modifier.onSizeChanged(callback as (IntSize) -> Unit)
}
