package videoguide

import androidx.fragment.app.Fragment

/**
 * The video guide's activity-scoped view model producers: selector 0 gives the activity's store,
 * 1 its default creation extras, any other its default factory.
 */
class ViewModelProducer(@JvmField val fragment: Fragment, @JvmField val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        val activity = fragment.requireActivity()
        return when (selector) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelProviderFactory
        }
    }
}
