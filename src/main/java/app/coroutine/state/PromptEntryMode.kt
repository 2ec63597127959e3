package app.coroutine.state

/** Where the prompt opens, chosen by its remote-config [key]: straight at the review, or at the first screen. */
enum class PromptEntryMode(val key: String) {
    DirectReview("direct_review"),
    FromStart("from_start");

    val id: String get() = key
}
