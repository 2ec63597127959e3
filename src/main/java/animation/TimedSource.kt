/*
 * Wraps an upstream HandlerHolder so that load builds its CompiledMap with the given options. It
 * hands that map to a new RepeatingSource along with the repeat policy and both timing values
 * scaled by 1,000,000.
 */
package animation

import looping.RepeatingSource

class TimedSource(
    val upstream: HandlerHolder,
    val policy: RepeatMode,
    val timeoutMicros: Long
) : WorkoutViewModel {

    override fun load(options: LoadOptions): LoadResult {
        val createdSource = upstream.build(options)
        val result = RepeatingSource()
        result.source = createdSource
        result.repeatMode = policy
        val durationMicros = createdSource.durationMillis()
        // Delay plus duration, times 1,000,000, so a delay of 100 and a duration of 300 give
        // 400,000,000.
        result.durationNanos = (createdSource.delayMillis() + durationMicros) * 1000000L
        result.offsetNanos = timeoutMicros * 1000000L
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other is TimedSource) {
            // The policy is matched by identity and upstream by equals; hashCode mixes the same
            // three fields.
            if (other.upstream == upstream && other.policy === policy && other.timeoutMicros == timeoutMicros) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val hashCode = upstream.hashCode() * 31
        val hashCode2 = (policy.hashCode() + hashCode) * 31
        return timeoutMicros.hashCode() + hashCode2
    }

}
