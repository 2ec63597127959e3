package gdpr

import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.privacy.BrazilPrivacyFragment
import app.privacy.LgpdRegionConfig
import app.config.remote.ConfigLoader
import app.mainthread.MainThreadHelper
import life.enerjoy.gdpr.LEGdprAssentReadActivity
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import app.preferences.SharedPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The privacy consents that the start asks for: GDPR in the EU (refused or accepted on the consent text's page), LGPD in Brazil. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de-rDE", shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GdprConsentTest {

    /** The app's start; the test ends the activity (a later MainActivity can't observe while it lives). */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup().also {
        started = it
        AppDriver.idle()
    }

    private var started: ActivityController<MainActivity>? = null

    @After
    fun destroy() {
        started?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
    }

    private fun answerAtStart(agree: Boolean) {
        val start = start()
        val main = start.get()
        // The consent notice, whichever dialogs the start shows after it.
        val notice = ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<View>(R.id.confirm) != null }
        assertTrue(AppDriver.tap(notice.findViewById<View>(R.id.confirm)!!))
        val page = Robolectric.buildActivity(LEGdprAssentReadActivity::class.java, shadowOf(main).nextStartedActivity)
        assertTrue(AppDriver.tap(page.setup().get().requireViewById<View>(if (agree) R.id.agree_btn else R.id.decline_btn)))
        assertFalse(notice.isShowing)
        start.pause().stop().destroy()
    }

    /**
     * As on a fresh install, no consent answer stored: the app's prefs wrappers (SharedPrefs) outlive a test's
     * application in this JVM, so an earlier test's answer would still be there. Then the start's own check.
     */
    private fun unanswered() {
        SharedPrefs.get("Gdpr").run { remove("KEY_GDPR_USER_STATE"); remove("KEY_GRANTED_STATE") }
        GdprManager.grantedState = null
        GdprManager.refreshState()
        GdprManager.resolveEuCountry()
    }

    @Test
    fun consentIsRefusedThenAccepted() {
        unanswered()
        // The privacy page's address comes with the remote config.
        ConfigLoader.cachedConfig = mapOf("Framework" to mapOf("Gdpr" to mapOf("PrivacyUrl" to "https://example.com/privacy")))
        assertEquals(ConsentState.TO_BE_CONFIRMED, GdprManager.state)
        answerAtStart(agree = false)
        assertEquals(ConsentState.DECLINED, GdprManager.state)
        // Refused consent is asked for again at the next start.
        answerAtStart(agree = true)
        assertEquals(ConsentState.ACCEPTED, GdprManager.state)
    }

    /** A phone set to Turkish with an Italian SIM: the SIM's country is in the EU, so consent is asked for. */
    @Test
    @Config(qualifiers = "tr-rTR")
    fun anItalianSimOnATurkishPhoneIsAskedForConsent() {
        shadowOf(MainThreadHelper.getMainContext().getSystemService("phone") as TelephonyManager).setSimCountryIso("it")
        unanswered()
        assertEquals(ConsentState.TO_BE_CONFIRMED, GdprManager.state)
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    fun brazilianPrivacyPageIsAgreedToOnce() {
        val start = start()
        val main = start.get()
        val page = main.supportFragmentManager.findFragmentByTag("brSafe") as BrazilPrivacyFragment
        assertTrue(tap(page.requireView(), main.getString(R.string.okay)))
        AppDriver.idle()
        assertTrue(LgpdRegionConfig.hasAgreePermission)
        assertNull(main.supportFragmentManager.findFragmentByTag("brSafe"))
        start.pause().stop().destroy()
    }

    /** Taps the Compose node with [text] under [view] (the page shows in its own dialog window). */
    private fun tap(view: View, text: String): Boolean {
        if (view is ViewRootForTest) {
            val node = view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
            }
            if (node?.config?.getOrNull(SemanticsActions.OnClick) != null) return AppDriver.tap(node)
        }
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }
}
