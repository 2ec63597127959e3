package app.model

import ma.b

/**
 * With defaults, validSeconds is 0 and statusV2 null, so an instance is neither valid nor paused.
 */
data class PathInfoData(
    @b("bp_sub_id") val subId: String = "",
    @b("path") val path: String = "",
    @b("path_name") val pathName: String? = null,
    @b("program_id") val programId: String = "",
    @b("main_goal") val mainGoal: String = "",
    @b("onboarding") val onBoarding: Boolean = false,
    @b("valid_seconds") val validSeconds: Long = 0L,
    @b("status_v2") val statusV2: String? = null
) {
    /**
     * Only an exact, case-sensitive "paused" counts.
     */
    val isPaused: Boolean
        get() = statusV2 == "paused"

    // Valid while time remains, or when expired but paused
    val isValid: Boolean
        get() = validSeconds > 0 || (validSeconds <= 0 && statusV2 == "paused")

    companion object {
        /** The path entry as its own copy (SuspendBlock's else-branch rebuilds the program's path list from these). */
        @JvmStatic
        fun getPath(pathInfoData: PathInfoData): PathInfoData = pathInfoData.copy()
    }
}
