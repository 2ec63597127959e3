package fragmentlambdas

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to the given function (MyPlanSettingFragment observes the plan loads so). */
class ObserverAdapter(private val function: Function1<*, *>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }
}
