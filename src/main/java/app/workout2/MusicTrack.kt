package app.workout2

/**
 * hashCode mixes in a constant author, while equals still compares only title and assetPath.
 */
data class MusicTrack(
    @get:JvmName("getTitle") val title: String,
    @get:JvmName("getAssetPath") val assetPath: String,
) {
    // The author is always "JustFit" and still takes part in the hash
    override fun hashCode(): Int = (title.hashCode() * 31 + assetPath.hashCode()) * 31 + "JustFit".hashCode()

    override fun toString(): String = "WSWorkoutDetailMusicTrack(title=$title, assetPath=$assetPath, author=JustFit)"
}
