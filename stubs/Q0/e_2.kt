// Library name: AndroidX lifecycle's InitializerViewModelFactoryBuilder (viewModelFactory { initializer { } })
// as compiled code builds it: e_2(capacity) the builder, e addInitializer, g build.
package Q0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

typealias e_2 = InitializerViewModelFactoryBuilder

/** The builder; the compiled call passes the initial room of its initializer list, which the library sizes itself. */
fun e_2(capacity: Int): InitializerViewModelFactoryBuilder = InitializerViewModelFactoryBuilder()

/** addInitializer with the initializer as a plain function of the creation extras. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> InitializerViewModelFactoryBuilder.e(clazz: KClass<T>, initializer: (Any?) -> Any?) =
    addInitializer(clazz) { initializer(this) as T }

fun InitializerViewModelFactoryBuilder.g(): ViewModelProvider.Factory = build()
