// Library names: androidx.fragment's members under the short names that app.contracts.ActivityTracker reaches through
// its `androidx.lifecycle.*` import: FragmentActivity.n() = getSupportFragmentManager, FragmentManager.W(callbacks) /
// k0(callbacks) = register/unregisterFragmentLifecycleCallbacks (registered for nested fragments too: the tracker
// watches every fragment's view).
package androidx.lifecycle

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun FragmentActivity.n(): FragmentManager = supportFragmentManager

fun FragmentManager.W(callbacks: FragmentManager.FragmentLifecycleCallbacks) = registerFragmentLifecycleCallbacks(callbacks, true)

fun FragmentManager.k0(callbacks: FragmentManager.FragmentLifecycleCallbacks) = unregisterFragmentLifecycleCallbacks(callbacks)
