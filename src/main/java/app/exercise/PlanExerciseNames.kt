package app.exercise

import achievement.Achievement

/** The badge's name on its share sheet (PlanLoadingContent's badge kind): the text the badge is shown by. */
fun Achievement.badgeName(): String = displayText

/** When the badge was won (PlanLoadingContent's badge kind): its timestamp. */
val Achievement.achievedAt: Long get() = timestamp

/** A weight in kilograms, whatever unit it was given in (PlanGuideCard's calorie estimate): app.weight.weightInKg. */
fun app.beatmap.CursorUtil.Companion.toKilograms(weight: app.units.UnitValue): Float = app.weight.weightInKg(weight)
