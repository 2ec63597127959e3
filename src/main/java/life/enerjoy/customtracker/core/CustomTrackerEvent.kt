/*
 * Immutable record of one tracked event, with calendar date, GMT date, timestamp and optional
 * parameter JSON.
 */
package life.enerjoy.customtracker.core

data class CustomTrackerEvent(
    val id: String,
    // 事件名称
    val name: String,
    // 日历日期
    val date: String,
    // 时间戳
    val timestamp: Long,
    val dateGmt: String,
    // 参数JSON字符串
    val parametersJsonString: String?,
)
