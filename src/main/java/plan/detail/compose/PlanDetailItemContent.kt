/*
 * Chooses one plan-detail block by section number and fills it from the detail page config in
 * response. Three of the branches pass HelpSections a location key built from detailSource.path,
 * together with text points. Section 2 instead renders the whole PlanDetailCard from both inputs.
 */
package plan.detail.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.help.HelpSections
import app.help.PlanDetailCard
import app.model.PathInfoData
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

// section: 0 = text list, 1 = "you will gain", 2 = plan detail card, any other value = "why you need"
@Composable
fun PlanDetailItemContent(response: PathConfig, detailSource: PathInfoData, section: Int) {
    when (section) {
        0 -> {
            // The location is the path followed by a fixed suffix, so path "abc" gives
            // "abc_plan_detailpage_description_". The textList, youWillGain and whyYouNeed
            // sections all use this same key.
            HelpSections.textListSection(
                location = detailSource.path + "_plan_detailpage_description_",
                points = response.contentConfig.planContent.detailPage.textList.points,
            )
        }
        1 -> {
            HelpSections.youWillGainSection(
                location = detailSource.path + "_plan_detailpage_description_",
                finalStatement = response.contentConfig.planContent.detailPage.youWillGain.summary,
                points = response.contentConfig.planContent.detailPage.youWillGain.points,
            )
        }
        2 -> {
            // Gets the raw response and source rather than extracted strings.
            PlanDetailCard(Modifier, response, detailSource)
        }
        else -> {
            HelpSections.whyYouNeedSection(
                location = detailSource.path + "_plan_detailpage_description_",
                desc = response.contentConfig.planContent.detailPage.whyYouNeed.summary,
                points = response.contentConfig.planContent.detailPage.whyYouNeed.points,
            )
        }
    }

}
