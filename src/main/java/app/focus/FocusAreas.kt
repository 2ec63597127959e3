package app.focus

import app.util11.SharedUtils
import app.workout.BodyPart

/** The chosen focus parts as one line of their titles, comma-separated (the plan-loading row of the focus areas). */
fun focusAreasText(parts: List<BodyPart>): String =
    parts.joinToString(", ") { SharedUtils.getExercisePartTitle(it, true) }
