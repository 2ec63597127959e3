package app.config2

import account.AccountManager
import account.LoginState
import app.boost.BoostManager
import java.net.HttpURLConnection
import java.net.URL
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.OneLinkActivity
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.AppServer
import startup.PreloadState
import ws.WsSettings

/**
 * A sign-in link to an account whose rights carry a plan (a web purchase: this test's own calls put the rights, the
 * profile and the account's A/B config on the server) signs in through the account's S2S config: the sign-in sends
 * the audience to api/user/s2s_config, applies the config it answers, fetches the user's attributes and switches WS on.
 * The rights' arrival also fetches each path's onboarding config (api/onboarding/config) and keeps it, where the main
 * page reads the selected path's recommended activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class WsSignInConfigJobTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server
    private var started: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        started?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        pages.stop()
    }

    private fun send(method: String, path: String, json: String) {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun aWebBuyersSignInLinkFetchesTheAccountsConfig() {
        send("POST", "api/asset/me/rights", """{"paths":[{"path":"p1","program_id":"P1","valid_seconds":86400}],""" +
            """"account_info":{"account_id":"a1"}}""")
        // the plan's program, whose first workout the sign-in fetches (the content server answers it for either id)
        server.putFile("api/v3/workout/get_data", ("""{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,""" +
            """"workout":{"id":"P1","name":"Burn","type":4,"workouts":[{"id":"W1","name":"Morning Burn"}]}}}""").toByteArray())
        send("POST", "api/user/profile", """{"name":"Ann","age":30}""")
        send("PUT", "api/user/s2s_config", """{"issue-a43opefu3":{"case_id":"c7","variations":""" +
            """{"show_goal_target_weight":{"type":"boolean","value":false}}}}""")
        send("PUT", "api/onboarding/config", """{"path":"p1","config":{"content_config":{"page_config":""" +
            """{"plan_detailpage_description":{"plan_name":"Burn plan"}}},"recommendation":{"activity_name":"Yoga"}}}""")
        val token = server.issueLoginToken("ann@example.com")
        ShadowChoreographer.setPaused(true)
        val link = StartExample.startIntent("https://go.example/signin?deep_link_sub1=$token").setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), OneLinkActivity::class.java,
        )
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java, link).setup().get()
        started = Robolectric.buildActivity(MainActivity::class.java, shadowOf(oneLink).nextStartedActivity).setup()
        pages.waitFor {
            AccountManager.loginStatus.value == LoginState.Login && WsSettings.isEnabled() && BoostManager.onboardingConfigs.value["p1"] != null
        }

        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
        assertTrue(WsSettings.isEnabled())
        val sent = server.requests().first { it.method == "POST" && it.path == "api/user/s2s_config" }
        assertTrue(sent.body, sent.body.contains("\"path\":\"p1\"") && sent.body.contains("\"ws_platform\":\"Android\""))
        assertEquals(PreloadState.FULLY_INITIALIZED, AccountS2sConfigManager.state)
        assertFalse(AccountS2sConfigManager.getShowGoalTargetWeight)
        assertEquals("{\"issue-a43opefu3\":\"c7\"}", AccountS2sConfigManager.caseIdsJson)
        // the sign-in's other steps side by side: the user attributes' fetch among them
        assertTrue(server.requests().any { it.method == "POST" && it.path == "api/user/attrs/list" })
        // the onboarding config asked for the rights' path, kept (also as "onboardingConfig") and read as the main page does
        assertTrue(server.requests().any { it.method == "POST" && it.path == "api/onboarding/config" && it.body.contains("\"path\":\"p1\"") })
        val config = BoostManager.onboardingConfigState.value?.config
        assertEquals("Yoga", config?.recommendation?.activityName)
        assertEquals("Burn plan", config?.contentConfig?.pageConfig?.planDetailPageDescription?.planName)
        assertTrue(BoostManager.getPrefs().getString("onboardingConfig", "").orEmpty().contains("\"activity_name\":\"Yoga\""))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
