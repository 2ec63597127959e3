package di

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import r6.e

/**
 * A fragment's close action handed to its compiled content (hh.ComposeLambda): 9 the workout loading page leaves
 * (navigateUp, as it does after launching the workout), 11 the discount dialog closes (dismiss).
 */
class e_2(private val target: Any?, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            9 -> r6.l_2.k(target as Fragment).e()
            11 -> (target as DialogFragment).dismiss()
            else -> throw IllegalStateException("e_2 kind $kind")
        }
    }
}
