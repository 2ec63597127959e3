package kd

/** The object whose d AutoLoginDestination kind 21 reads before it opens the "CustomTracker" store. */
object c_2 {
    @JvmField
    val d: Any? = null
}
