package app.help

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The plan detail's step list in compiled form (app.guide.ComposeLambda kind 14, whose step cards are
 * kind 13): textListSection's titled list of the [i18nPrefix] texts.
 */
@Suppress("UNUSED_PARAMETER")
fun PlanDetailStepProgress(modifier: Modifier, i18nPrefix: String, textList: List<String>, composer: Composer, changed: Int) =
    composer.callComposable { textListSection(modifier, i18nPrefix, textList) }
