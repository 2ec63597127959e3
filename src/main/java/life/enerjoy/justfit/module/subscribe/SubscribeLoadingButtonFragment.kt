/*
 * Shows a full-screen dark overlay with a Lottie animation and a free-day message, then reports
 * completion through the activity-scoped DiscountViewModel. onCreateView reads the free day count
 * from the arguments. When the count is not positive, it posts the finished pair at once and shows
 * an empty box. Otherwise it renders loadingButton, which posts the same pair once the animation
 * reaches its end. While the view exists, onViewCreated swallows back presses and clicks, so the
 * overlay can only go away when the host reacts to loadingState.
 */
package life.enerjoy.justfit.module.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.fragment.TrackedFragment
import life.enerjoy.justfit.R
import app.style.AppTextStyles
import app.subscribe.DiscountViewModel
import ui.createComposeView

class SubscribeLoadingButtonFragment : TrackedFragment() {

    /**
     * activityViewModels shares one instance with the hosting activity and its other fragments,
     * which is how the host sees loadingState.
     */
    private val viewModel: DiscountViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null arguments bundle gives -1, and getInt gives 0 for an absent key, so both cases
        // end up in the non-positive branch below.
        val loadingType = arguments?.getInt("free_day") ?: -1
        if (loadingType <= 0) {
            // Finishes right away instead of playing an animation. For example, free_day 0 posts
            // (0, false) and leaves an empty Compose view.
            viewModel.loadingState.postValue(Pair(loadingType, false))
            // Hosts the Compose content in a view
            return createComposeView(requireContext()) {
                Box(Modifier)
            }
        }
        return createComposeView(requireContext()) {
            loadingButton(loadingType) {
                // As with no free days: false tells the host to remove this page and the purchase to go on.
                viewModel.loadingState.postValue(Pair(loadingType, false))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty callback is tied to viewLifecycleOwner, so it consumes back presses only while
        // this view exists and is removed with it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
        // An empty click listener makes the root view consume touches, so taps do not reach views
        // below the overlay.
        view.setOnClickListener { }
    }

    @Composable
    fun loadingButton(freeDay: Int, onFinish: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(0.9f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This box and the trailing Spacer both have weight 1 and split the leftover height
            // evenly. The animation is centred in the upper share, and the text sits between the
            // two shares.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                val lottieId = "Lotties/Subscribe/LoadingButton/data.json"
                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.Asset(lottieId),
                    imageAssetsFolder = "Lotties/Subscribe/LoadingButton/images"
                )
                // With its defaults the composition plays once, and progress runs from 0 to 1.
                val progress by animateLottieCompositionAsState(composition)
                LottieAnimation(composition = composition, Modifier.padding(vertical = 100.dp))
                // Progress is read during composition, so the end of the single play triggers
                // onFinish from here.
                if (progress >= 1.0f) {
                    onFinish()
                }
            }
            // The loading_desc_1 string is formatted with the free day count passed in.
            Text(
                modifier = Modifier,
                text = stringResource(
                    id = R.string.loading_desc_1,
                    freeDay
                ),
                textAlign = TextAlign.Center,
                style = AppTextStyles.heading.copy(
                    color = Color.White,
                    fontSize = 22.sp,
                    lineHeight = 28.sp
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    override fun getName2(): String {
        return "SubLoadingButton"
    }
}
