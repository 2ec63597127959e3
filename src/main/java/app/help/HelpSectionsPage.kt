package app.help

import M0.callComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.PathInfoData
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

/** The plan detail page's help sections as one page. */
object HelpSections {
    /** The plan's progress section in the plan detail list's form (plan.detail.compose.DaySelectorItem): day [dayNumber] of [totalDays]. */
    @androidx.compose.runtime.Composable
    fun settingsSection(dayNumber: Int, totalDays: Int) {
        app.help.settingsSection(dayNumber, totalDays, Modifier)
    }

    /** The text-list, you-will-gain and why-you-need sections in the plan detail list's form (PlanDetailItemContent). */
    @androidx.compose.runtime.Composable
    fun textListSection(location: String, points: List<String>) {
        app.help.textListSection(Modifier, location, points)
    }

    @androidx.compose.runtime.Composable
    fun youWillGainSection(location: String, finalStatement: String, points: List<String>) {
        app.help.youWillGainSection(Modifier, location, finalStatement, points)
    }

    @androidx.compose.runtime.Composable
    fun whyYouNeedSection(location: String, desc: String, points: List<String>) {
        app.help.whyYouNeedSection(Modifier, location, desc, points)
    }

    /**
     * A titled section (app.help.titledSection) in compiled form, its content a compiled composable lambda
     * (app.screens.MultiLambda kind 3, app.guide2.ComposeCallLambda's default variant).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun titledSection(
        modifier: Modifier, title: String, isFirst: Boolean, content: Function2<Composer, Int, Any?>,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.callComposable {
        app.help.titledSection(modifier, title, isFirst) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
    }

    /**
     * The page in compiled form (app.guide.ComposeLambda kind 12): the path's plan detail description
     * drawn by this file's sections, each text keyed by the path's "_plan_detailpage_description_"
     * prefix (as the plan detail list keys them): the condition's video, the steps, what you will
     * gain, why you need it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(modifier: Modifier, config: PathConfig, info: PathInfoData, composer: Composer, changed: Int) =
        composer.callComposable {
            val page = config.contentConfig.pageConfig.planDetailPageDescription
            val prefix = info.path + "_plan_detailpage_description_"
            Column(modifier, verticalArrangement = Arrangement.spacedBy(24.dp)) {
                videoSection(Modifier, page.condition.localizeTitle(info.path), page.condition.conditionUrl)
                textListSection(Modifier, prefix, page.stepProgress.descList)
                youWillGainSection(Modifier, prefix, page.youWillGain.title, page.youWillGain.descList)
                whyYouNeedSection(Modifier, prefix, page.whyYouNeed.title, page.whyYouNeed.descList)
            }
        }
}
