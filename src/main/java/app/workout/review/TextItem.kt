/*
 * A FrameState variant carrying a single text string and nothing else.
 */
package app.workout.review

class TextItem(val text: String) : FrameState()
