package ig

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ng.a_2

/**
 * The choice view model of app.dispatch5.DispatchingSuspendLambda kind 3: choosing an option sets the selection [c],
 * derives its value into [w] (g) and reports [X]'s current value, the derived one. (Nothing constructs kind 3.)
 */
class n_2 : ViewModel() {
    @JvmField val c = MutableStateFlow<Any?>(null)
    @JvmField val w = MutableStateFlow<Any?>(null)
    @JvmField val X = Derived(w)

    fun g(option: a_2): Any? = option.value

    /** The derived value as a read-only state. */
    class Derived(@JvmField val a: StateFlow<Any?>)
}
