package app.labels

/** The text shown for an answer's value on a stat card (app.compose.LambdaDispatcher kind 17: the goal): its name; none shows empty. */
object EnumLabels {
    @JvmStatic
    fun labelFor(value: Any?): String = (value as? Enum<*>)?.name ?: value?.toString().orEmpty()
}
