/*
 * Starts the workout activity on a plain Application, with the workout app installed by hand. The
 * first test passes a workout id and type, then checks the view model, the WorkoutSession players
 * and what teardown clears. The second starts the activity bare and checks the rest page's
 * countdown text and its skip. WorkoutSession is read statically, so the first test can still read
 * it after destroy to see what the activity released.
 */
package life.enerjoy.justfit.module.workout.player

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.mainthread.MainThreadHelper
import life.enerjoy.justfit.main.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import workout.WorkoutSession
import workout.WorkoutViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutActivityTest {
    @org.junit.Before
    fun setUp() {
        // the workout app that JustFitApplication.onCreate sets (this test runs on a plain Application)
        workoutapp.WorkoutAppHolder.workoutApp = workout.WorkoutAppImpl(ApplicationProvider.getApplicationContext<Application>())
    }

    @Test
    fun opensThePlayerPageWithItsPlayersAndTearsThemDown() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MainThreadHelper.setMainContext(app)
        val intent = Intent(app, WorkoutActivity::class.java)
            .putExtra("KEY_ARG_WORKOUT_ID", "W000012")
            .putExtra("KEY_ARG_WORKOUT_TYPE", 2)
        val controller = Robolectric.buildActivity(WorkoutActivity::class.java, intent).setup()
        val activity = controller.get()
        // The view model, players and play page are only checked after the loading page has been
        // skipped.
        assertTrue(AppDriver.click(activity, "Skip")) // the heart-rate loading page's skip

        val model = ViewModelProvider(activity)[WorkoutViewModel::class.java]
        assertEquals("W000012", model.workoutId)
        assertEquals(2, model.workoutType)
        assertNotNull(WorkoutSession.playerOne)
        assertNotNull(WorkoutSession.playerTwo)
        // playerThree must exist but must not be playing yet.
        assertFalse(WorkoutSession.playerThree!!.playWhenReady)
        val host = activity.supportFragmentManager.fragments.single() as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is WorkoutPlayFragment)

        controller.pause().stop().destroy()
        assertNull(WorkoutSession.playerOne)
        assertNull(WorkoutSession.playerThree)
        // Destroying the activity also resets the shared position to zero.
        assertEquals(0, WorkoutSession.state.position)
    }

    @Test
    fun restScreenShowsItsTimeAndSkipLeavesIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MainThreadHelper.setMainContext(app)
        val controller = Robolectric.buildActivity(WorkoutActivity::class.java).setup()
        val activity = controller.get()
        val fragments = activity.supportFragmentManager
        val rest = WorkoutRestFragment()
        // The commit is added with a back stack entry. executePendingTransactions runs it at once,
        // so the binding exists for the checks below.
        fragments.beginTransaction().add(android.R.id.content, rest).addToBackStack("rest").commit()
        fragments.executePendingTransactions()

        // The rest page starts from 26 seconds, shown as minutes and seconds.
        assertEquals("00:26", rest.binding!!.tvTime.text.toString())
        assertTrue(AppDriver.tap(rest.binding!!.tvSkip))
        fragments.executePendingTransactions()
        // After the skip and the pending transactions, the rest page is no longer attached to the
        // activity.
        assertFalse(rest.isAdded)
        controller.pause().stop().destroy() // with its first page, the heart-rate loading page
    }
}
