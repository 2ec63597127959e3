/*
 * Runs a sign-in by link end to end against a local AppServer. It posts rights and a profile,
 * serves the rights' program, opens OneLinkActivity with a login token, and follows the intents it
 * starts into MainActivity. Once login and WsSettings are on, the first main page starts a second
 * one and is destroyed. The second must show the plan and report PremiumState.isVip. It is then
 * stopped until ProcessLifecycleOwner reaches CREATED, resumed, and given time, while a default
 * uncaught-exception handler collects any thread's failure for the final check.
 */
package app.handler

import account.AccountManager
import account.LoginState
import app.activities3.WindowDriver
import app.main.ui.PremiumState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.OneLinkActivity
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.AppServer
import ws.WsSettings

/**
 * A VIP signed in by a link, on the plan tab, sends the app to the background and brings it back: the application's
 * start-up work runs again on the return (AppLifecycleObserver, MultiTypeHandler kind 1), now with vipFlag set, and no
 * thread ends in an uncaught exception.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class VipReturnJobTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server
    private val started = ArrayList<ActivityController<MainActivity>>()
    /**
     * Written from whatever thread fails, hence a copy-on-write list.
     */
    private val uncaught = CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        // The choreographer is unpaused so tests that run later get frames again.
        ShadowChoreographer.setPaused(false)
        started.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        pages.stop()
        LoginPages.platformCrashHandler()
    }

    /**
     * POSTs the JSON to the test server and fails unless it answers 200. The response body is not
     * read.
     */
    private fun send(path: String, json: String) {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Reading responseCode sends the request and waits for the status.
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun aVipsReturnToTheAppEndsInNoCrash() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> uncaught.add("$t: $e") }
        // One right, full_body_plan for program P1, valid for 86400 seconds, which is one day.
        send("api/asset/me/rights", """{"paths":[{"path":"full_body_plan","path_name":"Full Body Plan","program_id":"P1",""" +
            """"valid_seconds":86400}],"account_info":{"account_id":"a1"}}""")
        send("api/user/profile", """{"name":"Ann","age":30}""")
        // the rights' program, which the sign-in loads
        server.putFile("api/v3/workout/get_data", ("""{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,""" +
            """"workout":{"id":"P1","name":"Burn","type":4,"workouts":[{"id":"W090001","name":"Morning Burn"}]}}}""").toByteArray())
        val token = server.issueLoginToken("ann@example.com")
        // While paused, the choreographer runs no frame callbacks, so endless animations can't
        // keep the looper busy.
        ShadowChoreographer.setPaused(true) // the start's spinners animate without end
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=$token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val linkPage = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup()
        val oneLink = linkPage.get()
        val first = Robolectric.buildActivity(MainActivity::class.java, shadowOf(oneLink).nextStartedActivity).setup()
        linkPage.pause().stop().destroy() // it finished itself on handing the link on
        started.add(first)
        // Waits until login has finished, WsSettings is enabled and the first main page has
        // started another activity, which is the reopened main page.
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login && WsSettings.isEnabled() &&
            shadowOf(first.get()).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue that peekNextStartedActivity only
        // looked at.
        val reopen = shadowOf(first.get()).nextStartedActivity
        first.pause().stop().destroy()
        started.add(Robolectric.buildActivity(MainActivity::class.java, reopen).setup())
        val main = started.last()
        AppDriver.idle(1000)
        // Produces a frame so the window's texts can be read.
        WindowDriver.frame()
        assertTrue(PremiumState.isVip())
        // The texts found are the failure message, which shows what was on screen instead.
        assertTrue(WindowDriver.texts().toString(), WindowDriver.texts().containsAll(listOf("Full Body Plan", "Day 1")))

        // Home: the app goes to the background (the process lifecycle stops after its delay), then comes back.
        main.pause().stop()
        // 2000 ms of looper time passes ProcessLifecycleOwner's stop delay, so the process
        // lifecycle drops to CREATED.
        AppDriver.idle(2000)
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        main.start().resume()
        // Twenty rounds of 100 ms idle plus a 50 ms real sleep give about 2 s of looper time and 1
        // s of wall time. This lets background work finish and post back before uncaught is
        // checked.
        repeat(20) { AppDriver.idle(100); Thread.sleep(50) }
        assertEquals(emptyList<String>(), uncaught)
    }
}
