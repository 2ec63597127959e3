package app.animation3

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.workout.BodyPart

/** The body-part figure panels in the compiled form ActionCall restarts them with (modifier, parts, composer, changed). */
object BodyPartsComponents {
    /** The body figure whose parts fade in as they are chosen: StrokeDrawerKt (its restart is ActionCall variant 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BodyPartsPanel(modifier: Modifier, parts: Set<*>, composer: Composer, changed: Int) =
        StrokeDrawerKt(modifier, parts as Set<BodyPart>, composer, changed)
}

object SecondaryBodyPartsComponents {
    /**
     * ActionCall variant 1's panel: the guide curve's figure (curveSteps, StrokeDrawerKt's twin over a set of step
     * numbers). Nothing builds variant 1.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun BodyPartsPanel(modifier: Modifier, parts: Set<*>, composer: Composer, changed: Int) =
        composer.callComposable { curveSteps(modifier, parts as Set<Int>) }
}
