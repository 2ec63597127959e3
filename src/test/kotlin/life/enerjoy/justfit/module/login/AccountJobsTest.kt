package life.enerjoy.justfit.module.login

import account.AccountManager
import android.app.Activity
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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

/** The account jobs from the start: the sign-in page (KEY_FORCE_SIGN_IN), its switch to sign-up, e-mail and code. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class AccountJobsTest {
    private val server = AppServer.start()
    private var layoutObserver: androidx.compose.runtime.snapshots.ObserverHandle? = null

    @After
    fun stop() {
        server.stop()
        layoutObserver?.dispose()
        // MainActivity observes process-wide LiveData with one shared observer: a next test's activity needs this one gone
        val monitor = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        for (activity in monitor.getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).toList()) {
            instrumentation.callActivityOnPause(activity)
            instrumentation.callActivityOnStop(activity)
            instrumentation.callActivityOnDestroy(activity)
        }
    }

    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList<ViewRootForTest>()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    /** The sign-up page from the start: the sign-in page that the launch intent opens, then its switch link. */
    private fun signUpPage(): Activity {
        val activity = AppDriver.start("KEY_FORCE_SIGN_IN=true")
        // Robolectric draws no frame, and Compose lays changed content out when drawn: after each state change, the
        // next frame's traversal lays the Compose roots out, as the draw pass would (before the frame's effects run).
        val choreographer = Choreographer.getInstance()
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        var posted = false
        val pass = Runnable {
            posted = false
            if (!activity.isDestroyed) roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        }
        layoutObserver = androidx.compose.runtime.snapshots.Snapshot.registerApplyObserver { _, _ ->
            main.post { if (!posted) { posted = true; choreographer.postCallback(Choreographer.CALLBACK_TRAVERSAL, pass, null) } }
        }
        assertTrue(AppDriver.click(activity, "Auth screens login content 5"))
        return activity
    }

    /** Types [text] into the shown editable field, as the keyboard does. */
    private fun type(activity: Activity, text: String) {
        val node = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        AppDriver.idle()
    }

    /** Enters [email], agrees to the terms and asks for a code; returns the code the server mailed. */
    private fun requestCode(activity: Activity, email: String): String? {
        type(activity, email)
        AppDriver.click(activity, "Auth screens login content 4")
        AppDriver.click(activity, "Auth screens consent dialog")
        repeat(20) { if (server.sentCode(email) == null) { Thread.sleep(100); AppDriver.idle(100) } }
        AppDriver.idle(1000)
        return server.sentCode(email)
    }

    /** The sign-up page again: the app opened with KEY_FORCE_SIGN_IN (its new intent), then the switch link if needed. */
    private fun signUpPageAgain(activity: Activity) {
        val intent = life.enerjoy.justfit.main.StartExample.startIntent("KEY_FORCE_SIGN_IN=true")
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
        AppDriver.idle()
        val nav = androidx.navigation.Navigation.findNavController(activity, life.enerjoy.justfit.R.id.nav_host_fragment_activity_main)
        if (nav.currentDestination?.id != life.enerjoy.justfit.R.id.fragment_sign_up) {
            assertTrue(AppDriver.click(activity, "Auth screens login content 5"))
        }
    }

    private fun signUp(activity: Activity, email: String): Pair<String, String> {
        type(activity, requestCode(activity, email)!!)
        val before = AccountManager.sessionToken
        repeat(30) { if (AccountManager.sessionToken == before || AccountManager.accountType != 100) { Thread.sleep(100); AppDriver.idle(100) } }
        // the e-mail account (EmailLoginCoroutine saves it as type 100)
        assertEquals(100, AccountManager.accountType)
        return AccountManager.uid to AccountManager.sessionToken
    }

    @Test
    fun twoUsersSignUpAndSignInByEmailCode() {
        val activity = signUpPage()
        val (ann, annToken) = signUp(activity, "ann@example.com")
        assertTrue(ann.isNotEmpty() && annToken.isNotEmpty())
        // the session is stored where AccountManager keeps it (its "account_manager" preferences)
        assertEquals(annToken, AccountManager.getPrefs().getString("sessionToken", ""))
        signUpPageAgain(activity)
        val (bob, _) = signUp(activity, "bob@example.com")
        assertNotEquals(ann, bob)
        // signing in again with a new code gives Ann's account back, under a new session
        signUpPageAgain(activity)
        val (annAgain, annToken2) = signUp(activity, "ann@example.com")
        assertEquals(ann, annAgain)
        assertNotEquals(annToken, annToken2)
        assertEquals(3, server.requests().count { it.path == "api/account/login" })
    }

    companion object {
        /** A device's process has a default crash handler; the JVM has none, and Crashlytics' handler then exits the VM. */
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in $t: $e"); if (t.name.contains("Main")) e.printStackTrace() }
        }
    }
}
