package app.util7

import app.compose.FragmentBackCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/**
 * The facade name under which Java-form callers reach this package's back-press helper
 * (WorkoutActionInfoActivity: AppUtilsKt.addBackPressCallback(dispatcher, owner, lambda)); it hands on to
 * the extension of the same name in AppUtilsKt.kt, whose own facade is AppUtilsKtKt.
 */
object AppUtilsKt {
    @JvmStatic
    fun addBackPressCallback(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner?, onBackPressed: Any): FragmentBackCallback {
        @Suppress("UNCHECKED_CAST")
        val block = onBackPressed as (Any?) -> Any?
        return dispatcher.addBackPressCallback(owner) { block(this) }
    }
}
