package app.workout3

/** Where the post-workout feedback is asked, by its remote-config name. */
enum class FeedbackPosition(@JvmField val key: String) {
    AfterDone("after_done"),
}
