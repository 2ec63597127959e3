/*
 * Bundles song length, speed, note size and beats for a rhythm run; DEFAULT has no song length, no
 * beats, speed 260 and note size 40.
 */
package app.beat

data class WorkoutRhythmRuntimeConfig(
    val songDurationMs: Double?,
    val speed: Float,
    val noteSize: Float,
    val beats: List<WorkoutRhythmRuntimeBeat>,
) {
    companion object {
        val DEFAULT = WorkoutRhythmRuntimeConfig(
            songDurationMs = null,
            speed = 260f,
            noteSize = 40f,
            beats = emptyList(),
        )
    }
}
