package app.nps

/** The band of an NPS score: 9 and 10 High, 7 and 8 Mid, lower Low (NpsRatingAction). */
enum class ScorePriority {
    High,
    Mid,
    Low,
}
