package app.upgrade

import androidx.fragment.app.DialogFragment
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer

/**
 * From the start: the upgrade config that the app server gives (the start-up work's fetch) names a newer version, and
 * the next time the main page opens, the upgrade dialog offers it.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class UpgradeAlertJobTest {
    private val server = AppServer.start()

    @After
    fun close() {
        AppDriver.finishAll()
        server.stop()
    }

    @Test
    fun aNewerVersionFromTheServerIsOfferedWhenTheAppOpensAgain() {
        server.putFile("bp/appserver_config/file/upload_config/0", CONFIG.toByteArray())
        AppDriver.start()
        for (i in 0 until 100) {
            if (UpgradeAlertManager.getPrefs().contains("versionMap")) break
            Thread.sleep(50)
            AppDriver.idle(50)
        }
        val activity = AppDriver.start()
        val dialog = activity.supportFragmentManager.findFragmentByTag("UpgradeDialogFragment") as DialogFragment
        val texts = StartExample.screenTexts(dialog.requireDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf(
            activity.getString(R.string.upgrade_dialog_upgrade_dialog_content_5), "99.0.0",
            activity.getString(R.string.upgrade_dialog_upgrade_dialog_content_2),
        )))
    }

    private companion object {
        const val CONFIG = """{"code": 0, "message": "ok", "data": {"application": {"config": {"enable": true,
            "version": {"99.0.0": {"force_update": false}}}}}}"""
    }
}
