/*
 * Pairs a wheel's selected position with the display text built for it.
 */
package wheel

data class WheelSelectedData(
    val position: Int,
    val value: String
)
