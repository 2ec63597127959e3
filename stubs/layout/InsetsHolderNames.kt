// Stand-ins for foundation's WindowInsetsHolder (internal) as SwitchingFunction1's kind 18 and disposables.SwitchingDisposable
// kind 10 use it: listener is its insets listener (one object that is the view's insets, attach-state and insets-animation
// listener), refCount the number of composables that share it. Nothing in the app makes one.
package layout

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat

abstract class InsetsListener :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener, View.OnAttachStateChangeListener

interface ThemeCache {
    val listener: InsetsListener
    var refCount: Int
}
