/*
 * Carries a reply's status code, which stays -1 when the key is absent.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class TrainingPlanMeta(

    @SerializedName("code")
    val code: Int = -1

)
