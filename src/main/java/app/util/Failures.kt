package app.util

/** The failure for an element that a loop meets but has no case for (PlanSuspendTask task 5: a registered preload source). */
object Failures {
    @JvmStatic fun unexpectedElement(iterator: Iterator<*>): Throwable =
        IllegalStateException("Unexpected element: " + iterator.next())
}
