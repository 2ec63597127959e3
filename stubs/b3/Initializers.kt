// Library names: lifecycle-viewmodel's initializer factory under the short names that compiled code uses
// (app.handler.MultiTypeHandler kind 16, a copy of InitializerViewModelFactoryBuilder). f_2 stands in for
// ViewModelInitializer (whose class and initializer getters are internal to the library): it keeps the two;
// d_2(initializers) hands them to the library's InitializerViewModelFactoryBuilder and gives its factory.
package b3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class f_2(val clazz: KClass<*>, val initializer: Function1<*, *>)

typealias d_2 = ViewModelProvider.Factory

@Suppress("UNCHECKED_CAST")
fun d_2(vararg initializers: f_2): ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
    for (entry in initializers) {
        addInitializer(entry.clazz as KClass<ViewModel>, entry.initializer as CreationExtras.() -> ViewModel)
    }
}.build()
