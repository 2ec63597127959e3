package app.settings2

import androidx.lifecycle.*

import kotlin.Lazy
import kotlin.jvm.internal.Lambda
import life.enerjoy.justfit.module.settings.SettingsFragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * Function0 that takes the value from the owner held by [viewModelProvider],
 * falling back to the fragment's own.
 */
class ViewModelOwnerLookup(
    val fragment: SettingsFragment,
    val viewModelProvider: Lazy<*>,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {

    /**
     * Both kinds behave the same. If the provider's value is not an o_2, or d() returns null,
     * fragment.d() is used.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (viewModelProvider.value as? HasDefaultViewModelProviderFactory)?.d() ?: fragment.d()
        else -> (viewModelProvider.value as? HasDefaultViewModelProviderFactory)?.d() ?: fragment.d()
    }
}
