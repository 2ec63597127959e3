package life.enerjoy.justfit.feature.workout.ui

import Se.ProfileViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The done page's score screen (WorkoutDoneLossWeightReviewFragment): five stars that show the view model's score; a tap
 * sets the score and tells the page (onScoreChange shows its submit button).
 */
@Composable
fun WorkoutDoneReviewScreen(viewModel: ProfileViewModel, onScoreChange: () -> Unit) {
    val score by viewModel.score.collectAsState()
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        for (star in 1..ProfileViewModel.MAX_SCORE) {
            Text(
                text = "★",
                fontSize = 40.sp,
                color = if (star <= score) Color(0xFFFFB400) else Color(0xFFD9D9D9),
                modifier = Modifier.clickable {
                    viewModel.setScore(star)
                    onScoreChange()
                },
            )
        }
    }
}
