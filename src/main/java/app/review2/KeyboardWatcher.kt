package app.review2

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import app.ime.KeyboardVisibilityListener
import app.ime.ObserverAdapter
import kotlin.jvm.internal.Ref

/**
 * The activities add/edit dialogs' ReportSession(activity, owner, callback): the keyboard watcher
 * set up on one ReportSession. A zero-width popup over the activity's content follows the visible frame on each layout
 * (KeyboardVisibilityListener), and each keyboard height reaches [callback] through the session's slot (the edit
 * dialog's MultiLambda 14 takes the height, the navigation bar's height and whether it animates; the add dialog's block
 * takes nothing). ObserverAdapter kind 0 starts it on the owner's ON_CREATE and ends it on ON_DESTROY.
 * A function of the class's name (the constructor call the dialogs make), kept out of ReportSession.kt because that file
 * is built without app.ime.
 */
@Suppress("UNCHECKED_CAST")
fun ReportSession(activity: Activity, owner: LifecycleOwner, callback: Any): ReportSession {
    val session = ReportSession(null as Any?)
    session.view = activity.findViewById<android.view.View>(android.R.id.content) ?: activity.window.decorView
    session.slot = ReportSession.Slot { height, navigationBarHeight, animated ->
        when (callback) {
            is Function3<*, *, *, *> -> (callback as (Any?, Any?, Any?) -> Any?)(height, navigationBarHeight, animated)
            is Function0<*> -> callback()
        }
    }
    val container = FrameLayout(activity)
    val popup = PopupWindow(container, 0, ViewGroup.LayoutParams.MATCH_PARENT)
    popup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    popup.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
    val listener = KeyboardVisibilityListener(
        container, Rect(), session, activity.resources.displayMetrics.heightPixels, Ref.IntRef()
    )
    owner.lifecycle.addObserver(ObserverAdapter(container, listener, session, popup, owner, 0))
    return session
}
