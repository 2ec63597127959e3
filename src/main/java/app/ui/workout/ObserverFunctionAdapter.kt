/*
 * Wraps a one-argument function as an Observer that passes each changed value to it; equality and
 * hash follow the wrapped function, so two adapters around the same function count as the same
 * observer.
 */
package app.ui.workout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val index: Int
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
