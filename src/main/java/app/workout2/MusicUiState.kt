/*
 * Snapshot of the background music: its type, track, playing flag, and position and duration in
 * milliseconds.
 */
package app.workout2

data class MusicUiState(
    val musicType: MusicType,
    val track: MusicTrack,
    val isPlaying: Boolean,
    val positionMs: Long,
    val durationMs: Long,
) {
    override fun toString(): String = "WSWorkoutDetailMusicUiState(musicType=$musicType, track=$track, isPlaying=$isPlaying, positionMs=$positionMs, durationMs=$durationMs)"
}
