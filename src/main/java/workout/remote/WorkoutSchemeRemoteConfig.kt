/*
 * Gson maps a scheme response: "meta" carries a status code, and "data" holds the WorkoutScheme
 * with its update flag and time.
 */
package workout.remote

import activity.template.WorkoutScheme
import com.google.gson.annotations.SerializedName

data class WorkoutSchemeRemoteConfig(
    @SerializedName("meta") val meta: Meta,
    @SerializedName("data") val data: Data
) {
    /**
     * Nested copy of MetaInfo's single code field, scoped to this response.
     */
    data class Meta(
        @SerializedName("code") val code: Int
    )

    data class Data(
        @SerializedName("scheme") val scheme: WorkoutScheme,
        @SerializedName("update") val update: Boolean,
        @SerializedName("update_time") val updateTime: Long
    )
}
