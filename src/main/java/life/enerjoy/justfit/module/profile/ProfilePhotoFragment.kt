/*
 * Shows the profile photo editing screen: a toolbar, a dimming layer, a loading spinner and a
 * Compose dialog that offers taking a photo or choosing one from the gallery. The loading state
 * comes from the activity-scoped AvatarViewModel through LiveData, and a rotating ObjectAnimator
 * runs for as long as isLoading is true. The dim layer follows the child fragment back stack
 * through a listener that is tied to the view lifecycle. The animator is the only mutable state,
 * and hideLoading and E() both cancel it and clear it to null.
 */
package life.enerjoy.justfit.module.profile

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.avatar.AvatarViewModel
import app.fragment.BindingFragment
import databinding.ProfilePhotoBinding
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.MainActivity
import app.main.ui.MainSharedViewModel
import ui.a0_2

/**
 *  @Description 编辑头像
 */
class ProfilePhotoFragment :
    BindingFragment<ProfilePhotoBinding>(
        contentLayoutId = R.layout.layout_profile_photo
    ) {

    /**
     * Obtained with activityViewModels, so this instance is shared with the activity and with any
     * other fragment of that activity that requests the same type.
     */
    val photoViewModel: AvatarViewModel by activityViewModels()

    val cropViewModel: MainSharedViewModel by activityViewModels()

    /**
     * Holds the spinner animation while it runs, so that a repeated loading state can detect it
     * and hideLoading or E() can cancel it; null when no spinner is active.
     */
    var loadingAnimator: ObjectAnimator? = null

    override fun getName2(): String {
        return "ProfilePhoto"
    }

    override fun createBinding(view: View): ProfilePhotoBinding {
        return ProfilePhotoBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationIconClickListener {
            pop()
        }

        // The dim rule (50% black when childFragmentManager.backStackEntryCount is positive, transparent otherwise) is applied
        // here, again on each back stack change, and again when the dialog populates.
        if (childFragmentManager.backStackEntryCount > 0) {
            binding.dimBg.setBackgroundColor(Color.parseColor("#80000000"))
        } else {
            binding.dimBg.setBackgroundColor(0)
        }
        
        // The guard skips the dim update when a back stack change arrives after the fragment has
        // been detached.
        val backStackChangeListener = FragmentManager.OnBackStackChangedListener {
            if (!isAdded || context == null) {
                return@OnBackStackChangedListener
            }
            if (childFragmentManager.backStackEntryCount > 0) {
                binding.dimBg.setBackgroundColor(Color.parseColor("#80000000"))
            } else {
                binding.dimBg.setBackgroundColor(0)
            }
        }

        // 跟随视图生命周期注册/注销回退栈监听
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // Registration follows the view lifecycle, so the listener is removed when the
                // view is destroyed and each new view registers its own listener.
                Lifecycle.Event.ON_CREATE -> childFragmentManager.addOnBackStackChangedListener(backStackChangeListener)
                Lifecycle.Event.ON_DESTROY -> childFragmentManager.removeOnBackStackChangedListener(backStackChangeListener)
                else -> {}
            }
        })

        photoViewModel.uiState.observe(viewLifecycleOwner) {
            if (!isAdded || context == null) {
                return@observe
            }
            if (it.isLoading) {
                // If a spinner is already running, only the visibility is set again, so repeated
                // loading emissions do not start a second animator on the same view.
                if (loadingAnimator?.isRunning == true) {
                    binding.loadingBg.visibility = View.VISIBLE
                } else {
                    binding.loadingBg.visibility = View.VISIBLE
                    // Rotates from 0 to 360 degrees in 1000 ms and repeats without end, which is
                    // one full turn per second until hideLoading or E() cancels it.
                    ObjectAnimator.ofFloat(binding.loadingBg, "rotation", 0f, 360f).apply {
                        duration = 1000L
                        repeatCount = ValueAnimator.INFINITE
                        loadingAnimator = this
                        start()
                    }
                }
            } else {
                hideLoading()
            }
        }

        binding.composeView.setViewCompositionStrategy(a0_2.e)
        binding.composeView.setContent {
            // onPopulated uses the same back-stack dim rule as above, while onFullPopulated always
            // clears the dim. The two photo actions launch MainActivity's result launchers with 1,
            // and when the host activity is not a MainActivity, nothing is launched.
            PhotoPublishDialog(
                onPopulated = {
                    if (childFragmentManager.backStackEntryCount > 0) {
                        binding.dimBg.setBackgroundColor(Color.parseColor("#80000000"))
                    } else {
                        binding.dimBg.setBackgroundColor(0)
                    }
                },
                onFullPopulated = {
                    binding.dimBg.setBackgroundColor(0)
                },
                onTakePhotoClicked = {
                    (activity as? MainActivity)?.resultLauncherTakePhoto?.launch(1)
                },
                onGalleryClicked = {
                    (activity as? MainActivity)?.resultLauncher?.launch(1)
                },
                onBeforeActionClicked = {
                    var fragment = this as Fragment
                    for (i in 0 until 1) {
                        // The loop body runs exactly once, so fragment ends up as this fragment's
                        // parent, and pop is then called on that parent's own parent.
                        fragment = fragment.requireParentFragment()
                    }
                    fragment.requireParentFragment().pop()
                },
            )
        }
    }

    /**
     * Hides the spinner, stops its rotation and drops the reference, so the next loading state
     * starts a new animator.
     */
    fun hideLoading() {
        binding.loadingBg.visibility = View.GONE
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    /**
     * After the superclass call, cancels and clears any running spinner animator in the same way
     * hideLoading does, but leaves loadingBg visibility unchanged.
     */
    override fun E() {
        super.E()
        loadingAnimator?.cancel()
        loadingAnimator = null
    }
}
