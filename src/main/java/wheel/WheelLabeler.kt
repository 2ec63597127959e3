package wheel

/**
 * [WheelFormatter] under the name that the plan's time-range wheels implement (ZeroCheckLabeler, StringValueHolder):
 * [label] gives an item's text, and the wheel reads it through formatItem.
 */
interface WheelLabeler : WheelFormatter {
    fun label(item: Any): String

    override fun formatItem(item: Any): String = label(item)
}
