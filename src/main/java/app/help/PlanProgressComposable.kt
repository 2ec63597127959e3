/*
 * Shows a bordered progress card: a title chosen from the ratio of current to total steps, one
 * randomly picked tip, and a ProgressRing. The ring's count comes from the first value of the
 * captured state, and the progress it shows is currentStep capped at that count. Reading
 * captured.value during composition makes the card recompose when that state changes.
 */
package app.help

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppTextStyles
import app.style.ColorPalette
import app.workout.ProgressRing
import kotlin.math.min

@Composable
fun PlanProgressComposable(currentStep: Int, totalSteps: Int, captured: MutableState<Pair<Int, Int>>) {
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .border(1.dp, Color(238, 238, 238), RoundedCornerShape(8.dp))
    ) {
        // This is float division: with totalSteps 0 the result is NaN for currentStep 0 and
        // Infinity otherwise, and either value fails every comparison below, so it reaches else.
        val progress = currentStep.toFloat() / totalSteps.toFloat()
        // Order matters here: 0 is checked first, so the range (0, 0.65] gets the second text and
        // exactly 1.0 gets the third; the rest, such as 3 of 4 = 0.75 or anything above 1, gets
        // the else text.
        val title = when {
            progress == 0.0f -> stringResource(2131952906)
            progress <= 0.65f -> stringResource(2131952907)
            progress == 1.0f -> stringResource(2131952909)
            else -> stringResource(2131952908)
        }
        Text(
            text = title,
            modifier = Modifier.padding(start = 21.dp, top = 15.dp, end = 20.dp),
            color = Color.Black,
            fontSize = 17.sp,
            style = AppTextStyles.emphasized
        )
        // One tip is picked at random and kept across recompositions
        val tipRes = remember {
            // With no keys, remember holds the pick until this card leaves composition; when the
            // card re-enters, a new tip is picked.
            listOf(
                2131952902,
                2131952903,
                2131952904,
                2131952905
            ).random()
        }
        Text(
            text = stringResource(tipRes),
            modifier = Modifier.padding(start = 21.dp, top = 3.dp, end = 20.dp),
            color = Color.Black,
            lineHeight = 17.sp,
            fontSize = 13.sp,
            style = AppTextStyles.secondary
        )
        // min keeps progress within count, so currentStep 9 with a count of 7 shows 7.
        ProgressRing(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 22.dp),
            count = captured.value.first,
            progress = min(currentStep, captured.value.first),
            levelNumberColor = Color(240, 240, 240),
            unitColor = ColorPalette.accent,
            progressNumber = 2131231533,
            unit = 2131231534,
            unitFontSize = 4f,
            numberFontSize = 16f,
            isDescNum = true
        )
    }
}
