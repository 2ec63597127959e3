/*
 * Draws a tappable workout card as one column: the workout's background image, its bold name, then
 * its length in whole minutes. A tap anywhere in the column calls onClick, and the caller's
 * modifier is applied before the click handling.
 */
package app.workout.card

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.workout.Workout
import coil.compose.AsyncImage
import kotlin.math.roundToInt

/**
 * A workout's card in compiled form (app.guide.ComposeLambda kind 28): the workout's picture, its name and its length in
 * minutes (exerciseDuration is in seconds); a tap calls [onClick].
 */
@Suppress("UNUSED_PARAMETER")
fun WorkoutCard(modifier: Modifier, workout: Workout, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.callComposable {
        Column(modifier.clickable { onClick() }) {
            // The image fills the card's width at 16:9 and is cropped to fit, so its height
            // follows the width.
            AsyncImage(
                model = workout.backgroundUrl,
                contentDescription = workout.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(12.dp)),
            )
            // The plain name is shown here, not the parrot key from nameResolved.
            Text(workout.name, Modifier.padding(top = 8.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The seconds are divided as a float and rounded to the nearest minute, e.g. 90 s
            // gives 1.5, which rounds to 2 min, and 0 gives 0 min.
            Text("${(workout.exerciseDuration / 60f).roundToInt()} min", fontSize = 13.sp)
        }
    }
