package app.review2

/** The prompt's analytics events: each screen's view and close, and the answers given on A1 and B1. */
enum class TrustpilotEvent {
    A1Viewed,
    A2Viewed,
    B1Viewed,
    B2Viewed,
    A1Love,
    A1NotReally,
    A1Submit,
    B1Love,
    B1NotReally,
    A1Close,
    A2Close,
    B1Close,
    B2Close,
}
