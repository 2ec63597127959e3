package app.format

/** Numbers as the quiz summary's stat cards show them (LambdaDispatcher kind 17: the BMI, already rounded to one decimal). */
object NumberFormats {
    @JvmStatic
    fun format(value: Float): String = value.toString()
}
