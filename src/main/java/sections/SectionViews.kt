package sections

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nps.NpsViewModel
import app.nps2.NpsRatingAction
import app.style.ColorPalette

/** Sections of the NPS sheet in compiled form (app.nps.NpsItemLambda kind 0). */
object SectionViews {
    /**
     * The score question: the scores 0 to 10 in a row, the given one highlighted; a tap gives that score
     * (NpsRatingAction: the score, its band, and the first score opens the detail step).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun questionSection(modifier: Modifier?, viewModel: NpsViewModel, composer: Composer, changed: Int) = composer.callComposable {
        val scoreState = viewModel.scoreFlow.collectAsState()
        Row(
            modifier = (modifier ?: Modifier).fillMaxWidth().padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            for (score in 0..10) {
                val selected = scoreState.value == score
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .background(if (selected) ColorPalette.primary else Color(0xFFF2F2F2), CircleShape)
                        .clickable { NpsRatingAction(score, viewModel, scoreState).invoke() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = score.toString(), fontSize = 12.sp, color = if (selected) Color.White else ColorPalette.text)
                }
            }
        }
    }
}
