package com.bumptech.glide

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.workout.Workout
import workout.SectionType
import workout.WorkoutAction
import workout.WorkoutSection

// The workout's fields as ComposeParcelUtils' detail page (WorkoutHeader, WorkoutDetailScreen) reads them.

/** The header's second, highlighted title part: the scheme's name. */
val Workout.subtitle: String get() = schemeName

/** Seconds. */
val Workout.duration: Int get() = exerciseDuration

val Workout.calories: Int get() = exerciseCal

/** The level codes (1..5) the header's level text takes the first of. */
val Workout.levels: List<Int> get() = listOf(exerciseLevelInt)

/** The category codes (the workout's body parts) the header's category text takes the first of. */
val Workout.categories: List<Int> get() = exerciseParts

/** Each set as one numbered round of its actions (sets carry no warm-up / cool-down kind: SetType has only exercise). */
val Workout.sections: List<WorkoutSection>
    get() = sets.map { set -> WorkoutSection(SectionType.round, set.actions.map { WorkoutAction(it) }) }

/** How far the list has scrolled past its first [distancePx] pixels, 0..1 (1 once the header has scrolled away). */
@Composable
fun collapseFraction(listState: LazyListState, distancePx: Int): Float {
    val fraction by remember(listState, distancePx) {
        derivedStateOf {
            if (listState.firstVisibleItemIndex > 0) 1.0f
            else listState.firstVisibleItemScrollOffset / distancePx.toFloat()
        }
    }
    return fraction
}
