// Stands in for a view-binding property delegate library (not served): the binding is made by the given
// binder on the first read and kept for the activity's later reads.
package binding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<A : Any, T : Any>(private val binder: (A) -> T) : ReadOnlyProperty<A, T> {
    private var value: T? = null

    override fun getValue(thisRef: A, property: KProperty<*>): T = value ?: binder(thisRef).also { value = it }
}
