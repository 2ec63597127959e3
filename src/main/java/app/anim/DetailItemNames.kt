package app.anim

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.help.HelpSections
import app.style.AppTextStyles
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig.OnboardingControl.OnboardingDetailPage

/**
 * DetailItemBuilder's second item: the detail page's card ([label]: level and average duration) over its description's
 * steps ([icon]'s step progress), each step's text keyed by [key] (the page's "<on_pid>_detailpage_detailpage_description_"),
 * drawn with the help sections' text list.
 */
@Composable
fun HelpSections.actionButton(
    modifier: Modifier,
    key: String,
    label: OnboardingDetailPage.CardDescription,
    icon: OnboardingDetailPage.DetailPageDescription,
) {
    Column(modifier) {
        Text(
            text = listOf(label.levelLabel, label.averageDuration).filter { it.isNotEmpty() }.joinToString(" · "),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            color = Color.Black,
            fontSize = 16.sp,
            style = AppTextStyles.body,
        )
        app.help.textListSection(Modifier, key, icon.stepProgress.descList)
    }
}
