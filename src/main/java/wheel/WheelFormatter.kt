package wheel

/** Gives the text that a wheel shows for one of its items. */
interface WheelFormatter {
    fun formatItem(item: Any): String
}
