@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE") // i hands on to foundation's internal TextFieldCursorHandle
// Library name: Compose text's ceilToIntPx under the short name ui.compose.N_2.m (a width in px, rounded up); N_2.i is
// foundation's text-field cursor handle in compiled form (hh.ComposeLambda kind 24 restarts it).
package ui.compose

import M0.callComposable
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import kotlin.math.ceil

object N_2 {
    @JvmStatic fun m(value: Float): Int = ceil(value).toInt()

    /** Foundation's TextFieldCursorHandle(manager) (its only composable over a TextFieldSelectionManager alone). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun i(manager: TextFieldSelectionManager, composer: Composer, changed: Int) =
        composer.callComposable { androidx.compose.foundation.text.TextFieldCursorHandle(manager) }
}
