package app.catalog

import app.workout.BodyPart

/** The body parts a user picks as focus areas; FullBody stands for all of them (app.lambdas2.PlanSettingContent). */
object BodyParts {
    @JvmStatic
    fun allSelectableBodyParts(): List<BodyPart> = BodyPart.entries.filter { it != BodyPart.FullBody }
}
