package listlambdas

import activity.template.ActivityTemplateConfig
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambda2.renderBottomPage
import color.ColorParser

/**
 * The activity template list's footer item (kind 11): the landing's bottom page image over the list's background colour.
 * Compiled form: (item scope, composer, changed).
 */
class FooterLambda(@JvmField val group: ActivityTemplateConfig, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        if (((changed as Int) and 17) != 16 || !composer.skipping) {
            val landing = group.landingContent
            renderBottomPage(Modifier, landing.landingBottomPage, ColorParser.parse(landing.landingMiddlePage.bgColor), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
