package app.ui.lambda2

/** Where a node sits on the cord that links a plan's days: the first, one between, or the last. */
enum class CordLinkPosition {
    Top, Middle, Bottom
}
