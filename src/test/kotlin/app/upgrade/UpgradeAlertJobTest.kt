package app.upgrade

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer

/**
 * From the start: the upgrade config that the app server gives (the start-up work's fetch) names a newer version, and
 * the next time the main page opens, the upgrade dialog offers it. The first opening shows the rate alert, whose title
 * reads on its panel.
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
        val first = AppDriver.start()
        for (i in 0 until 100) {
            if (UpgradeAlertManager.getPrefs().contains("versionMap")) break
            Thread.sleep(50)
            AppDriver.idle(50)
        }
        AppDriver.idle(1000) // the rate alert is posted 500 ms after the main page opens
        val alert = first.supportFragmentManager.fragments.filterIsInstance<RateAlertFragment>().single().requireView()
        val panel = ((alert as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup
        val title = panel.children.single { (it as TextView).text == first.getString(R.string.update_thanks_title) } as TextView
        assertNotEquals((panel.background as MaterialShapeDrawable).tintList!!.defaultColor, title.currentTextColor)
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
