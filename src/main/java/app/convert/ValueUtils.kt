package app.convert

/** Numbers read back from a module's stored JSON; values that are not numbers give null. */
object ValueUtils {
    fun toIntOrNull(value: Any): Int? = (value as? Number)?.toInt()

    fun toDoubleOrNull(value: Any): Double? = (value as? Number)?.toDouble()
}
