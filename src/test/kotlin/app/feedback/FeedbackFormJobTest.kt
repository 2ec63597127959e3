/*
 * Follows the support path on a full MainActivity under the app's shadows. It navigates to
 * settings, clicks the preferences text, builds FeedbackWebActivity from the intent the click
 * started, and checks its WebView. The form's URL is checked first. Then onPageFinished is called
 * by hand, since Robolectric's WebView loads nothing, and the evaluated JavaScript must fill
 * request_description with the app version, the SDK level, and the device maker and model, each
 * ending in an escaped newline.
 */
package app.feedback

import android.os.Build
import androidx.navigation.fragment.NavHostFragment
import app.util10.AppInstallInfo
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.profile.web.FeedbackWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** From the settings' support row: the help center's request form opens and is prefilled with the device's details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class FeedbackFormJobTest {
    /**
     * Set by the test and torn down by destroy() after it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun destroy() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theRequestFormOpensPrefilledWithTheDevicesDetails() {
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        // Runs the queued start-up work so the nav host exists before it is looked up.
        AppDriver.idle()
        val main = controller.get()
        // The my-plan page's settings button (MyPlanClickListener 1) opens the settings page.
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .navController.navigate(R.id.action_myPlan_to_setting)
        AppDriver.idle()
        // The row is found by the preferences string's text. click returns false when no such view
        // is shown, which fails the test here.
        assertTrue(AppDriver.click(main, main.getString(R.string.preferences)))
        // The form is built from the intent MainActivity started, so it receives whatever that
        // intent carries.
        val form = Robolectric.buildActivity(FeedbackWebActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppDriver.idle()
        val page = form.get()
        val web = shadowOf(page.binding.webView)
        assertEquals("https://support.example/hc/en-us/requests/new", web.lastLoadedUrl)

        // The page has loaded (the web engine's report): the request's description gets the device's details.
        web.webViewClient.onPageFinished(page.binding.webView, web.lastLoadedUrl)
        val script = web.lastEvaluatedJavascript
        // Passing the script as the message prints it in full if the check fails.
        assertTrue(script, script.contains("document.getElementById('request_description').value = '"))
        for (line in listOf("App version: ${AppInstallInfo.versionName ?: ""}", "Android version: ${Build.VERSION.SDK_INT}",
            "Device model: ${Build.MANUFACTURER} ${Build.MODEL}")) assertTrue(line, script.contains("$line\\n"))
        // Opening the new-request form leaves isHelpCenterHome false.
        assertFalse(page.isHelpCenterHome)
        // The form activity is closed here, because @After only tears down the main one.
        form.pause().stop().destroy()
    }
}
