/*
 * Adds a FragmentCallback to a view model's listeners in onStart and removes the same object in
 * onStop; onPause and onDestroy do nothing. The kind value picks the view model: 0 uses
 * ProfilePhotoFragment's photoViewModel, and any other value uses SubscribeGuideFragment's
 * subscribeViewModel.
 */
package app.avatar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.fragment.BindingFragment
import app.fragment.TrackedFragment
import life.enerjoy.justfit.module.profile.ProfilePhotoFragment
import life.enerjoy.justfit.module.subscribe.SubscribeGuideFragment

/**
 * Keeps [observer] in the fragment's listener list while the owner is started.
 */
internal class FragmentLifecycleObserver(

    private val kind: Int,

    private val fragment: BindingFragment<*>,

    private val observer: TrackedFragment

) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) { }

    override fun onPause(owner: LifecycleOwner) { }

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            // These casts throw ClassCastException when kind does not match the fragment's real
            // type or observer is not a FragmentCallback, so the constructor arguments must agree.
            0 -> (fragment as ProfilePhotoFragment).photoViewModel.listeners.add(observer as FragmentCallback)
            else -> (fragment as SubscribeGuideFragment).subscribeViewModel.listeners.add(observer as FragmentCallback)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            // Takes the same kind branch as onStart, so each start/stop pair adds and then removes
            // one entry on the same list.
            0 -> (fragment as ProfilePhotoFragment).photoViewModel.listeners.remove(observer as FragmentCallback)
            else -> (fragment as SubscribeGuideFragment).subscribeViewModel.listeners.remove(observer as FragmentCallback)
        }
    }
}
