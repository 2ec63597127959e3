package app.ui.graphics

import app.workout.review.SparkPose

/** The pose's vertical offset in dp (DrawingFunction variant 6 moves the layer by it). */
val SparkPose.dy: Float get() = offsetY
