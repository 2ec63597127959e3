package life.enerjoy.justfit.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.screens.BoostOnboardingFragment
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import life.enerjoy.justfit.R
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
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

    /** Taps the first shown View or Compose node whose text or content description is [text]; false if none or disabled. */
    fun click(activity: Activity, text: String): Boolean {
        val done = click(activity.window.decorView, text)
        idle()
        return done
    }

    /**
     * Taps the Workout tab the first time: the tabs' click (DebugClickListener 7) offers the boost onboarding, whose two
     * pages the user goes through; its end opens the tab. False unless the onboarding was shown and ended. Dialogs show
     * one at a time, so the app's rate alert at the start is closed first; frames are paused (the video page's spinner
     * runs on) and each page is composed by its host on the next frames.
     */
    fun openWorkoutTab(activity: FragmentActivity): Boolean {
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            reviveFrames()
            idle(1000)
            activity.supportFragmentManager.fragments.filterIsInstance<RateAlertFragment>().singleOrNull()?.let {
                if (!click(it, activity.getString(R.string.update_thanks_cancel))) return false
            }
            if (!click(activity, activity.getString(R.string.app_workout_screen_title))) return false
            val onboarding = activity.supportFragmentManager.fragments.filterIsInstance<BoostOnboardingFragment>().singleOrNull() ?: return false
            idle(2000)
            if (!click(onboarding, activity.getString(R.string.boost_onboarding_draw_intro_section))) return false
            idle(2000)
            if (!click(onboarding, activity.getString(R.string.boost_onboarding_draw_video_section))) return false
            idle(1000)
            return !onboarding.isAdded
        } finally {
            ShadowChoreographer.setPaused(paused)
        }
    }

    /**
     * Host: Robolectric runs a class's tests in one process and empties the main looper after each, so a dispatch that
     * the last test left posted is dropped while Compose's UI dispatcher (static) still counts it as pending: nothing
     * recomposes again (seen: a dialog's NavHost stays on its first page). Marks it not pending, as a new process has.
     */
    private fun reviveFrames() {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(ui, false)
        }
        ui.dispatch(EmptyCoroutineContext, Runnable { })
    }

    /** Taps [text] in [dialog]'s own window, which the activity's click does not search. */
    fun click(dialog: DialogFragment, text: String): Boolean {
        val root = dialog.requireDialog().window!!.decorView
        measure(root)
        val done = click(root, text)
        idle()
        return done
    }

    /** Lays out the Compose roots under [view] as a frame would (their nodes then hold what they show). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun measure(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) measure(view.getChildAt(i))
    }

    /**
     * Taps [view] as a finger does: the view itself or, if it takes no clicks, its nearest clickable parent gets the
     * click. False, with nothing run, unless [view] is shown and both it and the view that gets the click are enabled.
     */
    fun tap(view: View): Boolean {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        if (target == null || !view.isShown || !view.isEnabled || !target.isEnabled) return false
        target.performClick()
        return true
    }

    /** Runs [node]'s click as a tap does; false, with nothing run, if it has none or is disabled. */
    fun tap(node: SemanticsNode): Boolean {
        if (node.config.getOrNull(SemanticsProperties.Disabled) != null) return false
        return node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    private fun click(view: View, text: String): Boolean {
        if (view.isShown && ((view as? TextView)?.text?.toString() == text || view.contentDescription?.toString() == text)) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            if (target != null) return tap(view)
        }
        if (view is ViewRootForTest && view.isShown) {
            for (node in view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)) {
                val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
                if (text in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return tap(node)
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) if (click(view.getChildAt(i), text)) return true
        }
        return false
    }
}
