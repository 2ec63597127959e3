package app.guide2

import app.workout.review.DesignerSpark
import app.workout.review.FlameNode

/* The designer flame's values under the names AnimationLambda (sparks) and WaveDrawLambda (nodes) read them. */

val DesignerSpark.delay: Float get() = delaySeconds
val DesignerSpark.duration: Float get() = durationSeconds
val DesignerSpark.width: Float get() = widthDp
val DesignerSpark.height: Float get() = heightDp
val DesignerSpark.x: Float get() = xDp
val DesignerSpark.startY: Float get() = startYDp
val DesignerSpark.endY: Float get() = endYDp

/** The node's incoming control point (packed). */
val FlameNode.controlIn: Long get() = incoming

/** The node's outgoing control point (packed). */
val FlameNode.controlOut: Long get() = outgoing
