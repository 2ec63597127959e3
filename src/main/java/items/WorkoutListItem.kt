package items

import workout.WorkoutAction
import workout.WorkoutSection

/** A row of the workout detail list (com.bumptech.glide.ComposeParcelUtils.WorkoutDetailScreen): a section's header or one action. */
sealed interface WorkoutListItem

/** A section's header row; round is the section's round number (0 = not numbered). */
data class SectionItem(val section: WorkoutSection, val round: Int) : WorkoutListItem

/** One action's row. */
data class ActionItem(val action: WorkoutAction) : WorkoutListItem
