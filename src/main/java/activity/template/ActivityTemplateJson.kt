package activity.template

import json.JsonName

/**
{
  "activity_switch": false,
  "activity": {},
  "badge_history_dict": {}
}
*/
data class ActivityTemplateJson(
    @JsonName("activity_switch")
    val activitySwitch : Boolean,
    @JsonName("activity")
    val activity: ActivityTemplateConfig,
    @JsonName("badge_history_dict")
    val badgeHistoryMap: Map<String, StickerData>
)
