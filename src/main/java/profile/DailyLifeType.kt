package profile

/** What the user's working day is like (guide answer, "userDailyLifeType"). */
enum class DailyLifeType {
    WorkingOnFoot, WalkingDaily, HomeSedentary, WorkSeated;

    val key: String get() = name
}

/** The daily-life answer under the name that the selection handler gives it. */
typealias DayLikeType = DailyLifeType
