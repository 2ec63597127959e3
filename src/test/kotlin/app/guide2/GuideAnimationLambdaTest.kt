package app.guide2

import org.junit.Assert.assertEquals
import org.junit.Test

/** The guide's compiled animation lambdas: the closeness alpha, the curve scaling and the flame's wave falloff. */
class GuideAnimationLambdaTest {
    @Test
    fun closenessAlphaAndWaveFalloffAreClampedAtZero() {
        // 0.6 x 255 within reach; nothing at or beyond the size.
        assertEquals(153, AnimationLambda(0, 10f).invoke(4f as Any?))
        assertEquals(0, AnimationLambda(0, 10f).invoke(-12f as Any?))
        // The curve modes scale by the size.
        assertEquals(3f, AnimationLambda(3, 2f)(1.5f), 0f)
        // The wave's falloff is linear in distance, times the scale, and never negative.
        assertEquals(1.2f, WaveDrawLambda(10f, 2f, 0).invoke(-4f) as Float, 1e-6f)
        assertEquals(0f, WaveDrawLambda(10f, 2f, 0).invoke(11f) as Float, 0f)
    }
}
