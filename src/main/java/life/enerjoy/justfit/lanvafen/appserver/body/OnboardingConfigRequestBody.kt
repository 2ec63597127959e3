/*
 * Gson request body sending one required path string under "path".
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class OnboardingConfigRequestBody(
    @SerializedName("path")
    val path: String,
)
