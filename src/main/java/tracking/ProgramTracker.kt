package tracking

/** The SDK's program tracker as the session controller uses it: told when an event was blocked (sending off or skipped). */
interface ProgramTracker {
    fun reportBlocked()
}
