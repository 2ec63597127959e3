// Same-package name for app.util7's addBackPressCallback: addLifecycleCallback(owner, callback) is
// OnBackPressedDispatcher.addCallback(owner, callback).
package app.util7

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

fun OnBackPressedDispatcher.addLifecycleCallback(owner: LifecycleOwner, callback: OnBackPressedCallback) =
    addCallback(owner, callback)
