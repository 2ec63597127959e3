package app.guide

import M0.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.Workout
import app.workout.card.WorkoutCard
import com.bumptech.glide.c_2
import life.enerjoy.justfit.R
import androidx.compose.runtime.Composer
import app.achievement.ui.AchievementRecord
import app.achievement.ui.ItemAdapter
import app.feature.workout.WorkoutSettingsViewModel
import androidx.lifecycle.ViewModelProvider
import life.enerjoy.justfit.feature.workout.ui.main.WorkoutListFragment

/*
 * Composables that app.guide.ComposeLambda calls in compiled form (composer and changed flags last) and that their
 * classes hold only in source form, written beside their caller.
 */

/** Kind 26: one achievement row of the list is the adapter's renderItem (the same item and click). */
@Suppress("UNUSED_PARAMETER")
internal fun ItemAdapter.achievementItem(item: AchievementRecord, onClick: (Any?) -> Unit, composer: Composer, changed: Int) =
    composer.callComposable { renderItem(item, onClick) }

/** Kind 27: the workout list page's settings (the page's own WorkoutSettingsViewModel, made on first use). */
internal val WorkoutListFragment.settingsViewModel: Lazy<WorkoutSettingsViewModel>
    get() = lazy { ViewModelProvider(this)[WorkoutSettingsViewModel::class.java] }

/** Kind 27: where the workout list page was opened from (its "from page" argument). */
internal val WorkoutListFragment.workoutSource: String
    get() = fromPage

/**
 * The last kind: a workout offered for a plan: its card, the go-on button ([onPlanCreated]) and the close word, which
 * answers [onClose] with false (nothing was created). Nothing builds this kind or names the page.
 */
@Suppress("UNUSED_PARAMETER")
fun c_2.c(workout: Workout, onPlanCreated: () -> Unit, onClose: (Boolean) -> Unit, composer: Composer, changed: Int) =
    composer.callComposable {
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            WorkoutCard(Modifier.fillMaxWidth(), workout, onPlanCreated, composer, 0)
            Button(onClick = onPlanCreated, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.continue_text))
            }
            TextButton(onClick = { onClose(false) }, modifier = Modifier.fillMaxWidth()) { Text("Close") }
        }
    }
