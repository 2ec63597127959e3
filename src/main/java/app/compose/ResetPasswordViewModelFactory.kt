/*
 * Hands a fragment the hosting activity's view-model store, creation extras or default factory,
 * chosen by kind: 0, 1, else.
 */
package app.compose

import kotlin.jvm.internal.Lambda
import life.enerjoy.justfit.module.login.ResetPasswordFragment

class ResetPasswordViewModelFactory(val fragment: ResetPasswordFragment, val kind: Int):
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // requireActivity throws once the fragment is detached.
        return when(kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
