package life.enerjoy.justfit.module.settings

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import app.lambda.SwitchView
import app.preferences.SharedPrefs
import gdpr.ConsentState
import gdpr.GdprManager
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.settings.lang.LanguageListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.parrot.db.ParrotStringsEntity
import xh.StringsRepository

/** An EU device: the settings page's analytics switch and its language list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de-rDE", shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class SettingsFragmentTest {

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

    private var started: ActivityController<MainActivity>? = null

    /** A later MainActivity can't observe while this one lives (MainActivity's shared observers on static LiveData). */
    @After
    fun destroy() {
        started?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
    }

    @Test
    fun analyticsSwitchAndLanguageTakeEffect() {
        unanswered()
        val server = AppServer.start()
        val start = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup().also { started = it }
        AppDriver.idle()
        val main = start.get()
        // The consent notice's cancel keeps the analytics on.
        assertTrue(AppDriver.tap(ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<View>(R.id.confirm) != null }.findViewById<View>(R.id.cancel)!!))
        assertEquals(ConsentState.ACCEPTED, GdprManager.state)
        // The my-plan page's settings button (MyPlanClickListener) opens the settings page.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        host.navController.navigate(R.id.action_myPlan_to_setting)
        AppDriver.idle()
        assertTrue(AppDriver.texts(main).containsAll(listOf("Language", "Follow System")))
        // Scrolled down to the data rights: the analytics switch, on while the consent is accepted.
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.idle()
        assertTrue(main.getString(R.string.privacy_analytics_star) in AppDriver.texts(main))

        assertTrue(AppDriver.tap(main.findViewById<SwitchView>(R.id.switch_view)!!))
        assertEquals(ConsentState.DECLINED, GdprManager.state)

        list.scrollToPosition(0)
        AppDriver.idle()
        server.putFile("sampleapp_android/1.0.0/de/strings.json", """{"language":"Sprache"}""".toByteArray())
        assertTrue(AppDriver.click(main, "Language"))
        val languages = Robolectric.buildActivity(LanguageListActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppDriver.idle()
        assertTrue(AppDriver.click(languages.get(), "Deutsch"))
        // Confirm (no idling after it: the loading dialog's endless spinner would keep the looper busy).
        assertTrue(tap(languages.get().window.decorView, main.getString(R.string.language_choose_confirm_text)))
        assertEquals(DownloadRequest.German, StringRepository.currentLanguage())
        languages.pause().stop().destroy()
        // The chosen language's strings come from the app's string files (the server setting's address) into its database.
        var stored: ParrotStringsEntity? = null
        repeat(100) { stored = stored ?: runBlocking(Dispatchers.IO) { StringsRepository.getStringEntity("de", "language") }; AppDriver.idle(50); Thread.sleep(50) }
        assertEquals("Sprache", stored?.value)
        server.stop()
        // Back to the system's language for the tests after this one (the choice outlives this application too).
        StringRepository.changeLanguage(DownloadRequest.FollowSystem)
    }

    /** Taps the Compose node with [text] under [view] without running the looper afterwards. */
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
