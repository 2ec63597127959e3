// Library name: androidx.activity's Api33Impl.getOnBackInvokedDispatcher (the activity's back-invoked dispatcher, API 33+)
// under the name app.media.LifecycleEventHandler kind 2 calls.
package compat

import android.app.Activity
import android.window.OnBackInvokedDispatcher

object BackInvokedCompat {
    @JvmStatic
    fun dispatcherOf(activity: Activity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher
}
