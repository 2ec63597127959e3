package life.enerjoy.justfit.module.login

import account.AccountManager
import account.LoginState
import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.activities3.WindowDriver.tap
import app.config.remote.ConfigLoader
import app.user.UserPrefs
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.utils.LEPackageUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import server.AppServer

/**
 * Google sign-in from the sign-in page: with the app's Google client id (a remote value, which the test gives) on a device
 * with Play services, the Google button starts the SDK's sign-in for an id token of that client; the account that the
 * sign-in hands back (the activity result, as Play services returns it) goes through the app's own login to the server,
 * which signs its user in, with no error toast. Signed out on the settings page, the user's next sign-in page (the Profile
 * tab's row, then the sign-up page's link) stays open for him, and his Google sign-in there takes him back to the tabs,
 * past the sign-up page under it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class, ShadowPlayServicesDevice::class],
    instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class GoogleSignInJobTest {
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    private fun base64Url(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    @Test
    fun googleSignInSignsTheUserIn() {
        val activity: Activity = pages.signInPage()
        ShadowChoreographer.setPaused(true) // the sign-in's loading animation runs without end
        // the app's Google client id: a remote value, in the obfuscated form the code reads (the stand-in's own)
        ConfigLoader.cachedConfig = mapOf("App" to mapOf("Account" to mapOf("GoogleClientID" to LEPackageUtils.obfuscateString(CLIENT_ID))))
        val idToken = signInWithGoogle(activity)
        // the app's login sent the id token to the server, whose account for the token's user is the one signed in
        assertEquals(1, pages.server.requests().count { it.path == "api/account/login" && "\"google_login\":{\"id_token\":\"$idToken\"" in it.body })
        assertEquals(1, AccountManager.accountType) // the Google account, as the login's end saves it
        assertTrue(AccountManager.uid.isNotEmpty() && AccountManager.sessionToken.isNotEmpty())
        assertEquals("gina@example.com", UserPrefs.getAccountEmail())
        assertNull(ShadowToast.getTextOfLatestToast())
        // the settings page (the my-plan page's settings button navigates this id) signs out
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        pages.waitFor { nav.currentDestination?.id == R.id.myPlanFragment }
        nav.navigate(R.id.action_myPlan_to_setting)
        AppDriver.idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.idle()
        assertTrue(AppDriver.click(activity, "Logout"))
        pages.waitFor { AccountManager.loginStatus.value == LoginState.NotLogin && nav.currentDestination?.id != R.id.settings2 }
        assertTrue(AppDriver.click(activity, "Profile"))
        AppDriver.idle(1000)
        val profile = nav.currentDestination?.id
        assertTrue(tap("Sign in"))
        assertTrue(AppDriver.click(activity, LoginPages.SIGN_IN_LINK))
        AppDriver.idle(1000)
        assertEquals(R.id.signInFragment, nav.currentDestination?.id)
        // signed in there with Google, the user is back on the tabs' page that he left, not on the sign-up form under it
        signInWithGoogle(activity)
        pages.waitFor { nav.currentDestination?.id == profile }
        assertEquals(profile, nav.currentDestination?.id)
    }

    /** The sign-in page's Google button, and the account with an id token that Google's sign-in hands back; its id token. */
    private fun signInWithGoogle(activity: Activity): String {
        assertTrue(AppDriver.click(activity, "Google"))
        assertTrue(AppDriver.click(activity, activity.getString(life.enerjoy.justfit.R.string.auth_screens_consent_dialog)))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started.intent.component?.className)
        // the SDK's sign-in asks for an id token of the app's client
        val config = started.intent.getBundleExtra("config")!!.apply { classLoader = SignInConfiguration::class.java.classLoader }
            .getParcelable<SignInConfiguration>("config")!!
        assertEquals(CLIENT_ID, config.zba().serverClientId)
        assertTrue(config.zba().isIdTokenRequested)
        // Google's answer: the account with an id token for the app's client (a JWT naming its user)
        val idToken = base64Url("""{"alg":"RS256","typ":"JWT"}""") + "." +
            base64Url("""{"iss":"https://accounts.google.com","aud":"$CLIENT_ID","sub":"110248495921238986420","email":"gina@example.com"}""") + ".c2ln"
        val account = GoogleSignInAccount.zab(
            """{"id":"110248495921238986420","tokenId":"$idToken","email":"gina@example.com","displayName":"Gina",
               "expirationTime":"${System.currentTimeMillis() / 1000 + 3600}","obfuscatedIdentifier":"gina","grantedScopes":["email","profile","openid"]}""",
        )
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        pages.waitFor { AccountManager.loginStatus.value == LoginState.Login }
        assertEquals(LoginState.Login, AccountManager.loginStatus.value)
        return idToken
    }

    companion object {
        const val CLIENT_ID = "1234567890-test.apps.googleusercontent.com"

        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
