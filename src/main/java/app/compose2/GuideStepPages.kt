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
import app.guide3.OnboardingSelectionHandler
import app.workout.BodyPart
import app.guide.ui2.GuideUiUtils
import androidx.compose.ui.res.stringResource
import life.enerjoy.justfit.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import profile.Motivation

/*
 * The guide's step pages that TransitionRenderer (Java, GuideStepContent's indexes) draws in compiled form, each under the
 * facade its import names (activity.ActivityScreenKt, goal.GoalScreenKt, fade.FadeScreens, ...); each draws the page of the
 * route that OnboardingNavActions registers for its index (whatever the facade's name). A tap hands the answer to the guide's
 * answer handler (app.guide3.OnboardingSelectionHandler), which stores it and emits it into the view model's source, where
 * the page reads it: the main goal in bodyWeightSource, the focus areas in bodyHeightSource, the height in currentWeightValue,
 * the weight in currentHeightSource and the goal weight in goalWeightSource (tenths).
 */
internal object GuideStepPages {
    /** The main goal (TransitionRenderer 5, route MainGoal): goalTypesFlow's goals; a tap answers it (bodyWeightSource). */
    fun goal(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        StepChoices(modifier, "Main goal", viewModel.goalTypesFlow, viewModel.bodyWeightSource, onNext, OnboardingSelectionHandler(viewModel, 16))
    }

    /**
     * The focus areas (TransitionRenderer 10, route FocusArea, whose action hands on the FocusArea question): several body
     * parts (focusParts); a tap adds or takes out one.
     */
    fun focusAreas(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        val chosen by viewModel.focusParts.collectAsState()
        StepPage(modifier, stringResource(R.string.guide_question_title_2), chosen.isNotEmpty(), onNext) {
            BodyPart.entries.forEach { part -> StepRow(GuideUiUtils.getFocusAreaTitle(part), part in chosen) { OnboardingSelectionHandler(viewModel, 9).invoke(part) } }
        }
    }

    /** A part transition (TransitionRenderer 11): the questionnaire's parts (pageFlow), those up to [stage] marked. */
    fun parts(stage: OnboardingPage, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) =
        composer.callComposable {
            val pages by viewModel.pageFlow.collectAsState()
            StepPage(modifier, stringResource(stage.titleRes), true, onNext) {
                pages.forEachIndexed { index, page -> StepRow("${index + 1}. ${stringResource(page.titleRes)}", page.ordinal <= stage.ordinal) {} }
            }
        }

    /**
     * The height (TransitionRenderer 12, route Height), in tenths of its unit: minus and plus a whole unit, under the first
     * commit's height question title (app.guide3.GuideContentLambda's height page).
     */
    fun height(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        val value by viewModel.currentWeightValue.collectAsState()
        StepValue(modifier, stringResource(R.string.guide_questionHeight), value, onNext, OnboardingSelectionHandler(viewModel, 13))
    }

    /** The weight (TransitionRenderer 13, route Weight), in tenths of its unit. */
    fun weight(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        val value by viewModel.currentHeightSource.collectAsState()
        StepValue(modifier, "Weight", value, onNext, OnboardingSelectionHandler(viewModel, 5))
    }

    /** The goal weight (TransitionRenderer 14, route GoalWeight): goalWeightSource, the weight until a goal is set. */
    fun goalWeight(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        val goal by viewModel.goalWeightSource.collectAsState()
        val weight by viewModel.currentHeightSource.collectAsState()
        StepValue(modifier, "Goal weight", goal ?: weight, onNext, OnboardingSelectionHandler(viewModel, 11))
    }

    /** The motivations (TransitionRenderer 4, route Motivate): several (selectedMotivations); a tap adds or removes one. */
    fun motivations(viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) = composer.callComposable {
        val chosen by viewModel.selectedMotivationsFlow.collectAsState()
        StepPage(modifier, "Motivation", true, onNext) {
            Motivation.entries.forEach { motivation -> StepRow(motivation.name, motivation in chosen) { OnboardingSelectionHandler(viewModel, 17).invoke(motivation) } }
        }
    }

    /**
     * An options question's step (belly, hips, legs: TransitionRenderer 6-8): its title and options (app.guide3.ItemRenderer's
     * GuideSelection rows, the chosen one by key); a tap goes to the first commit's answer handler (account.login.ComposeLambda
     * 12: saved under the question and shown chosen), Continue once answered.
     */
    fun options(question: Question, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit) =
        composer.callComposable {
            val answer = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
            val handler = account.login.ComposeLambda(viewModel, question, answer, 12)
            StepPage(modifier, stringResource(question.titleRes), answer.value != null, onNext) {
                ItemRows(6, question.options, answer.value) { option: Any? -> handler(option) }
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

/** A one-answer step over [source] and its [optionsFlow]: a tap hands the option to the guide's answer handler [answer]. */
@Composable
private fun <T> StepChoices(
    modifier: Modifier?, title: String, optionsFlow: StateFlow<List<T>>, source: StateFlow<T>, onNext: () -> Unit, answer: (T) -> Unit,
) {
    val options by optionsFlow.collectAsState()
    val chosen by source.collectAsState()
    StepPage(modifier, title, chosen != null, onNext) {
        options.forEach { option -> StepRow(option.toString(), option == chosen) { answer(option) } }
    }
}

/**
 * A measured answer's step: the [value] (tenths shown as a decimal) with minus and plus a whole unit, each handed to the
 * guide's answer handler [answer], which stores it and hands it back.
 */
@Composable
private fun StepValue(modifier: Modifier?, title: String, value: UnitValue, onNext: () -> Unit, answer: (UnitValue) -> Unit) {
    StepPage(modifier, title, true, onNext) {
        Text(text = "${value.value / 10f}", color = Color.Black, fontSize = 32.sp)
        StepRow("-", false) { answer(value.copy(value = (value.value - 10).coerceAtLeast(10))) }
        StepRow("+", false) { answer(value.copy(value = value.value + 10)) }
    }
}
