/*
 * Keeps one renderBottomPage call's modifier, image page, background colour and changed mask, so
 * the composer can run that call again; each invoke redraws the bottom page from these saved
 * fields.
 */
package app.ui.lambda2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import activity.template.ActivityTemplateConfig.LandingContent
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts renderBottomPage with the same arguments (its recompose scope's block). */
class BottomPageRestartLambda(
    @JvmField val modifier: Modifier,
    @JvmField val bottomPage: LandingContent.ImagePage,
    @JvmField val backgroundColor: Long,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The saved mask gets its lowest bit set before updateChangedFlags; the composer's force
        // argument is not read.
        renderBottomPage(modifier, bottomPage, backgroundColor, composer, updateChangedFlags(changed or 1))
    }
}
