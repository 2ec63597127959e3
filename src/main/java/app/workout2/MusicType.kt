package app.workout2

/** The detail page's music: the app's own tracks, or none. */
enum class MusicType {
    JustFit,
    NoMusic,
}
