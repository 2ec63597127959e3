/*
 * Maps a recipe-set boost from JSON and adapts it to BoostInfo, so it can be handled like other
 * boosts. Display text and the card image come from the nested Detail, and stay null when detail
 * is missing. Status flags compare the raw status strings, and translation keys are built from
 * boostId. The extension at the end returns the Detail only when a BoostInfo is a RecipeSet, and
 * null for any other kind.
 */
package app.boost.recipe

import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import life.enerjoy.justfit.lanvafen.appserver.body.BoostSceneType
import life.enerjoy.justfit.lanvafen.appserver.body.BoostType
import com.google.gson.annotations.SerializedName

/**
 * Two status fields are kept apart: status drives the purchase and subscription flags, while
 * statusV2 drives only the pause flag.
 */
data class RecipeSet(
    @SerializedName("boost_id") override val boostId: String = "",
    @SerializedName("asset_name") val assetName: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("status_v2") val statusV2: String? = null,
    @SerializedName("detail") val detail: Detail? = null,
    @SerializedName("valid_seconds") override val validSeconds: Long = 0L,
    @SerializedName("_boost_scene_type") override val boostSceneType: BoostSceneType = BoostSceneType.Normal,
) : BoostInfo() {

    /**
     * Always Recipe and written under _boost_type, so the JSON marks this boost's kind.
     */
    @SerializedName("_boost_type")
    private val boostType: BoostType = BoostType.Recipe

    override val cardImage: String? get() = detail?.cardImage

    override val subTitle: String? get() = detail?.subTitle
    /**
     * For example, boostId "abc" gives "fnnf_service=abc_sub_title", and an empty boostId still
     * yields a key.
     */
    override val subTitleKey: String get() = "fnnf_service=${boostId}_sub_title"

    override val boostName: String? get() = detail?.boostName
    override val boostNameKey: String get() = "fnnf_service=${boostId}_boost_name"

    override val isPaused: Boolean get() = statusV2 == "paused"
    override val isPurchased: Boolean get() = status == "purchased"
    override val isSubscribed: Boolean get() = status == "subscribed"
    /**
     * Zero or a negative validSeconds both count as none.
     */
    override val hasValidSeconds: Boolean get() = validSeconds > 0L

    /**
     * Open when subscribed, purchased or "free_now", or when assetName is null or empty. statusV2
     * is not checked, so a paused set can still count as available.
     */
    val isAvailable: Boolean get() = isSubscribed || isPurchased || status == "free_now" || assetName.isNullOrEmpty()


    /**
     * recipesList holds recipe ids as plain strings, null when the key is absent.
     */
    data class Detail(
        @SerializedName("boost_name") val boostName: String? = null,
        @SerializedName("sub_title") val subTitle: String? = null,
        @SerializedName("card_image") val cardImage: String? = null,
        @SerializedName("detail_page") val detailPage: DetailPage? = null,
        @SerializedName("recipeslist") val recipesList: List<String>? = null,
    ) {

        // kcal and duration stay strings as sent, unlike Recipe's integer calories.
        data class DetailPage(
            @SerializedName("cover_image") val coverImage: String? = null,
            @SerializedName("kcal") val kcal: String? = null,
            @SerializedName("duration") val duration: String? = null,
            @SerializedName("designed_for") val designedFor: String? = null,
            @SerializedName("results") val results: String? = null,
        ) {
            fun designedFor(): String? = designedFor

            fun results(): String? = results
        }

        fun name(): String? = boostName

        fun details(): DetailPage? = detailPage
    }

}

/** A recipe set card's details (the set header, LazyItemContent); none for a training. */
fun BoostInfo.boost(): RecipeSet.Detail? = (this as? RecipeSet)?.detail
