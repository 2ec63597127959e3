/*
 * Adds the plan detail screen's rows to a lazy list in a fixed order: card, day selector, account
 * info, why-you-need, text list, optional content and you-will-gain. The listState pair is shared
 * with the day selector.
 */
package plan.detail.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.model.AccountInfoData
import app.model.PathInfoData
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

fun LazyListScope.PlanDetailLazyColumnContent(response: PathConfig, detailSource: PathInfoData, description: String, sectionData: AccountInfoData, dayNumber:Int, listState: MutableState<Pair<Int, Int>>) {
    this.item {
        PlanDetailItemContent(response, detailSource, 2)
    }
    this.item {
        DaySelectorItem(requestedDay = dayNumber, dayScrollState = listState)
    }

    this.item {
        AccountInfoSection(response, sectionData)
    }

    this.item {
        PlanDetailItemContent(response, detailSource, 3)
    }

    this.item {
        PlanDetailItemContent(response, detailSource, 0)
    }
    // With an empty description this row is omitted, leaving six rows instead of seven.
    if (description.isNotEmpty())  {
        this.item {
            ContentLazyColumn(response, detailSource, description)
        }
    }

    this.item {
        PlanDetailItemContent(response, detailSource, 1)
    }
}
