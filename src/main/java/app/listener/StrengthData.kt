/*
 * Describes one strength level by its min-to-max range and a text.
 */
package app.listener

data class StrengthData(val min: Float, val max: Float, val type: StrengthLevel, val desc: String)
