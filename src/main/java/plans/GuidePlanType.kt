package plans

/** The plans that the guide's paywall offers. */
enum class GuidePlanType {
    Month,
    Season,
    Year,
    HalfYear,
}
