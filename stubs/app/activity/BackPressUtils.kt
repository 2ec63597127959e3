// Library name: androidx.activity's OnBackPressedDispatcher.addCallback (OnBackPressedDispatcherKt, activity-ktx)
// as the static that compiled code calls, BackPressUtils.addCallback(dispatcher, owner) { ... }.
package app.activity

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

object BackPressUtils {
    fun addCallback(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner?,
        enabled: Boolean = true,
        onBackPressed: OnBackPressedCallback.() -> Unit,
    ): OnBackPressedCallback = dispatcher.addCallback(owner, enabled, onBackPressed)
}
