package life.enerjoy.justfit.main

import account.AccountManager
import account.LoginState
import app.deeplink.AutologinConfirmFragment
import app.deeplink.AutologinManager
import app.user.UserPrefs
import com.google.gson.JsonParser
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.AppServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * A legacy one-link with an account's data (ue, uid and its session token ut) opens a new install: the server takes the
 * session (DeepLinkHandler2's check, SwitchingFunction1 23), the guide asks "log in as this account?"
 * (AutologinConfirmFragment) and its button signs that account in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class AutologinLinkJobTest {
    private val pages = LoginPages(AppServer.start())

    private var started: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        started?.pause()?.stop()?.destroy()
        pages.stop()
    }

    @Test
    fun accountLinkAsksThenSignsThatAccountIn() {
        ShadowChoreographer.setPaused(true) // the dialog's spinner turns until the login ends
        // the account's session, as the web page that makes such a link has it
        val session = with(URL(pages.server.url() + "api/account/token/login").openConnection() as HttpURLConnection) {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"login_token":"${pages.server.issueLoginToken("ann@example.com")}"}""".toByteArray()) }
            JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
        }
        val uid = session["user_id"].asString
        val token = session["session_token"].asString
        // a new user: the app installed from the link opens on the guide, whose page waits for the account's data
        val intent = StartExample.launchIntent("https://go.example/welcome?deep_link_sub3=1&ue=ann%40example.com&uid=$uid&ut=$token")
        UserPrefs.isGuideFinish = false
        started = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = pages.follow(started!!.get()) as MainActivity
        val dialog = { main.supportFragmentManager.fragments.filterIsInstance<AutologinConfirmFragment>().singleOrNull() }
        pages.waitFor { dialog() != null }
        assertTrue(AppDriver.click(dialog()!!, main.getString(R.string.autologin_confirm_autologin_content)))
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login && dialog() == null }
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
        assertEquals(uid, AccountManager.uid)
        assertEquals(token, AccountManager.sessionToken)
        assertEquals(5, AccountManager.accountType) // the link's account login (CoroutineTaskRunner 0) stores type 5
        assertEquals(null, dialog())
        assertEquals(null, AutologinManager.cachedAutologin) // the link's data forgotten once signed in
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
