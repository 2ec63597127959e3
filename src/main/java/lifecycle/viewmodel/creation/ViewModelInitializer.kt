package lifecycle.viewmodel.creation

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Stores a ViewModel class and the `initializer` lambda that is used to create that
 * ViewModel.
 */
class ViewModelInitializer<T : ViewModel>(
    /**
     * A kotlin class of handled ViewModel.
     */
    val clazz: KClass<T>,
    /**
     * An initialization lambda. This lambda will be triggered when requested ViewModel will be
     * created.
     */
    val initializer: (CreationExtras) -> T,
)
