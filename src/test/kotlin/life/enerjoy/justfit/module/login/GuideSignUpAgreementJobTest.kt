package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.user.UserPrefs
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import life.enerjoy.gdpr.LEGdprAssentReadActivity
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.AppServer
import java.util.Date

/**
 * A new account signed up by Facebook on the guide's sign-up page: SignUpEventHandler 0 sends a new user outside the
 * profile to the agreement (SignUpFragment.acceptAgreement): the agreement page (life.enerjoy.gdpr.LEGdprAssentReadActivity) without extras, agree only; its Agree closes it (RESULT_OK).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuideSignUpAgreementJobTest {
    private val pages = LoginPages(AppServer.start())
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    @After
    fun stop() {
        controller.pause().stop().destroy()
        pages.stop()
    }

    @Test
    fun aNewUserSignedUpFromTheGuideAcceptsTheAgreement() {
        UserPrefs.currentRoute = "AccountQuestion" // a new user, stopped at the guide's account question
        UserPrefs.isGuideFinish = false
        val activity = pages.follow(controller.setup().get())
        AppDriver.idle(1000)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        assertTrue(AppDriver.click(activity, activity.getString(R.string.continue_text)))
        AppDriver.idle(1000)
        assertEquals(R.id.guide_login, nav.currentDestination!!.id)
        // Facebook sign-up as FacebookSignInJobTest signs in: the device has the Facebook app, the SDK's login page answers
        // with a token for a user the server has not seen
        ShadowChoreographer.setPaused(true) // the sign-in's loading animation runs without end
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        assertTrue(AppDriver.click(activity, "Facebook"))
        assertTrue(AppDriver.click(activity, activity.getString(R.string.auth_screens_consent_dialog)))
        val facebook = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", facebook.intent.component?.className)
        val request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .apply { classLoader = LoginClient.Request::class.java.classLoader }.getParcelable<LoginClient.Request>("request")!!
        val now = Date()
        val token = AccessToken("EAAGfbNewUser", request.applicationId, "20448", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(now.time + 3_600_000), now, Date(now.time + 86_400_000))
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK, Intent().putExtras(Bundle().apply {
            putParcelable("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token))
        }))
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login }
        AppDriver.idle(1000)
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
        assertTrue(UserPrefs.initialized) // the answer's isNewUser
        // the activities started since the tap: the agreement page among them
        val started = generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == LEGdprAssentReadActivity::class.java.name }
        assertTrue("no agreement page started", started != null)
        val agreementPage = Robolectric.buildActivity(LEGdprAssentReadActivity::class.java, started)
        // The action bar's toolbar needs androidx.core's lStar attribute, which the build's aapt drops.
        agreementPage.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val agreement = agreementPage.setup().get()
        // asked from the sign-up, it offers agree only
        assertEquals(View.GONE, agreement.requireViewById<View>(R.id.decline_btn).visibility)
        assertTrue(AppDriver.click(agreement, "Agree"))
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).resultCode)
        assertTrue(agreement.isFinishing)
        // the page that asked for it is under it, its user signed in
        assertEquals(R.id.guide_login, nav.currentDestination!!.id)
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
