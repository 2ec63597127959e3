package app.achievement

/**
 * The cover image URLs of a plan workout (background, list entrance and card entrance); the
 * no-argument form is the empty set, which leaves the workout's own covers blank.
 */
class ContinuationForPostBody(
    val backgroundUrl: String = "",
    val listUrl: String = "",
    val cardUrl: String = "",
)
