package life.enerjoy.justfit.module.login

import account.AccountManager
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/** The sign-up page refuses a malformed e-mail and a wrong code with the texts that the code shows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class AccountRefusalsTest {
    private val pages = LoginPages(AppServer.start())
    private val server = pages.server

    @After
    fun stop() = pages.stop()

    @Test
    fun invalidEmailAndWrongCodeAreRefused() {
        val activity = pages.signUpPage()
        val mails = { server.requests().count { it.path == "api/account/email/send_verify_code" } }
        // a malformed address: agreed to in the consent dialog, the page's own check refuses it without asking the server
        pages.type(activity, "ann@example")
        AppDriver.click(activity, LoginPages.SIGN_UP_BUTTON)
        AppDriver.click(activity, activity.getString(life.enerjoy.justfit.R.string.auth_screens_consent_dialog))
        pages.waitFor { activity.getString(life.enerjoy.justfit.R.string.auth_screens_invalid_email_text) in AppDriver.texts(activity) }
        assertTrue(activity.getString(life.enerjoy.justfit.R.string.auth_screens_invalid_email_text) in AppDriver.texts(activity))
        assertEquals(0, mails())
        // asked again, the terms now agreed, the page's own check refuses it without asking the server
        val asked = mails()
        AppDriver.click(activity, LoginPages.SIGN_UP_BUTTON)
        assertTrue(activity.getString(life.enerjoy.justfit.R.string.auth_screens_invalid_email_text) in AppDriver.texts(activity))
        assertEquals(asked, mails())
        // a wrong code: the server's refusal shows on the code step, and no e-mail account is signed in
        val code = pages.requestCode(activity, "ann@example.com", LoginPages.SIGN_UP_BUTTON)!!
        pages.type(activity, String.format("%04d", (code.toInt() + 1) % 10000))
        pages.waitFor { "The code is incorrect" in AppDriver.texts(activity) }
        assertTrue("The code is incorrect" in AppDriver.texts(activity))
        assertNotEquals(100, AccountManager.accountType)
        assertEquals(1, server.requests().count { it.path == "api/account/login" && "ann@example.com" in it.body })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
