/*
 * Signs in an account, grants it rights on the local app server and waits until the app sees
 * premium. An age edit through AvatarViewModel must then be posted to api/user/profile, and a
 * profile posted straight to the server must be read back by a refresh. await polls the main
 * looper and the server until a value appears.
 */
package app.avatar

import account.AccountManager
import androidx.lifecycle.ViewModelProvider
import app.achievement.WsUserInfoStore
import app.main.ui.PremiumState
import java.net.HttpURLConnection
import java.net.URL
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
import server.AppServer

/**
 * A premium user's profile lives on the app server (api/user/profile): an attribute edit is sent there, and the
 * profile's refresh reads what the server holds. Premium is the account's rights on the server (a test's own call).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class PremiumProfileSyncTest {
    private val server = AppServer.start()

    @After
    fun close() {
        // Finishes the activities before resetting the saved account and stopping the server.
        AppDriver.finishAll()
        AccountManager.saveAccount(-1, "", "", "")
        server.stop()
    }

    private fun post(path: String, json: String) {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Fails the test at once if the server refuses a setup request.
        assertEquals(200, connection.responseCode)
    }

    /**
     * Runs up to 200 rounds of a 50 ms idle and a 50 ms sleep, about 20 s in all, and returns the
     * first non-null read. Callers use takeIf to turn false or a mismatched value into null, which
     * means another round.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            AppDriver.idle(50)
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun anAgeEditGoesToTheServerAndARefreshReadsItsProfile() {
        AccountManager.saveAccount(1, "u1", "", "session-1")
        // Grants rights for one path, valid for 86400 s (one day).
        post("api/asset/me/rights", """{"paths":[{"path":"p1","valid_seconds":86400}],"account_info":{"account_id":"a1"}}""")
        val activity = AppDriver.start()
        await { PremiumState.isVip().takeIf { it } }
        val profile = ViewModelProvider(activity)[AvatarViewModel::class.java]

        profile.saveOption(31) // the age editor's save
        // Waits until a POST to the profile endpoint arrives and takes the latest one.
        val sent = await { server.requests().lastOrNull { it.method == "POST" && it.path == "api/user/profile" } }
        // The body is used as the failure message, so a failure shows what was sent.
        assertTrue(sent.body, sent.body.contains("\"age\":31"))
        assertEquals(31, WsUserInfoStore.userAge)

        // edited on another device: the refresh takes the server's profile
        post("api/user/profile", """{"name":"Ann","age":32,"weight":61.5}""")
        profile.refreshAvatar()
        // Once the name has arrived, age and weight are checked against the server's profile.
        await { WsUserInfoStore.username.takeIf { it == "Ann" } }
        assertEquals(32, WsUserInfoStore.userAge)
        assertEquals(61.5f, WsUserInfoStore.userWeight, 0f)
    }
}
