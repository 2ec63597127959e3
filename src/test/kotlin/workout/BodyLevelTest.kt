/*
 * Checks LevelMapper's BodyType estimate from weight and age, including a NaN weight. It also
 * checks that FitnessChoiceSelector returns its second argument when set, otherwise its first.
 */
package workout

import app.background.FitnessChoiceSelector
import app.background.LevelMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import profile.BodyType

class BodyLevelTest {
    private fun level(weight: Float, age: Int) = LevelMapper(3, null).invoke(weight, age, null)

    @Test
    fun weightAndAgeGiveTheBodyLevelAndAChosenTypeWinsOverTheEstimate() {
        // 10 * 0.23 + 20 * 1.2 - 5.4 = 20.9, which rounds to 21: the second band.
        assertEquals(BodyType.Level2, level(20f, 10))
        assertEquals(BodyType.Level0, level(10f, 0))
        assertEquals(BodyType.Level5, level(200f, 40))
        // A NaN weight still gives a level, Level2 at age 30.
        assertEquals(BodyType.Level2, level(Float.NaN, 30))

        val choose = FitnessChoiceSelector(3, null, 0)
        assertEquals(BodyType.Level4, choose.invoke(BodyType.Level1, BodyType.Level4, null))
        // With null as the second argument, the first, Level1, comes back.
        assertEquals(BodyType.Level1, choose.invoke(BodyType.Level1, null, null))
    }
}
