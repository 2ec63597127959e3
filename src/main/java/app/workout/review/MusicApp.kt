package app.workout.review

/**
 * Value type; equality and hashCode compare package name, icon and app name together.
 */
data class MusicApp(
    val pkgName: String,
    val icon: Int,
    val appName: String
)
