/*
 * Wraps a fragment as a no-argument function whose kind picks one of three calls on the fragment's
 * T() result; any other kind returns the fragment.
 */
package app.lambdas2

import V2.T
import androidx.lifecycle.d
import androidx.lifecycle.e
import androidx.lifecycle.g
import life.enerjoy.justfit.feature.myplan.MyPlanResetFragment

class MyPlanResetFragmentLambda(
    val fragment: MyPlanResetFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> fragment.T().g()
            1 -> fragment.T().e()
            2 -> fragment.T().d()
            else -> fragment
        }
}
