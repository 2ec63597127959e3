/*
 * User profile model with name, age, avatar, body measurements, target weight, path history and
 * device id. Every field is nullable and defaults to null, so keys missing from the JSON stay
 * null.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class ProfileInfoData(
    // 姓名
    @SerializedName("name")
    val name: String? = null,

    // 年龄
    @SerializedName("age")
    val age: Int? = null,

    // 头像
    @SerializedName("avatar")
    val avatarUrl: String? = null,

    // 身高
    @SerializedName("height")
    val height: Double? = null,

    // 体重
    @SerializedName("weight")
    val weight: Double? = null,

    // 目标体重
    @SerializedName("target_weight")
    val targetWeight: Double? = null,

    @SerializedName("paths")
    val historyPathInfos: List<HistoryPathInfoData>? = null,

    // 设备标识符
    @SerializedName("device_id")
    val deviceId: String? = null,
)
