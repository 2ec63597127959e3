package app.plan

import app.focus.focusAreasText
import app.workout.BodyPart

/**
 * The body parts a plan focuses on, from their ids (the plan detail page's focus areas: app.detail.DetailScreen):
 * [label] is their titles in one line, comma-separated, as the plan rows title them. Unknown ids are dropped.
 */
class FocusArea(val parts: List<BodyPart>) {
    val label: String get() = focusAreasText(parts)

    companion object {
        @JvmStatic
        fun fromList(ids: List<Int>): FocusArea = FocusArea(BodyPart.fromList(ids))
    }
}
