package app.workout.review

/**
 * The pulse's animated values that PulseLayerBlock draws a layer with: its alpha (selectOutputIndex) and how far it has
 * moved, as the fraction of the block's offsetY (selectedIndex). A holder: its animation sets both.
 */
class SparkAlphaValue(
    @JvmField var selectOutputIndex: Float = 1f,
    @JvmField var selectedIndex: Float = 0f,
)
