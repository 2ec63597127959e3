package screens

/** The screens' lifecycle listener that the application's start adds to ActivityStack once. */
class ScreenLifecycle {
    override fun equals(other: Any?): Boolean = other is ScreenLifecycle

    override fun hashCode(): Int = ScreenLifecycle::class.hashCode()
}
