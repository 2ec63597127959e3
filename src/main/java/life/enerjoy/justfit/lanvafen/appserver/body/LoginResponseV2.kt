/*
 * Gson model of a login response. It holds an optional rights block with paths, boosts, assets,
 * account info and an untyped extra map, and boosts split into onboarding, training and recipe
 * parts. Every field defaults to null, so keys absent from the JSON stay null at each level.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.billing5.AssetData
import app.model.AccountInfoData
import app.model.PathInfoData
import app.boost.recipe.RecipeSet
import com.google.gson.annotations.SerializedName

data class LoginResponseV2(
    @SerializedName("rights")
    val rights: Rights? = null,
) {
    data class Rights(
        @SerializedName("paths")
        val pathList: List<PathInfoData>? = null,

        @SerializedName("boosts")
        val boosts: Boosts? = null,

        @SerializedName("assets")
        val assets: List<AssetData>? = null,

        @SerializedName("account_info")
        val accountInfo: AccountInfoData? = null,

        @SerializedName("extra_info")
        val extraInfo: Map<String, Any?>? = null,
    ) {
        data class Boosts(
            @SerializedName("boost_onboarding")
            val onboarding: BoostOnboarding? = null,

            @SerializedName(value = "training", alternate = ["boost_list"])
            val trainings: List<BoostTraining>? = null,

            @SerializedName("recipes")
            val recipes: List<RecipeSet>? = null,
        )
    }
}
