// Library name: androidx.lifecycle.ViewModelLazy as the compiled code calls it (see stubs/README.md).
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * ViewModelLazy with untyped producers in its order (store, factory, extras). The code declares it
 * without a type argument and reads it with `by` or `.value`. The producers are taken as Any: the compiled lambda
 * classes implement the Java kotlin.jvm.functions.Function0, which K2 doesn't take for () -> T (the same class at run time).
 */
@Suppress("UNCHECKED_CAST")
class ViewModelDelegate(
    viewModelClass: KClass<out ViewModel>,
    storeProducer: Any,
    factoryProducer: Any,
    extrasProducer: Any,
) : Lazy<ViewModel> by ViewModelLazy(
    viewModelClass as KClass<ViewModel>,
    { (storeProducer as () -> Any?)() as ViewModelStore },
    { (factoryProducer as () -> Any?)() as ViewModelProvider.Factory },
    { (extrasProducer as () -> Any?)() as CreationExtras },
) {
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = value as T
}
