/*
 * Fills a lazy list for one boost: a cover item with its image, name and subtitle, then an info
 * row with level and duration. After that come the program's workouts, or a spinner while the
 * program is null and still loading. Every text falls back to an empty string when the boost's
 * detail or detail page is missing. BoostDetailKt lets callers that pass arguments in compiled
 * form reach the page's composables: each method runs the call inside composer.callComposable and
 * ignores the changed flags.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.workout.Workout
import app.workout4.WorkoutSelectViewModel
import coil.compose.rememberAsyncImagePainter
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining
import M0.callComposable

/**
 * The boost detail page's list (boostDetailScreen): the cover with the boost's name and subtitle, its level and duration
 * (infoSection: Level, Duration in minutes), then the program's workouts, each opening that workout
 * (WorkoutSelectViewModel.emitWorkout, under the boost's name as its group, as BoostDetailActions 1 reads it); a spinner
 * while the program loads.
 */
fun LazyListScope.boostDetailItems(
    boost: BoostTraining,
    program: Workout?,
    workoutRouteModel: WorkoutSelectViewModel,
    state: BoostDetailScreenUiState,
) {
    // Null when the boost has no detail or no detail page; the cover image, level and duration
    // then read null and use their fallbacks.
    val page = boost.detail?.detailPage
    // Fixed keys keep the cover, info and loading items' identity across recompositions of the
    // list.
    item(key = "cover") {
        Column {
            Image(
                painter = rememberAsyncImagePainter(page?.coverImage),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(300.dp),
            )
            Text(
                text = boost.detail?.boostName ?: "",
                fontSize = 24.sp,
                color = Color(0xFF120C3A),
                modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
            )
            Text(
                text = boost.detail?.subTitle ?: "",
                fontSize = 14.sp,
                color = Color.Black.copy(alpha = 0.5f),
                modifier = Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp),
            )
        }
    }
    item(key = "info") {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            infoSection(R.drawable.ic_plan_card_level, R.string.body_item_renderer_label, page?.level ?: "", Modifier.weight(1f))
            // The duration fills R.string.plan_duration's format argument as given; with no
            // duration, the box shows an empty value instead of a formatted one.
            infoSection(R.drawable.ic_plan_card_time, R.string.lazy_item_content2_stat_item_2, page?.duration?.let { stringResource(R.string.plan_duration, it) } ?: "", Modifier.weight(1f))
        }
    }
    // A null program ends the list after the info row. The spinner item is added only while
    // state.isLoading, so a finished load with no program leaves the list at two items.
    if (program == null) {
        if (state.isLoading) {
            item(key = "loading") {
                Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
        return
    }
    // Each row is keyed by workout id. A tap hands the workout and the boost's name, or an empty
    // string when there is none, to emitWorkout.
    items(program.workouts, key = { it.id }) { workout ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { workoutRouteModel.emitWorkout(workout, boost.detail?.boostName ?: "") }
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image and the text column split the row 35 to 65 by weight.
            Image(
                painter = rememberAsyncImagePainter(workout.backgroundUrl),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.height(64.dp).weight(0.35f),
            )
            Column(modifier = Modifier.weight(0.65f).padding(start = 12.dp)) {
                Text(text = workout.name, fontSize = 15.sp, color = Color(0xFF120C3A))
                // Shows the duration value divided by 60, followed by min, then the calories.
                Text(
                    text = "${workout.exerciseDuration / 60} min · ${workout.exerciseCal} kcal",
                    fontSize = 12.sp,
                    color = Color.Black.copy(alpha = 0.5f),
                )
            }
        }
    }
}

/**
 * The page's composables in compiled form, as app.compose.LambdaDispatcher and ComposableLambda / ScreenCallbackLambda
 * (Java) call them: the arguments in their order, then the composer and the changed flags.
 */
object BoostDetailKt {
    /**
     * A null modifier becomes the plain Modifier before the page composable is called.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun boostDetailScreen(
        boost: BoostTraining,
        onBack: () -> Unit,
        modifier: Modifier?,
        workoutRouteModel: WorkoutSelectViewModel,
        boostDetailViewModel: BoostDetailViewModel,
        composer: Composer,
        changed: Int,
    ) = composer.callComposable {
        app.screens.boostDetailScreen(boost, onBack, modifier ?: Modifier, workoutRouteModel, boostDetailViewModel)
    }

    /**
     * The parameters arrive with changed between the label and the composer; the call passes them
     * on in the page's order, with content before modifier.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun infoSection(painter: Int, contentDescription: Int, changed: Int, composer: Composer, modifier: Modifier, content: String) =
        composer.callComposable { app.screens.infoSection(painter, contentDescription, content, modifier) }
}

