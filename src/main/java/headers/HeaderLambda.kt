package headers

import activity.template.ActivityTemplateConfig
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambda2.renderTopPage
import color.ColorParser

/**
 * The activity template list's header item (kind 17): the landing's top page image over the list's background colour;
 * onLoaded runs once the image has loaded (the screen's loading overlay goes). Compiled form: (item scope, composer,
 * changed).
 */
class HeaderLambda(
    @JvmField val kind: Int,
    @JvmField val group: ActivityTemplateConfig,
    @JvmField val onLoaded: Function0<Unit>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        if (((changed as Int) and 17) != 16 || !composer.skipping) {
            val landing = group.landingContent
            renderTopPage(Modifier, landing.landingTopPage, ColorParser.parse(landing.landingMiddlePage.bgColor), onLoaded, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
