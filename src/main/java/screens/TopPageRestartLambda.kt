/*
 * Holds renderTopPage's arguments so its recompose scope can call it again; the only change is bit
 * 0 set on changed before updateChangedFlags.
 */
package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import activity.template.ActivityTemplateConfig.LandingContent
import app.ui.lambda2.renderTopPage
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts app.ui.lambda2.renderTopPage with the same arguments (its recompose scope's block). */
class TopPageRestartLambda(
    @JvmField val modifier: Modifier,
    @JvmField val topPage: LandingContent.ImagePage,
    @JvmField val backgroundColor: Long,
    @JvmField val onFinished: Function0<Unit>,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // backgroundColor stays a Long here and goes on unconverted; force is not read.
        renderTopPage(modifier, topPage, backgroundColor, onFinished, composer, updateChangedFlags(changed or 1))
    }
}
