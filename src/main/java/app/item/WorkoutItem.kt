package app.item

import activity.template.ActivityTemplateConfig.LandingContent.WorkoutCover

// Workout-Items
data class WorkoutItem(val index: Int, val data: WorkoutCover): Item()
