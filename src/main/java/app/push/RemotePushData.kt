package app.push

import app.json.JsonName

/**
 * pushId is sent as habit_id, the same key DeletePushRequest uses for id. Title and body default
 * to "xxx", so pass real text, and dayRepeatNumberList must always be given.
 */
data class RemotePushData(
    @JsonName("habit_id")
    val pushId: String,

    @JsonName("user_token")
    val userToken: String,

    @JsonName("timezone")
    val timezone: Int,

    @JsonName("daily_start_time")
    val dailyStartTime: Int,

    @JsonName("daily_end_time")
    val dailyEndTime: Int,

    @JsonName("daily_repeat_minute_interval")
    val dailyRepeatMinuteInterval: Int,

    @JsonName("start_date")
    val startDate: Int,

    @JsonName("end_date")
    val endDate: Int,

    @JsonName("day_repeat_model")
    val dayRepeatModel: Int,

    @JsonName("day_repeat_interval")
    val dayRepeatInterval: Int,

    @JsonName("title")
    val title: String = "xxx",

    @JsonName("body")
    val body: String = "xxx",

    @JsonName("sound")
    val sound: String = "default",

    @JsonName("os")
    val os: String = "android",

    @JsonName("day_repeat_number_list")
    val dayRepeatNumberList: List<Int>
)
