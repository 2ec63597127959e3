package life.enerjoy.justfit.lanvafen.appserver.body

import ma.b_2

/**
 * Every field is nullable with a null default, so a partial profile is allowed. historyPathInfos
 * is tagged "paths".
 */
data class ProfileInfoData(
    // 姓名
    @b_2("name")
    val name: String? = null,

    // 年龄
    @b_2("age")
    val age: Int? = null,

    // 头像
    @b_2("avatar")
    val avatarUrl: String? = null,

    // 身高
    @b_2("height")
    val height: Double? = null,

    // 体重
    @b_2("weight")
    val weight: Double? = null,

    // 目标体重
    @b_2("target_weight")
    val targetWeight: Double? = null,

    @b_2("paths")
    val historyPathInfos: List<HistoryPathInfoData>? = null,

    // 设备标识符
    @b_2("device_id")
    val deviceId: String? = null,
)
