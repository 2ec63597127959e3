/*
 * Holds a window's bounds and display density as a value: two instances are equal only when both
 * bounds and density match, and hashCode combines the same two fields so it stays consistent with
 * equals.
 */
package window

class WindowMetrics(
    val bounds: c5.a_2,
    val density: Float,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (WindowMetrics::class.java != other?.javaClass) return false
        other as WindowMetrics
        if (bounds != other.bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        return 31 * bounds.hashCode() + density.hashCode()
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$bounds, density=$density)"
    }
}
