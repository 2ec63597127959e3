// Library name: Kotlin's COROUTINE_SUSPENDED marker as compiled coroutine bodies read it.
package app.markers

object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
