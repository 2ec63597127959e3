package app.ui.lambda2

data class CordLinkData(
    val position: CordLinkPosition,
    val state: CordLinkState,
    val todoImageUrl: String,
    val finishImageUrl: String
)
