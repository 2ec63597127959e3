package app.compose2

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.OnboardingViewModel
import app.units.OnboardingPage
import app.units.UnitValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import profile.Motivation

/*
 * The guide's step pages that TransitionRenderer (Java, GuideStepContent's indexes) draws in compiled form, each under the
 * facade its import names (activity.ActivityScreenKt, goal.GoalScreenKt, fade.FadeScreens, ...). The answers are the view
 * model's, as the guide's question pages read them: the main goal in bodyWeightSource, the age in activityLevelSource, the
 * activity level in activityLevelStored, the height in currentWeightValue and the weight in currentHeightSource (tenths).
 */
internal object GuideStepPages {
    /** The main goal (TransitionRenderer 5, route MainGoal): goalTypesFlow's goals; a tap chooses bodyWeightSource. */
    fun goal(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        StepChoices(modifier, "Main goal", viewModel.goalTypesFlow, viewModel.bodyWeightSource, onNext)
    }

    /** The activity level (TransitionRenderer 10): activityOptionsFlow's levels; a tap chooses activityLevelStored. */
    fun activity(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        StepChoices(modifier, "Activity level", viewModel.activityOptionsFlow, viewModel.activityLevelStored, onNext)
    }

    /** The age (TransitionRenderer 13): the stored age (or the default one) with minus and plus; Continue keeps it. */
    fun age(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        val age by viewModel.activityLevelFlow.collectAsState()
        val shown = age ?: app.user.UserPrefs.getAgeOrDefault()
        StepPage(modifier, "Age", true, { viewModel.activityLevelSource.value = shown; onNext() }) {
            Text(text = shown.toString(), color = Color.Black, fontSize = 32.sp)
            StepRow("-", false) { viewModel.activityLevelSource.value = (shown - 1).coerceAtLeast(1) }
            StepRow("+", false) { viewModel.activityLevelSource.value = shown + 1 }
        }
    }

    /** A part transition (TransitionRenderer 11): the questionnaire's parts (pageFlow), those up to [stage] marked. */
    fun parts(stage: OnboardingPage, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) =
        composer.callComposable {
            val pages by viewModel.pageFlow.collectAsState()
            StepPage(modifier, stage.name, true, onNext) {
                pages.forEachIndexed { index, page -> StepRow("${index + 1}. ${page.name}", page.ordinal <= stage.ordinal) {} }
            }
        }

    /** The height (TransitionRenderer 12, route Height), in tenths of its unit: minus and plus a whole unit. */
    fun height(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        StepValue(modifier, "Height", viewModel.currentWeightValue, onNext)
    }

    /** The weight (TransitionRenderer's default), in tenths of its unit. */
    fun weight(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        StepValue(modifier, "Weight", viewModel.currentHeightSource, onNext)
    }

    /** The motivations (TransitionRenderer 4, route Motivate): several (selectedMotivations); a tap adds or removes one. */
    fun motivations(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        val chosen by viewModel.selectedMotivationsFlow.collectAsState()
        StepPage(modifier, "Motivation", true, onNext) {
            Motivation.entries.forEach { motivation ->
                StepRow(motivation.name, motivation in chosen) {
                    viewModel.selectedMotivations.value = if (motivation in chosen) chosen - motivation else chosen + motivation
                }
            }
        }
    }

    /** A statement step (the motivation and start pages, a question state's page, the plan's result): [title] over Continue. */
    fun statement(title: String, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        StepPage(modifier, title, true, onNext) {}
    }

    /** The plan being made (TransitionRenderer 2, route CreatingPlan): a progress ring, then [onNext] on its own. */
    fun loading(composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        LaunchedEffect(Unit) {
            delay(1500)
            onNext()
        }
        Column((modifier ?: Modifier).fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = "Creating your plan", color = Color.Black, fontSize = 24.sp)
            CircularProgressIndicator()
        }
    }
}

/** A step page: [title] over [content], then Continue (live once [canContinue]). */
@Composable
private fun StepPage(modifier: Modifier?, title: String, canContinue: Boolean, onNext: () -> Unit, content: @Composable () -> Unit) {
    Column((modifier ?: Modifier).fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = title, color = Color.Black, fontSize = 24.sp)
        content()
        Text(
            text = "Continue",
            modifier = Modifier.fillMaxWidth()
                .background(if (canContinue) Color(0xFFF0003A) else Color.LightGray, RoundedCornerShape(8.dp))
                .clickable(enabled = canContinue) { onNext() }
                .padding(16.dp),
            color = Color.White,
            fontSize = 16.sp,
        )
    }
}

/** A step's row: marked when [chosen]; a tap calls [onClick]. */
@Composable
private fun StepRow(label: String, chosen: Boolean, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier.fillMaxWidth()
            .background(if (chosen) Color(0xFFF0003A) else Color(0xFFF2F2F2), RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(16.dp),
        color = if (chosen) Color.White else Color.Black,
        fontSize = 16.sp,
    )
}

/** A one-answer step over [source] and its [optionsFlow]: Continue once one is chosen. */
@Composable
private fun <T> StepChoices(modifier: Modifier?, title: String, optionsFlow: StateFlow<List<T>>, source: MutableStateFlow<T>, onNext: () -> Unit) {
    val options by optionsFlow.collectAsState()
    val chosen by source.collectAsState()
    StepPage(modifier, title, chosen != null, onNext) {
        options.forEach { option -> StepRow(option.toString(), option == chosen) { source.value = option } }
    }
}

/** A measured answer's step: the value (tenths shown as a decimal) with minus and plus a whole unit. */
@Composable
private fun StepValue(modifier: Modifier?, title: String, source: MutableStateFlow<UnitValue>, onNext: () -> Unit) {
    val value by source.collectAsState()
    StepPage(modifier, title, true, onNext) {
        Text(text = "${value.value / 10f}", color = Color.Black, fontSize = 32.sp)
        StepRow("-", false) { source.value = value.copy(value = (value.value - 10).coerceAtLeast(10)) }
        StepRow("+", false) { source.value = value.copy(value = value.value + 10) }
    }
}
