/*
 * Lets a plain one-argument function act as an androidx.lifecycle Observer. onChanged hands each
 * emitted value straight to the function and ignores what it returns. Through FunctionAdapter,
 * getFunctionDelegate exposes the wrapped function, so equals can match this wrapper against any
 * other object that is both an Observer and a FunctionAdapter, and hashCode follows the same
 * function. Every method branches on kind, yet every branch, the else branch included, runs the
 * same expression, so any kind value, negative or above 28, gives the same behaviour.
 */
package app.compose

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer; instances wrapping the same function are equal.
class FunctionObserver(val function: (Any?) -> Any?, val kind: Int): Observer<Any?>, FunctionAdapter {
    /** The observer of a function given alone (SubscribeSpecialDiscountFragment's trailing lambdas): kind 0. */
    constructor(function: (Any?) -> Any?) : this(function, 0)

    /**
     * Returns the wrapped function itself. equals on another wrapper reads the function from here,
     * so the object returned must be the one whose equality defines a match.
     */
    override fun getFunctionDelegate(): Function<*> {
        // All 29 numbered branches and the else branch return function, so the result does not
        // depend on kind, and a new kind value needs no new branch.
        return when(kind) {
            0 -> function
            1 -> function
            2 -> function
            3 -> function
            4 -> function
            5 -> function
            6 -> function
            7 -> function
            8 -> function
            9 -> function
            10 -> function
            11 -> function
            12 -> function
            13 -> function
            14 -> function
            15 -> function
            16 -> function
            17 -> function
            18 -> function
            19 -> function
            20 -> function
            21 -> function
            22 -> function
            23 -> function
            24 -> function
            25 -> function
            26 -> function
            27 -> function
            28 -> function
            else -> function
        }
    }

    /**
     * Called with each value the observed source delivers. The value, null included, goes to
     * function unchanged and the function's result is thrown away, so the function's side effects
     * are the only effect.
     */
    override fun onChanged(value: Any?) {
        // The when is used as a statement, so no branch value is returned; for example, kind 7 and
        // kind 99 (through else) both just call function(value).
        when(kind) {
            0 -> function(value)
            1 -> function(value)
            2 -> function(value)
            3 -> function(value)
            4 -> function(value)
            5 -> function(value)
            6 -> function(value)
            7 -> function(value)
            8 -> function(value)
            9 -> function(value)
            10 -> function(value)
            11 -> function(value)
            12 -> function(value)
            13 -> function(value)
            14 -> function(value)
            15 -> function(value)
            16 -> function(value)
            17 -> function(value)
            18 -> function(value)
            19 -> function(value)
            20 -> function(value)
            21 -> function(value)
            22 -> function(value)
            23 -> function(value)
            24 -> function(value)
            25 -> function(value)
            26 -> function(value)
            27 -> function(value)
            28 -> function(value)
            else -> function(value)
        }
    }

    /**
     * To match, other must implement both Observer and FunctionAdapter, and this function must
     * equal the delegate other reports. kind is never compared, so FunctionObserver(f, 0) and
     * FunctionObserver(f, 5) are equal. Comparing through the delegate rather than the class also
     * lets a different FunctionAdapter observer that wraps f count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return when(kind) {
            // The is-checks short-circuit, so null or a plain Observer gives false before the cast
            // runs. The cast cannot fail because other was just checked to be a FunctionAdapter.
            0 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            5 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            6 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            7 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            8 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            9 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            10 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            11 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            12 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            13 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            14 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            15 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            16 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            17 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            18 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            19 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            20 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            21 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            22 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            23 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            24 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            25 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            26 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            27 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            28 -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).getFunctionDelegate()
        }
    }

    /**
     * Hashes the wrapped function alone and leaves kind out, just as equals does. Two equal
     * wrappers therefore get the same hash whenever the function's own equals and hashCode agree,
     * which keeps them findable as keys in hash-based collections.
     */
    override fun hashCode(): Int {
        return when(kind) {
            // As in the other methods, kind 0, every other numbered kind and the else branch all
            // return function.hashCode(); for example, kinds 2 and 40 hash the same for one
            // function.
            0 -> function.hashCode()
            1 -> function.hashCode()
            2 -> function.hashCode()
            3 -> function.hashCode()
            4 -> function.hashCode()
            5 -> function.hashCode()
            6 -> function.hashCode()
            7 -> function.hashCode()
            8 -> function.hashCode()
            9 -> function.hashCode()
            10 -> function.hashCode()
            11 -> function.hashCode()
            12 -> function.hashCode()
            13 -> function.hashCode()
            14 -> function.hashCode()
            15 -> function.hashCode()
            16 -> function.hashCode()
            17 -> function.hashCode()
            18 -> function.hashCode()
            19 -> function.hashCode()
            20 -> function.hashCode()
            21 -> function.hashCode()
            22 -> function.hashCode()
            23 -> function.hashCode()
            24 -> function.hashCode()
            25 -> function.hashCode()
            26 -> function.hashCode()
            27 -> function.hashCode()
            28 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
