package app.compose

import androidx.compose.runtime.Composer
import app.ui.workout2.WorkoutComposables
import exercise.ExerciseEntry

/** One exercise row under the name ComposeLambda's last kind calls: WorkoutComposables.ExerciseRow. */
fun WorkoutComposables.Companion.ExerciseItem(entry: ExerciseEntry, composer: Composer, changed: Int) =
    ExerciseRow(entry, composer, changed)
