package app.subscribe2

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import restore.RestoreViewModel

/**
 * The in-app subscribe page as its callbacks reach it: its navigation arguments (SelectorFunction0 reads source,
 * entry and scene), its restore state and the restore's success (SwitchFunction1 kind 0, the "InApp_Subscribe_Restore"
 * events), which closes the page as the other in-app offer pages close on a restored purchase.
 */
open class SubscribeFragment : Fragment() {
    private val restoreViewModel: Lazy<RestoreViewModel> = viewModels()

    fun navArgs(): SubscribeFragmentArgs = SubscribeFragmentArgs(arguments?.getString("source"),
        arguments?.getString("entry"), arguments?.getString("scene"))

    fun loadingViewModel(): RestoreViewModel = restoreViewModel.value

    fun onRestoreSucceeded() {
        findNavController().popBackStack()
    }
}

/** The in-app subscribe page's arguments: where it was opened from (source), by which entry, in which scene. */
class SubscribeFragmentArgs(private val source: String?, private val entry: String?, private val scene: String?) {
    fun source(): String? = source

    fun entry(): String? = entry

    fun scene(): String? = scene
}
