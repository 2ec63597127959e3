/*
 * Gson response body holding the PathConfig read from the "config" key.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class OnboardingConfigResponseBody(
    @SerializedName("config")
    val config: PathConfig,
)
