package life.enerjoy.justfit.lanvafen.guide

import androidx.navigation.fragment.NavHostFragment
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.MainFragment
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The web-sales guide that the start opens on KEY_FORCE_WS_GUIDE: with no program from the server it ends at training. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class WSGuideFragmentTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("KEY_FORCE_WS_GUIDE=true"))

    // MainActivity observes static LiveData with one shared observer: the next test's activity needs this one gone
    @After
    fun destroy() = controller.pause().stop().destroy().let { }

    @Test
    fun withNoProgramTheGuideGoesOnToTraining() {
        val activity = controller.setup().get()
        AppDriver.idle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        assertEquals(R.id.training, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MainFragment)
        assertTrue(AppDriver.texts(activity).containsAll(listOf("My Plan", "Activities", "Profile")))
    }
}
