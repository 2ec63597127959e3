package workout.remote

import activity.template.WorkoutScheme
import serialization.JsonName

data class WorkoutSchemeRemoteConfig(
    @JsonName("meta") val meta: Meta,
    @JsonName("data") val data: Data
) {
    data class Meta(
        @JsonName("code") val code: Int
    )

    /**
     * Unlike WorkoutRemoteConfig.Data, the timestamp key here is "update_time", not
     * "last_modify_time".
     */
    data class Data(
        @JsonName("scheme") val scheme: WorkoutScheme,
        @JsonName("update") val update: Boolean,
        @JsonName("update_time") val updateTime: Long
    )
}
