package app.model.type

/** What the workout player is showing: an exercise's preview, the exercise itself, or a rest. */
enum class PlayType { Unknown, Preview, Exercise, Rest }
