package life.enerjoy.justfit.module.login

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
import org.junit.Assert.assertTrue
import server.AppServer

/**
 * The account jobs' host: the sign-in page from the start (KEY_FORCE_SIGN_IN), typing into its fields, and the codes
 * that [server] mails. Compose's frame clock and snapshot manager are process-wide and bound to the first test's main
 * thread, so each account job's test is a class of its own (one JVM each, surefire reuseForks=false).
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class LoginPages(val server: AppServer) {
    private var layoutObserver: androidx.compose.runtime.snapshots.ObserverHandle? = null

    fun stop() {
        server.stop()
        layoutObserver?.dispose()
        AppDriver.finishAll()
    }

    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList<ViewRootForTest>()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    /** The app started as [spec] says; Compose content is laid out after each state change, as a drawn frame would. */
    fun start(spec: String): Activity = follow(AppDriver.start(spec))

    /** [activity]'s Compose content laid out after each state change (an activity started otherwise, e.g. a new user's). */
    fun follow(activity: Activity): Activity {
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
        return activity
    }

    /** The sign-in page that the launch intent opens, a tap on its title taking the focus from its field. */
    fun signInPage(): Activity {
        val activity = start("KEY_FORCE_SIGN_IN=true")
        assertTrue(AppDriver.click(activity, SIGN_IN_TITLE))
        return activity
    }

    /** The sign-up page from the start: the sign-in page that the launch intent opens, then its switch link. */
    fun signUpPage(): Activity {
        val activity = start("KEY_FORCE_SIGN_IN=true")
        assertTrue(AppDriver.click(activity, SIGN_UP_LINK))
        return activity
    }

    /** Types [text] into the shown editable field, as the keyboard does. */
    fun type(activity: Activity, text: String) {
        val node = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        AppDriver.idle()
    }

    /** Waits until [done] holds, running the app's looper while the server answers. */
    fun waitFor(done: () -> Boolean) {
        repeat(30) { if (!done()) { Thread.sleep(100); AppDriver.idle(100) } }
        AppDriver.idle()
    }

    /** Waits for the name's page that an e-mail sign-up goes on to after the server's answer (until then a typed name
     *  would reach the code's field), then, as a user reads the page, for the sign-in's user-data sync to end (a name
     *  saved while its download of the user's info is under way is overwritten by that download). */
    fun waitForNamePage(activity: Activity) {
        waitFor {
            account.AccountManager.loginStatus.value == account.LoginState.Login && androidx.navigation.Navigation
                .findNavController(activity, life.enerjoy.justfit.R.id.nav_host_fragment_activity_main).currentDestination?.id ==
                life.enerjoy.justfit.R.id.profileAttributeFragment
        }
        var seen = -1
        repeat(30) { if (server.requests().size != seen) { seen = server.requests().size; Thread.sleep(400); AppDriver.idle(100) } }
    }

    /** Enters [email], agrees to the terms and asks for a code by the page's [button]; returns the code the server mailed. */
    fun requestCode(activity: Activity, email: String, button: String = SIGN_UP_BUTTON): String? {
        type(activity, email)
        AppDriver.click(activity, button)
        AppDriver.click(activity, activity.getString(life.enerjoy.justfit.R.string.auth_screens_consent_dialog))
        waitFor { server.sentCode(email) != null }
        AppDriver.idle(1000)
        return server.sentCode(email)
    }

    companion object {
        /** The pages' texts: the sign-in page's title, button and switch link; the sign-up page's button and link. */
        val SIGN_IN_TITLE get() = text(life.enerjoy.justfit.R.string.auth_screens_login_content_3)
        val SIGN_IN_BUTTON get() = text(life.enerjoy.justfit.R.string.cursor_label)
        val SIGN_UP_LINK get() = text(life.enerjoy.justfit.R.string.auth_screens_login_content_5)
        val SIGN_UP_BUTTON get() = text(life.enerjoy.justfit.R.string.auth_screens_login_content_4)
        val SIGN_IN_LINK get() = text(life.enerjoy.justfit.R.string.auth_screens_login_content_3)
        private fun text(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

        /** A device's process has a default crash handler; the JVM has none, and Crashlytics' handler then exits the VM. */
        fun platformCrashHandler() {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in $t: $e"); if (t.name.contains("Main")) e.printStackTrace() }
        }
    }
}
