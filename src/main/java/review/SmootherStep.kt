package review

/**
 * Smootherstep easing of value between edge0 and edge1: 0 at or below edge0, 1 at or above edge1, and
 * 6t⁵ - 15t⁴ + 10t³ of t = (value - edge0) / (edge1 - edge0) between them (flat first and second derivatives at both ends).
 */
fun smootherStep(value: Float, edge0: Float, edge1: Float): Float {
    val t = ((value - edge0) / (edge1 - edge0)).coerceIn(0f, 1f)
    return t * t * t * (t * (t * 6f - 15f) + 10f)
}
