@file:JvmName("QuestionScreenKt")

package question

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages
import app.compose2.Question2
import app.compose2.QuestionBellyType
import app.compose2.QuestionHipsType
import app.compose2.QuestionLegType

/**
 * A guide step's question page in compiled form (app.compose2.TransitionRenderer 6-8): the options question of the page's
 * route (belly, hips, legs: OnboardingNavHost registers each under its questionName), else the question's label over Continue.
 */
@Suppress("UNUSED_PARAMETER")
fun QuestionScreen(modifier: Modifier?, flag: Boolean, question: Question2, viewModel: OnboardingViewModel, onNext: () -> Unit, composer: Composer, changed: Int) =
    listOf(QuestionBellyType.BELLY_TYPE, QuestionHipsType.HIPS_TYPE, QuestionLegType.LEG_TYPE).firstOrNull { it.questionName == question.label }
        ?.let { GuideStepPages.options(it, viewModel, composer, modifier, onNext) } ?: GuideStepPages.statement(question.label, composer, modifier, onNext)
