/*
 * A FrameState variant that carries only a title string.
 */
package app.workout.review

class TitleItem(val title: String) : FrameState()
