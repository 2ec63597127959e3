package app.tasks

import app.startup.BaseApplication
import app.util8.AppHelpers
import app.util9.AppUtils
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment
import utils.EventHelpers

// TaskDispatcher kind 26 (the done page's screenshot) under the names it calls, over what the app already does:

/** A screenshot on the done page opens its share card, as the page's own screenshot observer does. */
fun WorkoutDoneFragment.onScreenshotTaken() = showShareDialog()

/** The event's debug log line, as the other click handlers build it (EventHelpers.eventMessage). */
fun AppUtils.format(event: String, label: String, key: String, prefix: String, name: String): String =
    EventHelpers.eventMessage(event, label, key, prefix, name)

/** The app, whose event log (delegate) takes the line (as DeferredAction's AppHelpers.getInstance().logger). */
fun AppHelpers.logger(): BaseApplication = getInstance()

val BaseApplication.delegate
    get() = logger

/** The page a screenshot detector reports to (TaskDispatcher kind 26 reads its value). */
class FragmentRef(val value: androidx.fragment.app.Fragment)

private val fragmentRefs = java.util.WeakHashMap<app.compose3.ScreenshotDetector, FragmentRef>()

/** The detector's page; none until a page hands itself to the detector (nothing does yet, so kind 26 stops at its first check). */
internal var app.compose3.ScreenshotDetector.fragmentRef: FragmentRef?
    get() = synchronized(fragmentRefs) { fragmentRefs[this] }
    set(value) = synchronized(fragmentRefs) { if (value == null) fragmentRefs.remove(this) else fragmentRefs[this] = value }
