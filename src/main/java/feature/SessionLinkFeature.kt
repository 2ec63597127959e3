package feature

/**
 * The switch that links a plan session to its plan and day ids (WorkoutSessionReference: the session context gets
 * pathId/programId only while it is on). No remote key for it is in the code, so it stays off, as the remote
 * switches' defaults do, until the app turns it on.
 */
object SessionLinkFeature {
    @Volatile
    var enabled: Boolean = false

    fun isEnabled(): Boolean = enabled
}
