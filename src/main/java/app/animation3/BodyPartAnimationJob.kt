/*
 * Animates one body-part layer to fully on or fully off. The case number picks a BodyPart, and
 * when the job runs in a coroutine it drives the Animatable to 1.0f if that part is among the
 * selected parts, or to 0.0f otherwise.
 */
package app.animation3

import kotlinx.coroutines.CoroutineScope
import app.workout.BodyPart
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import animation.d

class BodyPartAnimationJob(
    private val selectedParts: Set<BodyPart>,
    private val animatable: Animatable<Float, *>,
    private val animationSpec: AnimationSpec<Float>,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {
    /** The compiled-coroutine form that LevelUpdater calls: its continuation slot is not used. */
    constructor(
        selectedParts: Set<BodyPart>,
        animatable: Animatable<Float, *>,
        animationSpec: AnimationSpec<Float>,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
        caseId: Int,
    ) : this(selectedParts, animatable, animationSpec, caseId)

    /**
     * Case 5 maps to Arms just like case 0, while any unlisted case, such as 4 or a negative
     * number, falls through to FullBody.
     */
    private val part: BodyPart = when (caseId) {
        0, 5 -> BodyPart.Arms
        1, 6 -> BodyPart.Abs
        2    -> BodyPart.Butt
        3, 8 -> BodyPart.Legs
        7    -> BodyPart.Chest
        else -> BodyPart.FullBody
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val target = if (selectedParts.contains(part)) 1.0f else 0.0f
        animatable.d(target, animationSpec)
    }
}
