/*
 * Holds three image URL strings for a workout, each empty by default.
 */
package app.achievement

data class WorkoutDefaultImageData(
    val entranceUrl: String = "",
    val specialEntranceUrl: String = "",
    val cardImageUrl: String = ""
)
