package achievement

import achievements.ui.AchievementAllData
import achievements.ui.AchievementAllFragment
import achievements.ui.HomeViewModel
import androidx.lifecycle.ViewModelProvider
import app.activities3.WindowDriver
import app.util10.DateUtils
import app.workout3.RoomTrainingRepository
import java.util.Date
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.MainFragment
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import workout.ExerciseData

/**
 * From the app's start: a finished workout (stored as the player stores it, its day clocked in and the badges checked as
 * the done page does) earns the first total-workouts and streak badges, not the later ones; the Profile tab's
 * achievements page's groups hold them with the day they were got.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class AchievementJobTest {
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun destroy() {
        AchievementManager.pendingQueue.clear() // process-wide: the next test's start would show what is left
        controller.pause().stop().destroy()
    }

    @Test
    fun aFinishedWorkoutEarnsItsBadgesAndThePageListsThem() {
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        AppDriver.idle()
        AppDriver.click(controller.get(), "Profile")

        RoomTrainingRepository.saveExercise(ExerciseData("w1", 120.0, 600, 10, 0, System.currentTimeMillis(), 0))
        RoomTrainingRepository.refreshCompletedCount()
        RoomTrainingRepository.addDay(DateUtils.toDateInt(Date()))
        AppDriver.idle()
        AchievementManager.checkAchievements()
        val first = AchievementManager.findAchievement(VideoAchievementB::class, 1)!!
        val streak = AchievementManager.findAchievement(VideoAchievementC::class, 1)!!
        // each kind's tables are built anew on each read: the queue holds equal entries, kind and threshold
        assertEquals(listOf(first, streak).map { it.javaClass to it.achievementId }, AchievementManager.pendingQueue.map { it.javaClass to it.achievementId })
        assertTrue(AchievementManager.isUnlocked(first) && AchievementManager.isUnlocked(streak))
        assertFalse(AchievementManager.isUnlocked(AchievementManager.findAchievement(VideoAchievementB::class, 5)!!))
        // the done page shows each one got, one dialog at a time (the rate alert that the start may show goes first)
        AchievementManager.showNextPending()
        WindowDriver.tap(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.update_thanks_cancel))
        AppDriver.idle()
        assertTrue(first.displayText in WindowDriver.texts())
        assertTrue(WindowDriver.tap(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.pricing_price_card))) // its button closes it

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        val profileTab = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            .childFragmentManager.findFragmentByTag("Profile")!!
        val page = AchievementAllFragment().also { it.show(profileTab.childFragmentManager, "AchievementAll") }
        AppDriver.idle()
        // the page's groups (its model, read off the main thread): the two got today carry the day
        val groups = { ViewModelProvider(profileTab)[HomeViewModel::class.java].uiState.value as List<*> }
        for (i in 0 until 30) if (groups().isEmpty()) { Thread.sleep(100); AppDriver.idle() }
        val got = AchievementManager.formatDate(System.currentTimeMillis())
        val dated = groups().flatMap { (it as AchievementAllData).list }.filter { it.dateText == got }
        assertEquals(listOf(first, streak).map { it.javaClass to it.achievementId }, dated.map { it.achievement.javaClass to it.achievement.achievementId })
        // the page shows them on its first open (its groups come after its first layout): the first group's badge with the day got
        WindowDriver.frame()
        val shown = WindowDriver.texts()
        assertEquals(shown.toString(), got, shown.getOrNull(shown.indexOf(first.displayText) + 1))
        page.dismiss()
        AppDriver.idle()
    }
}
