package app.review3

/**
 * The prompt's screens in this order: chain A's question and review page, then chain B's. The
 * close and viewed events map them by ordinal.
 */
enum class TrustpilotScreen {
    A1,
    A2,
    B1,
    B2,
}
