package life.enerjoy.justfit.module.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.settings.lang.LanguageListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.AppServer
import xh.StringsRepository

/**
 * A change to a downloaded language: the app's texts by id are the language's downloaded ones (StringRepository), the
 * app's own English where the file holds none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class LanguageTextsJobTest {
    private val server = AppServer.start()

    @After
    fun stop() {
        AppDriver.finishAll()
        server.stop()
    }

    private fun openSettings(main: MainActivity) {
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).navigate(R.id.action_myPlan_to_setting)
        AppDriver.idle()
    }

    @Test
    fun eachChangeShowsItsLanguagesTexts() {
        server.putFile("sampleapp_android/1.0.0/de/strings.json", """{"language":"Sprache","app_workout_screen_title":"Training"}""".toByteArray())
        server.putFile("sampleapp_android/1.0.0/ja/strings.json", """{"language":"言語"}""".toByteArray())
        val main = AppDriver.start()
        openSettings(main)
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).containsAll(listOf("Language", "Follow System")))
        val restart = change(main, "Language", DownloadRequest.German)
        assertEquals("Sprache", runBlocking(Dispatchers.IO) { StringsRepository.getStringEntity("de", "language")?.value })
        AppDriver.finishAll()

        // The main screen shown after the change reads the file's texts (the Workout tab, the settings page), English the rest.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        AppDriver.idle()
        val texts = AppDriver.texts(again.get())
        assertTrue(texts.toString(), "Training" in texts)
        assertFalse(main.getString(R.string.app_workout_screen_title) in texts)
        openSettings(again.get())
        val settings = AppDriver.texts(again.get())
        assertTrue(settings.toString(), settings.containsAll(listOf("Sprache", "Deutsch", main.getString(R.string.health_data))))
        assertFalse("Language" in settings)

        // A second change reads the second file's texts, English where it holds none (the Workout tab), no German.
        val restartJapanese = change(again.get(), "Sprache", DownloadRequest.Japanese)
        again.pause().stop().destroy()
        val japanese = Robolectric.buildActivity(MainActivity::class.java, restartJapanese).setup()
        AppDriver.idle()
        val japaneseTexts = AppDriver.texts(japanese.get())
        assertTrue(japaneseTexts.toString(), main.getString(R.string.app_workout_screen_title) in japaneseTexts)
        openSettings(japanese.get())
        val japaneseSettings = AppDriver.texts(japanese.get())
        japanese.pause().stop().destroy()
        assertTrue(japaneseSettings.toString(), japaneseSettings.containsAll(listOf("言語", "日本語")))
        assertFalse("Sprache" in japaneseSettings)
    }

    /**
     * Settings -> [entry] -> [language] -> Confirm (greyed until a pick) on [main]'s settings page: the change's end
     * (LanguageAppliedCallback) closes the list and starts the main screen over in a new task, whose intent is returned.
     */
    private fun change(main: MainActivity, entry: String, language: DownloadRequest): Intent {
        assertTrue(AppDriver.click(main, entry))
        val languages = Robolectric.buildActivity(LanguageListActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppDriver.idle()
        val confirm = main.getString(R.string.language_choose_confirm_text)
        assertFalse(tap(languages.get().window.decorView, confirm))
        assertTrue(AppDriver.click(languages.get(), language.displayName))
        assertTrue(tap(languages.get().window.decorView, confirm))
        assertEquals(language, StringRepository.currentLanguage())

        // Frames paused: the loading dialog's spinner turns on while the file downloads.
        ShadowChoreographer.setPaused(true)
        var restart: Intent? = null
        for (i in 0 until 100) { restart = shadowOf(languages.get()).nextStartedActivity ?: run { AppDriver.idle(50); Thread.sleep(50); null }; if (restart != null) break }
        ShadowChoreographer.setPaused(false)
        assertEquals(MainActivity::class.java.name, restart?.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart!!.flags)
        assertTrue(languages.get().isFinishing)
        languages.pause().stop().destroy()
        return restart
    }

    /** Taps the enabled Compose node with [text] under [view] without running the looper afterwards (the loading dialog's spinner turns on). */
    private fun tap(view: View, text: String): Boolean {
        if (view is ViewRootForTest) {
            val node = view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
            }
            if (node != null && SemanticsProperties.Disabled in node.config) return false
            node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
        }
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }
}
