package gdpr

/**
 * The user's consent as GdprManager derives it: UNKNOWN before the region is known,
 * TO_BE_CONFIRMED while an EU user has not answered, then ACCEPTED or DECLINED.
 */
enum class ConsentState {
    UNKNOWN,
    TO_BE_CONFIRMED,
    ACCEPTED,
    DECLINED,
}
