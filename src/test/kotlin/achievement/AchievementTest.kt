/*
 * Builds achievement objects directly, with no store or database behind them, and checks the text
 * each one shows and the category each kind reports.
 */
package achievement

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.mainthread.MainThreadHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The badge texts of the achievements list and the category that the badge events report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AchievementTest {
    /**
     * The tier id goes into both the first and the seventh argument; every other string and number
     * is left empty or zero.
     */
    private fun totalWorkouts(id: Int) = VideoAchievementB(id, "", "", 0, 0, 0, id, 0L)

    @Test
    fun theFirstTierHasItsOwnTextAndLaterTiersFormatTheirCount() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The main context is set before displayText is read; the category test never sets it.
        MainThreadHelper.setMainContext(context)
        // Tier 1 has a string of its own, while tier 5 formats a different string with its count,
        // 5.
        assertEquals(context.getString(2131952367), totalWorkouts(1).displayText)
        assertEquals(context.getString(2131952369, 5), totalWorkouts(5).displayText)
    }

    @Test
    fun eachKindReportsItsBadgeCategory() {
        // The category depends only on the kind, not the tier: tier 3 of B still gives
        // TotalWorkout.
        assertEquals("TotalWorkout", totalWorkouts(3).getChallengeTitle())
        assertEquals("Login", VideoAchievementA(1, "", "", 0, 0, 0, 1, 0L).getChallengeTitle())
        assertEquals("Duration", VideoAchievementD(1, "", "", 0, 0, 0, 1, 0L).getChallengeTitle())
    }
}
