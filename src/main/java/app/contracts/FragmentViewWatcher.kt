/*
 * Installs watchers on each fragment view as it is created: a global-layout watcher, a
 * window-focus watcher, and an attach-state watcher that receives both. All three share one
 * VisibilityBlock built from the tracker and the fragment.
 */
package app.contracts

import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import blocks.VisibilityBlock
import app.guide4.GuideActionHandler2
import kotlin.jvm.internal.H_2

class FragmentViewWatcher(
    val tracker: ActivityTracker
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        val block = VisibilityBlock(12, tracker, f)
        // the tag marks views that already have watchers installed
        val tag = v.getTag(-1774499837)
        if (tag == true) {
            return
        }
        val checkVisibility = GuideActionHandler2(6, v, block)
        val visibilityWatcher = GlobalLayoutWatcher(v, checkVisibility, block)
        v.viewTreeObserver.addOnGlobalLayoutListener(visibilityWatcher)
        val ref = H_2(0)
        val focusWatcher = WindowFocusWatcher(v, block)
        v.viewTreeObserver.addOnWindowFocusChangeListener(focusWatcher)
        v.addOnAttachStateChangeListener(AttachStateWatcher(v, visibilityWatcher, focusWatcher, ref))
        // Tagging comes last, so a repeat callback for the same view returns at the check above
        // instead of adding a second set of listeners.
        v.setTag(-1774499837, true)
    }
}
