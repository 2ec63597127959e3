package activity.template

import json.JsonName

/**
 * Property id reads the "group_id" JSON key, not an "id" key.
 */
data class ActivityTemplateConfig(
    @JsonName("activity_name")
    val activityName: String,
    @JsonName("group_id")
    val id: String,
    @JsonName("scheme_group_name")
    val schemeGroupName: String,
    @JsonName("entrance_content")
    val entranceContent: EntranceContent,
    @JsonName("landing_content")
    val landingContent: LandingContent,
    @JsonName("deeplink_url")
    val deeplinkUrl: String
) {
    data class EntranceContent(
        @JsonName("popup_control")
        val popupControl: PopupControl,
        @JsonName("banner_control")
        val bannerControl: BannerControl
    ) {
        /**
         * Button colors are kept as raw strings; nothing in this class parses or checks them.
         */
        data class PopupControl(
            @JsonName("popup_image")
            val popupImage: String,
            @JsonName("show")
            val show: Boolean,
            @JsonName("button_text")
            val buttonText: String,
            @JsonName("button_color")
            val buttonColor: String,
            @JsonName("image_width")
            val imageWidth: Int,
            @JsonName("image_height")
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
         * Same button fields as PopupControl, but without image width and height.
         */
        data class BannerControl(
            @JsonName("banner_image")
            val bannerImage: String,
            @JsonName("show")
            val show: Boolean,
            @JsonName("button_text")
            val buttonText: String,
            @JsonName("button_color")
            val buttonColor: String
        )
    }

    data class LandingContent(
        @JsonName("landing_top_page")
        val landingTopPage: ImagePage,
        @JsonName("landing_middle_page")
        val landingMiddlePage: MiddlePage,
        @JsonName("landing_bottom_page")
        val landingBottomPage: ImagePage,
        @JsonName("join_button")
        val joinButton: JoinButton
    ) {
        /**
         * Uses the same JSON keys as StickerData, so one badge object fits either type;
         * workoutsDone fills the field StickerData calls index.
         */
        data class BadgeTrigger(
            @JsonName("badge_image_bg")
            val badgeImageBg: String,
            @JsonName("badge_popup_icon")
            val badgePopupIcon: String,
            @JsonName("badge_workout_icon")
            val badgeWorkoutIcon: String,
            @JsonName("badge_profile_icon")
            val badgeProfileIcon: String,
            @JsonName("workouts_done")
            val workoutsDone: Int,
            @JsonName("badge_name")
            val badgeName: String,
            @JsonName("badge_sub_title")
            val badgeSubTitle: String,
            @JsonName("get_popup_desc")
            val getPopupDesc: String,
            @JsonName("got_popup_desc")
            val gotPopupDesc: String
        )

        /**
         * badgeList reads the "badge_trigger_list" key.
         */
        data class MiddlePage(
            @JsonName("bg_color")
            val bgColor: String,
            @JsonName("workout_button_color")
            val workoutButtonColor: String,
            @JsonName("workout_button_text")
            val workoutButtonText: String,
            @JsonName("progress_button_todo")
            val progressButtonTodo: String,
            @JsonName("progress_button_finish")
            val progressButtonFinish: String,
            @JsonName("badge_trigger_list")
            val badgeList: List<BadgeTrigger>,
            @JsonName("workout_list")
            val workoutList: List<WorkoutCover>
        )

        /**
         * workoutId reads the "id" key; duration and kcal stay strings, so no numeric parsing
         * happens here.
         */
        data class WorkoutCover(
            @JsonName("id")
            val workoutId: String,
            @JsonName("name")
            val name: String,
            @JsonName("duration")
            val duration: String,
            @JsonName("kcal")
            val kcal: String,
            @JsonName("workout_image")
            val workoutImage: String,
        )

        /**
         * Shared by the top and bottom landing pages, with integer width and height beside the
         * URL.
         */
        data class ImagePage(
            @JsonName("image_url")
            val imageUrl: String,
            @JsonName("image_width")
            val imageWidth: Int,
            @JsonName("image_height")
            val imageHeight: Int
        )

        /**
         * The color is a raw string, like the other button colors.
         */
        data class JoinButton(
            @JsonName("button_text")
            val buttonText: String,
            @JsonName("button_color")
            val buttonColor: String
        )
    }
}
