/*
 * Holds the numeric "code" read from a response's "meta" object.
 */
package workout.remote

import com.google.gson.annotations.SerializedName

data class MetaInfo(
    @SerializedName("code") val code: Int
)
