// Library names: androidx.activity's addCallback (OnBackPressedDispatcherKt) under the short name m_2
// that compiled-form code calls, handed on to the real one.
package androidx.activity

import androidx.lifecycle.LifecycleOwner

object m_2 {
    /** dispatcher.addCallback(owner, enabled, onBackPressed). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner?, enabled: Boolean, onBackPressed: Function1<*, *>): OnBackPressedCallback =
        dispatcher.addCallback(owner, enabled, onBackPressed as OnBackPressedCallback.() -> Unit)
}
