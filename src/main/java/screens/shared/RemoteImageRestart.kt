/*
 * Holds remoteImage's arguments so a restarted scope can draw the image again; changed alone is
 * altered, its bit 0 set before updateChangedFlags.
 */
package screens.shared

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.helpers.AppUtils.Companion.remoteImage
import coil.request.ComposeRuntime.updateChangedFlags
import effects.ImageEffect

/** Restarts app.helpers.AppUtils' remoteImage with the same arguments ([defaults]: the compiled default mask). */
class RemoteImageRestart(
    @JvmField val modifier: Modifier,
    @JvmField val url: String?,
    val placeholderColor: Color,
    @JvmField val effect: ImageEffect,
    @JvmField val alignment: Alignment,
    @JvmField val contentScale: ContentScale,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Only modifier through contentScale and the flags reach remoteImage; defaults is kept but not
     * passed, so each restart gives every parameter explicitly, a null url included.
     */
    override fun invoke(composer: Composer, force: Int) =
        remoteImage(modifier, url, placeholderColor, effect, alignment, contentScale, composer, updateChangedFlags(changed or 1))
}
