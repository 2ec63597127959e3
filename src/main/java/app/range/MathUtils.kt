package app.range

/** Range helpers: clamping to bounds, the larger of two values, and int progressions. */
object MathUtils {
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
    /** Clamped to a float range's bounds (BoxConstraintsContent's scale). */
    @JvmStatic fun clamp(value: Float, range: ClosedFloatRange): Float = value.coerceIn(range.start, range.endInclusive)
    @JvmStatic fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun <T : Comparable<T>> maxOf(a: T, b: T): T = kotlin.comparisons.maxOf(a, b)
    @JvmStatic fun until(start: Int, end: Int): IntRange = start until end
    @JvmStatic fun step(progression: IntProgression, step: Int): IntProgression = progression step step
}
