package life.enerjoy.justfit.lanvafen.appserver.body

import app.billing5.AssetData
import app.model.AccountInfoData
import app.model.PathInfoData
import app.boost.recipe.RecipeSet
import ma.b_2

/**
 * Every field is nullable and defaults to null, so callers must null-check rights and each nested
 * list.
 */
data class LoginResponseV2(
    @b_2("rights")
    val rights: Rights? = null,
) {
    data class Rights(
        @b_2("paths")
        val pathList: List<PathInfoData>? = null,

        @b_2("boosts")
        val boosts: Boosts? = null,

        @b_2("assets")
        val assets: List<AssetData>? = null,

        @b_2("account_info")
        val accountInfo: AccountInfoData? = null,

        @b_2("extra_info")
        val extraInfo: Map<String, Any?>? = null,
    ) {
        /**
         * trainings is tagged with two names, "training" and "boost_list".
         */
        data class Boosts(
            @b_2("boost_onboarding")
            val onboarding: BoostOnboarding? = null,

            @b_2(value = "training", alternate = ["boost_list"])
            val trainings: List<BoostTraining>? = null,

            @b_2("recipes")
            val recipes: List<RecipeSet>? = null,
        )
    }
}
