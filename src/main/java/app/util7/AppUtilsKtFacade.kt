package app.util7

import app.compose.FragmentBackCallback
import app.lifecycle.BackOwner
import app.navigation.FragmentLifecycle

/**
 * The facade name under which Java-form callers reach this package's back-press helper
 * (WorkoutActionInfoActivity: AppUtilsKt.addBackPressCallback(dispatcher, owner, lambda)); it hands on to
 * the extension of the same name in AppUtilsKt.kt, whose own facade is AppUtilsKtKt.
 */
object AppUtilsKt {
    @JvmStatic
    fun addBackPressCallback(dispatcher: FragmentLifecycle, owner: BackOwner?, onBackPressed: Any): FragmentBackCallback {
        @Suppress("UNCHECKED_CAST")
        val block = onBackPressed as (Any?) -> Any?
        return dispatcher.addBackPressCallback(owner) { block(this) }
    }
}
