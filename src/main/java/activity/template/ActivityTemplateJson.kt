package activity.template

import com.google.gson.annotations.SerializedName

/**
{
  "activity_switch": false,
  "activity": {},
  "badge_history_dict": {}
}
*/
data class ActivityTemplateJson(
    @SerializedName("activity_switch")
    val activitySwitch : Boolean,
    @SerializedName("activity")
    val activity: ActivityTemplateConfig,
    @SerializedName("badge_history_dict")
    val badgeHistoryMap: Map<String, StickerData>
)
