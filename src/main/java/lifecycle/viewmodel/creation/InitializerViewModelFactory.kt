package lifecycle.viewmodel.creation

import androidx.lifecycle.*

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * {@link Factory} implementation that uses the lambdas in the {@link ViewModelInitializer} list to
 * create ViewModels.
 *
 * @param [initializers] a set of {@link ViewModelInitializer} used to construct ViewModel.
 */
class InitializerViewModelFactory(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    private val initializers = initializers

    /**
     * Creates a [ViewModel] within [CreationExtras] provided
     * by the lambdas of [ViewModelInitializer] passed in class constructor. If there is no
     * initializer attached this method throws [IllegalArgumentException]. If there are several
     * lambdas for the same class, the **first** found initializer is returned.
     *
     * @param [modelClass] a class of the ViewModel you want to create.
     * @param [extras] an object which stores the information required by ViewModels constructors.
     * @return [ViewModel] you created via Initializers.
     */
    override fun b(
        modelClass: Class<out ViewModel>,
        extras: MutableCreationExtras,
    ): ViewModel {
        // The initializers hold a KClass, so the Java Class is converted first; comparing a Class
        // with a KClass would never match.
        val modelKClass = modelClass.kotlin
        // Matches the exact class only, so an initializer for a superclass is not used for its
        // subclass. When two initializers share a class, the earlier one in the constructor
        // arguments wins.
        val initializer =
            initializers.firstOrNull { it.clazz == modelKClass }?.initializer
                ?: throw IllegalArgumentException(
                    "No initializer set for given class ${modelKClass.simpleName}"
                )
        // The result is returned as is, and its type is never checked against modelClass.
        return initializer(extras)
    }
}
