/*
 * Shows a blocking loading screen with a looping Lottie animation. On view creation it swallows
 * back presses and taps, sizes the player container to a square the width of the display, and adds
 * a LottieAnimationView built in code. That view plays the Subscribe_Loading asset with unlimited
 * repeats. The fragment keeps a reference to the view only until onDestroyView.
 */
package app.subscribe

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.config4.ResourceHelper
import app.fragment.BindingFragment
import app.lambdas2.NoOpClickListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import databinding.FragmentSubscribeLoadingBinding
import life.enerjoy.justfit.R
import navigation.addBackPressCallback
import com.airbnb.lottie.c
import com.airbnb.lottie.f

class SubscribeLoadingFragment : BindingFragment<FragmentSubscribeLoadingBinding>(R.layout.fragment_subscribe_loading) {

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var animationView: LottieAnimationView? = null

    override fun createBinding(view: View): FragmentSubscribeLoadingBinding = FragmentSubscribeLoadingBinding.bind(view)

    override fun getName2(): String = "SubscribeLoading"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty handler is tied to viewLifecycleOwner, so it applies only while this view
        // exists.
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            // do nothing
        }
        // Setting a listener makes the root clickable, so taps do not reach the views behind it.
        view.setOnClickListener(NoOpClickListener())

        binding!!.loadingView.visibility = View.VISIBLE

        val layoutParams = (binding!!.playerContainer.layoutParams as ViewGroup.LayoutParams).apply {
            width = ResourceHelper.getDisplayWidth()
            height = ResourceHelper.getDisplayWidth()
        }

        binding!!.playerContainer.layoutParams = layoutParams

        // The view is created in code, so its size comes from the addView call below rather than
        // from the layout.
        animationView = LottieAnimationView(requireContext()).apply {
            setImageAssetsFolder("Lotties/Payment/Subscribe_Loading/images")
            setAnimation("Lotties/Payment/Subscribe_Loading/data.json")
            repeatCount = LottieDrawable.INFINITE
        }

        binding!!.playerContainer.addView(animationView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        animationView!!.f()
    }

    override fun onDestroyView() {
        animationView?.c()
        animationView?.clearAnimation()
        // Cleared before super.onDestroyView so the fragment holds no view after its view is
        // destroyed.
        animationView = null
        super.onDestroyView()
    }

}
