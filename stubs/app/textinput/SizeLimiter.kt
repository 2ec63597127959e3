// Stands in for compose-foundation's internal text-field minimum-size node as app.screens.MultiLambda kind 12 reads it: the
// size (packed IntSize: width high, height low) that the field's minimum width and height are raised to. Nothing in the
// app makes one.
package app.textinput

class SizeLimiter(@JvmField var maxSize: Long)
