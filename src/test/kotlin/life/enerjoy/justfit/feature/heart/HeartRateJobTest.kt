package life.enerjoy.justfit.feature.heart

import androidx.test.core.app.ApplicationProvider
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The heart-rate check on the camera stand-in's frames (a fingertip pulsing at 72 a minute): the page that the workout's
 * done screen opens (WorkoutActivity.openHeartRateMeasure) measures from the frames and shows the rate it computed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class HeartRateJobTest {
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun destroy() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theCheckShowsTheRateItMeasuresOnTheFrames() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions("android.permission.CAMERA")
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        val page = HeartDetectFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // frames come in real time, about 30 a second; the first rate needs 30 accepted ones
        for (i in 0 until 60) {
            if (page.samples.isNotEmpty()) break
            AppDriver.idle(500)
            Thread.sleep(300)
        }
        val rate = page.samples.first()
        assertTrue("rate $rate", rate in 60..84)  // frames come in real time: a loaded machine delivers them unevenly
        assertEquals(rate.toString(), page.requireView().findViewById<android.widget.TextView>(R.id.heart_detect_value_text)!!.text.toString())
    }
}
