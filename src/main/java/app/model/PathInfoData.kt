package app.model

import com.google.gson.annotations.SerializedName


/**
 * With defaults, validSeconds is 0 and statusV2 null, so an instance is neither valid nor paused.
 */
data class PathInfoData(
    @SerializedName("bp_sub_id") val subId: String = "",
    @SerializedName("path") val path: String = "",
    @SerializedName("path_name") val pathName: String? = null,
    @SerializedName("program_id") val programId: String = "",
    @SerializedName("main_goal") val mainGoal: String = "",
    @SerializedName("onboarding") val onBoarding: Boolean = false,
    @SerializedName("valid_seconds") val validSeconds: Long = 0L,
    @SerializedName("status_v2") val statusV2: String? = null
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
