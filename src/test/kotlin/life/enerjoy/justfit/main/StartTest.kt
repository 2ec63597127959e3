package life.enerjoy.justfit.main

import android.os.Looper
import app.main.tab.MainTabData
import app.main.tab.TabType
import app.startup.LaunchInfoStore
import core.AppCore
import core.InitStatus
import links.LinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The manifest's application starts, then MainActivity takes the launch intent's tab request. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class StartTest {

    @Test
    fun applicationRunsItsStartUpSteps() {
        // attachBaseContext records the first launch; onCreate starts the SDK once and registers each link strategy once
        assertEquals(1, LaunchInfoStore.currentLaunch!!.launchId)
        assertTrue(AppCore.initState in listOf(InitStatus.INITING, InitStatus.INIT_SUCCESSFUL))
        assertEquals(listOf("url", "page", "dialog", "action"), LinkRouter.strategyHolder.strategies.map { it.key() })
    }

    @Test
    fun launchIntentSelectsTheTabItNamesOnce() {
        val intent = StartExample.startIntent("KEY_NAVIGATE_TAB=Profile")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val selected = activity.mainViewModel.mutableTabSelectLiveData
        selected.observe(activity) { }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(MainTabData(TabType.Profile, ""), selected.value)
        // the extras are spent: the same intent delivered again selects nothing
        assertNull(activity.intent.getStringExtra("KEY_NAVIGATE_TAB"))
        controller.pause().stop().destroy()
    }
}
