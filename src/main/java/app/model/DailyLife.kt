package app.model

/** The daily-life answer as the guide's analytics labels it (GuideAnalyticsClick kind 0). */
enum class DailyLife {
    OFFICE_SEATED, HOME_SEATED, STANDING, AGILE, POST_PARTUM
}
