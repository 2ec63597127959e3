/*
 * Immutable timing data for one beat in a rhythm run, all in milliseconds, with nullable show-up,
 * hit and tick-interval values.
 */
package app.beat

data class WorkoutRhythmRuntimeBeat(
    val id: String,
    val iconId: Int,
    val type: BeatType,
    val symbol: NoteShape,
    val color: Int,
    val showUpTimeMs: Double?,
    val hitTimeMs: Double?,
    val durationMs: Double,
    val tickIntervalMs: Double?,
    val holdTickTimesMs: List<Double>,
)
