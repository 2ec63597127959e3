@file:JvmName("QuestionScreenKt")

package question

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages
import app.compose2.Question2

/** A guide step's question page in compiled form (app.compose2.TransitionRenderer 6-8): the question's label over Continue. */
@Suppress("UNUSED_PARAMETER")
fun QuestionScreen(modifier: Modifier?, flag: Boolean, question: Question2, viewModel: OnboardingViewModel, onNext: () -> Unit, composer: Composer, changed: Int) =
    GuideStepPages.statement(question.label, composer, modifier, onNext)
