/*
 * A FrameState variant pairing a title with its titleParrotKey string.
 */
package app.workout.review

class TitleWithParrotKeyItem(
    val title: String,
    val titleParrotKey: String
) : FrameState()
