/*
 * Describes one recurring push reminder sent to the server. It carries a habit id and device
 * token, a daily time window repeated every dailyRepeatMinuteInterval minutes, start and end
 * dates, and a day repeat model with its interval and list of day numbers. Title and body have
 * fixed default text, sound defaults to default and os to android.
 */
package app.push

import com.google.gson.annotations.SerializedName


data class RemotePushData(
    @SerializedName("habit_id")
    val pushId: String,

    @SerializedName("user_token")
    val userToken: String,

    @SerializedName("timezone")
    val timezone: Int,

    @SerializedName("daily_start_time")
    val dailyStartTime: Int,

    @SerializedName("daily_end_time")
    val dailyEndTime: Int,

    @SerializedName("daily_repeat_minute_interval")
    val dailyRepeatMinuteInterval: Int,

    @SerializedName("start_date")
    val startDate: Int,

    @SerializedName("end_date")
    val endDate: Int,

    @SerializedName("day_repeat_model")
    val dayRepeatModel: Int,

    @SerializedName("day_repeat_interval")
    val dayRepeatInterval: Int,

    @SerializedName("title")
    val title: String = "xxx",

    @SerializedName("body")
    val body: String = "xxx",

    @SerializedName("sound")
    val sound: String = "default",

    @SerializedName("os")
    val os: String = "android",

    @SerializedName("day_repeat_number_list")
    val dayRepeatNumberList: List<Int>
)
