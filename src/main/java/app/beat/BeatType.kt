package app.beat

/** A beat is tapped once, or held for its duration. */
enum class BeatType { Tap, Hold }
