// Library names: compose-ui's Popup under short names: D_2(focusable, securePolicy, clippingEnabled) = PopupProperties,
// SecureFlagPolicy, n_2.a = Popup(positionProvider, onDismissRequest, properties, content) in compiled form
// (default bit 1 leaves onDismissRequest null, 2 the properties at their defaults).
package Z1

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy

fun D_2(focusable: Boolean, securePolicy: SecureFlagPolicy, clippingEnabled: Boolean): PopupProperties =
    PopupProperties(focusable = focusable, securePolicy = securePolicy, clippingEnabled = clippingEnabled)

object n_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        positionProvider: PopupPositionProvider, onDismissRequest: (() -> Unit)?, properties: PopupProperties?,
        content: ComposableLambda, composer: Composer, changed: Int, default: Int,
    ) {
        composer.callComposable {
            Popup(
                positionProvider,
                if (default and 2 != 0) null else onDismissRequest,
                if (default and 4 != 0 || properties == null) PopupProperties() else properties,
            ) { content.invoke(currentComposer, 0) }
        }
    }
}
