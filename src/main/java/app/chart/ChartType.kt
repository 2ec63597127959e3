package app.chart

/** What a profile bar chart shows: workout minutes or burned calories per day. */
enum class ChartType {
    Duration,
    Calories
}
