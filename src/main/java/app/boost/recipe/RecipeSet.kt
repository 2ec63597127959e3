package app.boost.recipe

import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import life.enerjoy.justfit.lanvafen.appserver.body.BoostSceneType
import life.enerjoy.justfit.lanvafen.appserver.body.BoostType

data class RecipeSet(
    @json.JsonName("boost_id") override val boostId: String = "",
    @json.JsonName("asset_name") val assetName: String? = null,
    @json.JsonName("status") val status: String? = null,
    @json.JsonName("status_v2") val statusV2: String? = null,
    @json.JsonName("detail") val detail: Detail? = null,
    @json.JsonName("valid_seconds") override val validSeconds: Long = 0L,
    @json.JsonName("_boost_scene_type") override val boostSceneType: BoostSceneType = BoostSceneType.Normal,
) : BoostInfo() {

    /**
     * Always Recipe for this class; serialized under "_boost_type".
     */
    @json.JsonName("_boost_type")
    private val boostType: BoostType = BoostType.Recipe

    /**
     * Null whenever detail is missing.
     */
    override val cardImage: String? get() = detail?.cardImage

    override val subTitle: String? get() = detail?.subTitle
    /**
     * Built from boostId: "abc" gives "fnnf_service=abc_sub_title".
     */
    override val subTitleKey: String get() = "fnnf_service=${boostId}_sub_title"

    override val boostName: String? get() = detail?.boostName
    override val boostNameKey: String get() = "fnnf_service=${boostId}_boost_name"

    /**
     * Paused is read from status_v2, while purchased and subscribed read status.
     */
    override val isPaused: Boolean get() = statusV2 == "paused"
    override val isPurchased: Boolean get() = status == "purchased"
    override val isSubscribed: Boolean get() = status == "subscribed"
    /**
     * A zero or negative valid_seconds counts as none.
     */
    override val hasValidSeconds: Boolean get() = validSeconds > 0L

    /**
     * Available if subscribed, purchased, status "free_now", or assetName null or empty.
     */
    val isAvailable: Boolean get() = isSubscribed || isPurchased || status == "free_now" || assetName.isNullOrEmpty()


    data class Detail(
        @json.JsonName("boost_name") val boostName: String? = null,
        @json.JsonName("sub_title") val subTitle: String? = null,
        @json.JsonName("card_image") val cardImage: String? = null,
        @json.JsonName("detail_page") val detailPage: DetailPage? = null,
        @json.JsonName("recipeslist") val recipesList: List<String>? = null,
    ) {

        data class DetailPage(
            @json.JsonName("cover_image") val coverImage: String? = null,
            @json.JsonName("kcal") val kcal: String? = null,
            @json.JsonName("duration") val duration: String? = null,
            @json.JsonName("designed_for") val designedFor: String? = null,
            @json.JsonName("results") val results: String? = null,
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
