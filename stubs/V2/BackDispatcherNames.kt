// Library names: androidx.activity's back dispatcher as compiled code reaches it: an activity's a() =
// getOnBackPressedDispatcher, the dispatcher's a(owner, callback) = addCallback (GuideWaitRetainFragment).
package V2

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

fun ComponentActivity.a(): OnBackPressedDispatcher = onBackPressedDispatcher

fun OnBackPressedDispatcher.a(owner: LifecycleOwner, callback: OnBackPressedCallback) = addCallback(owner, callback)
