/*
 * Holds one training boost as the server sends it and derives the BoostInfo values from it.
 * Display text and the card image come from the nested detail, and the localisation keys are built
 * from boostId. The flags are exact string comparisons on status and statusV2. The no-argument
 * constructors give Gson default values for keys missing from the JSON.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class BoostTraining(
        @SerializedName("boost_id") override val boostId: String,
        @SerializedName("asset_name") private val assetName: String?,
        @SerializedName("status") private val status: String?,
        @SerializedName("status_v2") private val statusV2: String?,
        @SerializedName("program_id") val programId: String?,
        @SerializedName("detail") val detail: Detail?,
        @SerializedName("valid_seconds") override val validSeconds: Long,
        @SerializedName("_boost_scene_type") override val boostSceneType: BoostSceneType,
) : BoostInfo() {

    /**
     * Defaults are an empty id, no status or detail, zero seconds and the Normal scene. With zero
     * seconds, hasValidSeconds is false.
     */
    constructor() : this("", null, null, null, null, null, 0, BoostSceneType.Normal)

    // Type marker written into the JSON so the subtype can be told apart when read back
    @SerializedName("_boost_type")
    private val boostType = BoostType.Training

    /**
     * Every field may be null; boostName, subTitle and cardImage feed the matching BoostInfo
     * properties, which are null when detail itself is null.
     */
    data class Detail(
            @SerializedName("boost_name") val boostName: String?,
            @SerializedName("sub_title") val subTitle: String?,
            @SerializedName("card_image") val cardImage: String?,
            @SerializedName("detail_page") val detailPage: DetailPage?,
    ) {
        constructor() : this(null, null, null, null)

        override fun toString(): String {
            return "Detail(boostName=$boostName, subTitle=$subTitle, cardImage=$cardImage, detailPage=$detailPage)"
        }

        data class DetailPage(
                @SerializedName("cover_image") val coverImage: String?,
                @SerializedName("level") val level: String?,
                @SerializedName("duration") val duration: String?,
                @SerializedName("designed_for") val designedFor: String?,
                @SerializedName("results") val results: String?,
        ) {
            constructor() : this(null, null, null, null, null)
        }
    }

    override val boostName: String?
        get() = detail?.boostName

    /**
     * For boostId "b1" this gives "fnnf_service=b1_boost_name"; an empty boostId still yields a
     * key.
     */
    override val boostNameKey: String
        get() = "fnnf_service=${boostId}_boost_name"

    override val subTitle: String?
        get() = detail?.subTitle

    override val subTitleKey: String
        get() = "fnnf_service=${boostId}_sub_title"

    override val cardImage: String?
        get() = detail?.cardImage

    /**
     * Negative values count as not valid, the same as zero.
     */
    override val hasValidSeconds: Boolean
        get() = validSeconds > 0

    /**
     * The comparison is case-sensitive. A null status makes this and isPurchased false.
     */
    override val isSubscribed: Boolean
        get() = status == "subscribed"

    override val isPurchased: Boolean
        get() = status == "purchased"

    /**
     * Reads statusV2, so a boost can be paused while status is also subscribed or purchased.
     */
    override val isPaused: Boolean
        get() = statusV2 == "paused"

    /**
     * A boost counts as free if it is subscribed or purchased, if its status is "free_now", or if
     * its assetName is null or empty. For example, status null with assetName "a" gives false.
     */
    val isFree: Boolean get() {
        if (isSubscribed) {
            return true
        }
        if (isPurchased) {
            return true
        }
        if (status == "free_now") {
            return true
        }
        return assetName.isNullOrEmpty()
    }

    /**
     * The private _boost_type marker is not printed.
     */
    override fun toString(): String {
        return "BoostTraining(boostId=$boostId, assetName=$assetName, status=$status, statusV2=$statusV2, programId=$programId, detail=$detail, validSeconds=$validSeconds, boostSceneType=$boostSceneType)"
    }
}
