package Bf

import androidx.lifecycle.Observer

/** A function handed to LiveData as its observer (hh.ComposeLambda kind 1 wraps its product updates, kind 18): each
 *  value goes to [block]. */
class ValueObserver(@JvmField val block: (Any?) -> Any?, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
