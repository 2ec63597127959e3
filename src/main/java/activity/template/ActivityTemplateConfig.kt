/*
 * Describes one activity as Gson parses it from JSON. Each property takes its key from its
 * SerializedName, so Kotlin names can differ from the JSON names; for example, group_id becomes
 * id. The nested types follow the JSON's nesting. Entrance content holds the popup and banner
 * controls. Landing content holds the top and bottom image pages, a middle page with badge and
 * workout lists, and a join button. Only the popup control adds typed read helpers on top of its
 * fields.
 */
package activity.template

import com.google.gson.annotations.SerializedName

/**
 * Top-level activity record. Its id is read from the key group_id, and deeplinkUrl is kept as a
 * plain string that nothing here parses.
 */
data class ActivityTemplateConfig(
    @SerializedName("activity_name")
    val activityName: String,
    @SerializedName("group_id")
    val id: String,
    @SerializedName("scheme_group_name")
    val schemeGroupName: String,
    @SerializedName("entrance_content")
    val entranceContent: EntranceContent,
    @SerializedName("landing_content")
    val landingContent: LandingContent,
    @SerializedName("deeplink_url")
    val deeplinkUrl: String
) {
    /**
     * Groups the two entry points, popup and banner, and each carries its own show flag.
     */
    data class EntranceContent(
        @SerializedName("popup_control")
        val popupControl: PopupControl,
        @SerializedName("banner_control")
        val bannerControl: BannerControl
    ) {
        /**
         * Popup entry with an image, its pixel size as ints, a show flag and button styling.
         */
        data class PopupControl(
            @SerializedName("popup_image")
            val popupImage: String,
            @SerializedName("show")
            val show: Boolean,
            @SerializedName("button_text")
            val buttonText: String,
            @SerializedName("button_color")
            val buttonColor: String,
            @SerializedName("image_width")
            val imageWidth: Int,
            @SerializedName("image_height")
            val imageHeight: Int
        ) {
            /** The popup card's reads (TemplateCardContent): the image is popupImage, its width as a Float. */
            fun getImageUrl(): String = popupImage
            @JvmName("imageWidthAsFloat")
            fun getImageWidth(): Float = imageWidth.toFloat()
            @JvmName("imageHeightValue")
            fun getImageHeight(): Int = imageHeight
            @JvmName("buttonColorValue")
            fun getButtonColor(): String = buttonColor
            @JvmName("buttonTextValue")
            fun getButtonText(): String = buttonText
        }

        /**
         * Banner counterpart of the popup control, with the same show, button_text and
         * button_color keys. Its image sits under banner_image, and it has no size fields.
         */
        data class BannerControl(
            @SerializedName("banner_image")
            val bannerImage: String,
            @SerializedName("show")
            val show: Boolean,
            @SerializedName("button_text")
            val buttonText: String,
            @SerializedName("button_color")
            val buttonColor: String
        )
    }

    /**
     * The top and bottom pages share ImagePage, while the middle page has its own richer shape.
     */
    data class LandingContent(
        @SerializedName("landing_top_page")
        val landingTopPage: ImagePage,
        @SerializedName("landing_middle_page")
        val landingMiddlePage: MiddlePage,
        @SerializedName("landing_bottom_page")
        val landingBottomPage: ImagePage,
        @SerializedName("join_button")
        val joinButton: JoinButton
    ) {
        /**
         * Uses the same nine JSON keys as StickerData, so a badge object can be read into either
         * type. workouts_done lands here as workoutsDone and in StickerData as index.
         */
        data class BadgeTrigger(
            @SerializedName("badge_image_bg")
            val badgeImageBg: String,
            @SerializedName("badge_popup_icon")
            val badgePopupIcon: String,
            @SerializedName("badge_workout_icon")
            val badgeWorkoutIcon: String,
            @SerializedName("badge_profile_icon")
            val badgeProfileIcon: String,
            @SerializedName("workouts_done")
            val workoutsDone: Int,
            @SerializedName("badge_name")
            val badgeName: String,
            @SerializedName("badge_sub_title")
            val badgeSubTitle: String,
            @SerializedName("get_popup_desc")
            val getPopupDesc: String,
            @SerializedName("got_popup_desc")
            val gotPopupDesc: String
        )

        /**
         * Colors, button labels and both progress labels are plain strings. The two lists keep the
         * JSON array order, so badges and workouts appear in the order the server sent them.
         */
        data class MiddlePage(
            @SerializedName("bg_color")
            val bgColor: String,
            @SerializedName("workout_button_color")
            val workoutButtonColor: String,
            @SerializedName("workout_button_text")
            val workoutButtonText: String,
            @SerializedName("progress_button_todo")
            val progressButtonTodo: String,
            @SerializedName("progress_button_finish")
            val progressButtonFinish: String,
            @SerializedName("badge_trigger_list")
            val badgeList: List<BadgeTrigger>,
            @SerializedName("workout_list")
            val workoutList: List<WorkoutCover>
        )

        /**
         * The key id maps to workoutId. duration and kcal are strings, not numbers, so their units
         * and formatting pass through unchanged.
         */
        data class WorkoutCover(
            @SerializedName("id")
            val workoutId: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("duration")
            val duration: String,
            @SerializedName("kcal")
            val kcal: String,
            @SerializedName("workout_image")
            val workoutImage: String,
        )

        /**
         * Width and height stay ints here, unlike the popup helper, which hands its width out as a
         * Float.
         */
        data class ImagePage(
            @SerializedName("image_url")
            val imageUrl: String,
            @SerializedName("image_width")
            val imageWidth: Int,
            @SerializedName("image_height")
            val imageHeight: Int
        )

        data class JoinButton(
            @SerializedName("button_text")
            val buttonText: String,
            @SerializedName("button_color")
            val buttonColor: String
        )
    }
}
