package Xf

import androidx.compose.runtime.State

/**
 * The snapshot read of app.dispatch5.DispatchingSuspendLambda kind 2 (kind 17): the observed state's current value,
 * which the snapshot flow emits again whenever it changes. (Nothing constructs kind 2.)
 */
class b_2(@JvmField val state: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (state as State<*>).value
}
