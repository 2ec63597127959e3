package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.AppServer
import java.util.Date

/**
 * Facebook sign-in from the sign-in page: on a device with the Facebook app, the Facebook button starts the SDK's login
 * (FacebookActivity); the access token that the login hands back (the activity result, as the SDK's login page returns
 * it) goes through the app's own login to the server, which signs its user in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class FacebookSignInJobTest {
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun facebookSignInSignsTheUserIn() {
        val activity: Activity = pages.signInPage()
        ShadowChoreographer.setPaused(true) // the sign-in's loading animation runs without end
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        assertTrue(AppDriver.click(activity, "Facebook"))
        assertTrue(AppDriver.click(activity, activity.getString(life.enerjoy.justfit.R.string.auth_screens_consent_dialog)))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", started.intent.component?.className)
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .apply { classLoader = LoginClient.Request::class.java.classLoader }.getParcelable<LoginClient.Request>("request")!!
        // the login page's answer: an access token for the permissions asked, for the user 10224 at Facebook
        val now = Date()
        val token = AccessToken("EAAGfbTestToken", request.applicationId, "10224", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(now.time + 3_600_000), now, Date(now.time + 86_400_000))
        val result = LoginClient.Result.createTokenResult(request, token)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtras(Bundle().apply { putParcelable("com.facebook.LoginFragment:Result", result) }))
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login }
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
        // the app's login sent the user's id and token to the server, whose account for that user is the one signed in
        assertEquals(1, pages.server.requests().count { it.path == "api/account/login" && "\"facebook_login\":{\"uid\":\"10224\",\"access_token\":\"EAAGfbTestToken\"}" in it.body })
        assertEquals(2, AccountManager.accountType) // the Facebook account, as the login's end saves it
        assertTrue(AccountManager.uid.isNotEmpty() && AccountManager.sessionToken.isNotEmpty())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
