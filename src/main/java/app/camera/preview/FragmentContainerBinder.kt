package app.camera.preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * Binds a child page into a container of the host's view (WorkoutListFragment's stretch-loading container): [fragment],
 * when given, is put into [containerId] once the view owner is created and taken out when the view goes. The view model
 * is the page's shared one, held for the child.
 */
class FragmentContainerBinder(
    val viewModel: ViewModel,
    private val fragmentManager: FragmentManager,
    owner: LifecycleOwner,
    private val containerId: Int,
    private val fragment: Fragment?,
) : DefaultLifecycleObserver {
    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        val child = fragment ?: return
        if (!child.isAdded) fragmentManager.beginTransaction().replace(containerId, child).commitAllowingStateLoss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val child = fragment ?: return
        if (child.isAdded && !fragmentManager.isStateSaved) fragmentManager.beginTransaction().remove(child).commitAllowingStateLoss()
    }
}
