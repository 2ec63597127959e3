package app.compose2

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.OnboardingViewModel

/** Guide question pages in the compiled form ComposableSwitchLambda calls them: (defaults, view model, composer, modifier, onNext, flag). */
object GuideQuestionPages {
    /**
     * The WorkoutType question (kind 9): the view model's exercise-limit options as rows, the chosen one (exerciseLimitSource)
     * marked; a tap chooses it, and Continue, once one is chosen, hands on to [onNext].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ExerciseSection(
        defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
    ) = composer.callComposable {
        val options by viewModel.exerciseLimitOptionsFlow.collectAsState()
        val selected by viewModel.exerciseLimitFlow.collectAsState()
        Column(
            (modifier ?: Modifier).fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            options.forEach { option ->
                Text(
                    text = option.name,
                    modifier = Modifier.fillMaxWidth()
                        .background(if (option == selected) Color(0xFFF0003A) else Color(0xFFF2F2F2), RoundedCornerShape(8.dp))
                        .clickable { viewModel.exerciseLimitSource.value = option }
                        .padding(16.dp),
                    color = if (option == selected) Color.White else Color.Black,
                    fontSize = 16.sp,
                )
            }
            Text(
                text = "Continue",
                modifier = Modifier.fillMaxWidth()
                    .background(if (selected != null) Color(0xFFF0003A) else Color.LightGray, RoundedCornerShape(8.dp))
                    .clickable(enabled = selected != null) { onNext() }
                    .padding(16.dp),
                color = Color.White,
                fontSize = 16.sp,
            )
        }
    }
}

/**
 * A guide statement question page (ComposableSwitchLambda kinds 25 SeeYourself, 26 Rewards) in compiled form (modifier?,
 * flag, question, view model, onNext, composer, changed): the question's label over Continue, which hands on to [onNext].
 */
@Suppress("UNUSED_PARAMETER")
fun app.util9.AppUtils.QuestionCard(
    modifier: Modifier?, flag: Boolean, question: Question2, viewModel: OnboardingViewModel, onNext: () -> Unit, composer: Composer, changed: Int,
) = composer.callComposable {
    Column((modifier ?: Modifier).fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
        Text(text = question.toString(), color = Color.Black, fontSize = 24.sp)
        Text(
            text = "Continue",
            modifier = Modifier.fillMaxWidth().background(Color(0xFFF0003A), RoundedCornerShape(8.dp)).clickable { onNext() }.padding(16.dp),
            color = Color.White,
            fontSize = 16.sp,
        )
    }
}
