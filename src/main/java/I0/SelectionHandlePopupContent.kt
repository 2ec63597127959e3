@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package I0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.isSpecified
import M0.callComposable
import app.util11.SharedUtils

/**
 * SharedUtils.SelectionHandle's popup content: with the given view configuration, the handle icon (HandleSpacer),
 * inside a row of at least the touch target's size (packed DpSize) when that size is specified, pushed to the side
 * of the text that the handle points at.
 */
class SelectionHandlePopupContent(
    val viewConfiguration: ViewConfiguration, val touchTargetSize: Long, val isLeft: Boolean,
    val semanticsModifier: Modifier, val offsetProvider: OffsetProvider,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.callComposable {
            CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
                val size = DpSize(touchTargetSize)
                val iconVisible = { offsetProvider.a().isSpecified }
                if (size.isSpecified) {
                    Row(
                        semanticsModifier.requiredSizeIn(minWidth = size.width, minHeight = size.height),
                        if (isLeft) Arrangement.End else Arrangement.Start,
                    ) { SharedUtils.HandleSpacer(0, currentComposer, Modifier, iconVisible, isLeft) }
                } else {
                    SharedUtils.HandleSpacer(0, currentComposer, semanticsModifier, iconVisible, isLeft)
                }
            }
        }
    }
}
