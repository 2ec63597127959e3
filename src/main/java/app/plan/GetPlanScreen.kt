package app.plan

import M0.callComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.OnboardingViewModel
import app.guide2.ToggleButton
import life.enerjoy.justfit.R

/**
 * The guide's last page, "GetPlan" (app.compose2.ScreenRenderer 0 calls it in compiled form: changed, view model, composer,
 * modifier, click, flag): the plan is ready, and its button runs [onClick]. [viewModel] and [showBack] are the page's, held
 * for it.
 */
fun GetPlanScreen(changed: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onClick: () -> Unit, showBack: Boolean) =
    composer.callComposable {
        Column(
            (modifier ?: Modifier).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.start_your_plan), Modifier.padding(top = 48.dp), fontSize = 26.sp)
            ToggleButton(modifier = Modifier.fillMaxWidth(), enabled = true, textRes = R.string.start_your_plan, onClick = onClick)
        }
    }
