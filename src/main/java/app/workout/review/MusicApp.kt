package app.workout.review

/**
 * Value type; equality and hashCode compare package name, icon and app name together.
 */
data class MusicApp(
    val pkgName: String,
    val icon: Int,
    val appName: String
) {
    /** The music page's list row reads the icon and the name under these names (WorkoutMusicFragment2). */
    val iconRes: Int get() = icon
    val displayName: String get() = appName
}
