package plan.detail.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.AccountInfoData
import app.model.PathInfoData
import app.style.AppTextStyles
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

/**
 * The plan detail list's account block (PlanDetailLazyColumnContent): the plan's name for the user, then the answers the
 * plan was made from (name, age, BMI, target weight, body type), each only when the account holds it.
 */
@Composable
fun AccountInfoSection(response: PathConfig, sectionData: AccountInfoData) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = response.contentConfig.pageConfig.planDetailPageDescription.planName,
            color = Color.Black,
            fontSize = 18.sp,
            style = AppTextStyles.bold
        )
        val rows = listOfNotNull(
            sectionData.enterName.takeIf { it.isNotEmpty() },
            sectionData.age.takeIf { it > 0 }?.toString(),
            sectionData.bmi.takeIf { it > 0.0 }?.let { stringResource(R.string.bmi_measurement_label) + " " + it },
            sectionData.targetWeight.takeIf { it > 0.0 }?.toString(),
            sectionData.bodyType.takeIf { it.isNotEmpty() },
        )
        rows.forEach { row ->
            Text(text = row, color = Color(76, 76, 76, 255), fontSize = 14.sp, style = AppTextStyles.medium)
        }
    }
}

/**
 * The plan detail list's optional description block (PlanDetailLazyColumnContent, shown only for a non-empty
 * [description], the user's pain areas as text): the detail page's condition title for this path over the description.
 */
@Composable
fun ContentLazyColumn(response: PathConfig, detailSource: PathInfoData, description: String) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = response.contentConfig.pageConfig.planDetailPageDescription.condition.localizeTitle(detailSource.path),
            color = Color.Black,
            fontSize = 18.sp,
            style = AppTextStyles.bold
        )
        Text(text = description, color = Color(76, 76, 76, 255), fontSize = 14.sp, style = AppTextStyles.medium)
    }
}
