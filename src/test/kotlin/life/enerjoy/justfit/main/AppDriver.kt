package life.enerjoy.justfit.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app from its start for the jobs' tests: the manifest's application, MainActivity with a launch
 * intent (StartExample.startIntent), then the user's taps on what the screen shows (Views or Compose nodes).
 * Tests that use it take @Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class]).
 */
object AppDriver {
    private val started = ArrayList<ActivityController<*>>()

    /** Starts MainActivity; the activities that an earlier test started and left are destroyed first. */
    fun start(spec: String = ""): MainActivity {
        finishAll()
        val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.launchIntent(spec)).setup()
        started.add(controller)
        idle()
        return controller.get()
    }

    /** Destroys the activities that [start] started, as the system does when their task ends. */
    fun finishAll() {
        for (controller in started) if (!controller.get().isDestroyed) runCatching { controller.pause().stop().destroy() }
        started.clear()
    }

    fun idle(millis: Long = 500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun texts(activity: Activity): List<String> = StartExample.screenTexts(activity.window.decorView)

    /** Taps the first shown View or Compose node whose text or content description is [text]; false if none. */
    fun click(activity: Activity, text: String): Boolean {
        val done = click(activity.window.decorView, text)
        idle()
        return done
    }

    private fun click(view: View, text: String): Boolean {
        if (view.isShown && (view as? TextView)?.text?.toString() == text || view.contentDescription?.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            if (target != null) return target.performClick()
        }
        if (view is ViewRootForTest) {
            for (node in view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)) {
                val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
                val onClick = node.config.getOrNull(SemanticsActions.OnClick)?.action
                if (text in texts && onClick != null) return onClick()
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) if (click(view.getChildAt(i), text)) return true
        }
        return false
    }
}
