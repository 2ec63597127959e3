/*
 * Pads Int items to two digits, so 7 becomes "07"; any non-Int item prints "00".
 */
package wheel

class TwoDigitFormatter : WheelFormatter {
    override fun formatItem(item: Any): String {
        val value = item as? Int ?: 0
        return String.format("%02d", value)
    }
}
