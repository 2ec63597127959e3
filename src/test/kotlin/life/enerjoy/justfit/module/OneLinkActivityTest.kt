package life.enerjoy.justfit.module

import app.main.tab.MainTabData
import app.main.tab.TabType
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class OneLinkActivityTest {

    private var started: ActivityController<MainActivity>? = null

    /** A later MainActivity can't observe while this one lives (MainActivity's shared observers on static LiveData). */
    @After
    fun destroy() {
        started?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
    }

    @Test
    fun oneLinkOpensTheWorkoutProgramItNames() {
        // The manifest hands https://go.example links to OneLinkActivity, which passes them on to MainActivity.
        val link = StartExample.startIntent("https://go.example/olwapcp7").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup().get()
        val forwarded = shadowOf(oneLink).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forwarded.component!!.className)
        assertEquals("https://go.example/olwapcp7", forwarded.getStringExtra("KEY_LINK_URL"))

        val start = Robolectric.buildActivity(MainActivity::class.java, forwarded).setup().also { started = it }
        val main = start.get()
        val selected = main.mainViewModel.mutableTabSelectLiveData
        selected.observe(main) { }
        AppDriver.idle(1500)
        // olwapcp7 is the Floating program: the Workout tab opens with it a second after the start.
        assertEquals(MainTabData(TabType.Workout, "Floating"), selected.value)
        // A second link while the app runs reaches the same MainActivity (singleTop): m2e6shl0 is Interval.
        val again = Robolectric.buildActivity(OneLinkActivity::class.java, link.setData(android.net.Uri.parse("https://go.example/m2e6shl0"))).setup()
        start.newIntent(shadowOf(again.get()).nextStartedActivity)
        AppDriver.idle(1500)
        assertEquals(MainTabData(TabType.Workout, "Interval"), selected.value)
    }
}
