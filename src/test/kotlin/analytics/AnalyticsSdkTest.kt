package analytics

import app.config2.LoadState
import app.config2.RemoteConfigReader
import app.coroutine.state.PromptFailure
import app.coroutine.state.TrustpilotPromptResolver
import app.coroutine.state.UnavailablePrompt
import core.AppCore
import core.InitStatus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The analytics SDK from the app's start (the manifest's application starts it). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class AnalyticsSdkTest {
    @After
    fun finish() = AppDriver.finishAll()

    @Test
    fun theSdkStartEndsTheWaitOfThePromptsConfig() {
        // The Trustpilot prompt's resolver waits for the remote config's first load without limit.
        val result = runBlocking { withTimeout(10_000) { TrustpilotPromptResolver().resolve() } }
        assertEquals(InitStatus.INIT_SUCCESSFUL, AppCore.initState)
        assertEquals(LoadState.Success, RemoteConfigReader.initializationState.value)
        // The SDK has started, and the prompt's config is read: the hidden config gives none.
        assertEquals(UnavailablePrompt(PromptFailure.MissingPromptConfig), result)
    }

    @Test
    fun theAppsSessionAndEventsReachTheSdksChannel() {
        // the SDK starts on its worker with the application; the user opens the app once it has
        for (i in 0 until 50) if (AppCore.tracker == null) Thread.sleep(100)
        val activity = AppDriver.start()
        AppDriver.click(activity, "Profile")
        val names = { AppCore.tracker!!.channel()!!.events.map { it.name } }
        for (i in 0 until 50) if ("profile_view" !in names()) { Thread.sleep(100); AppDriver.idle(100) }
        // the first activity's start opens the session; the Profile tab's view is tracked
        assertEquals("session_start", names().first())
        assertTrue(names().toString(), "profile_view" in names())
    }
}
