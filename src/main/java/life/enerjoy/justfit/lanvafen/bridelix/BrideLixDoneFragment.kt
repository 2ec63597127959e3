/*
 * Shows the celebration screen after a workout: a looping fireworks video, a ribbon Lottie
 * animation and staggered entrance animations for the header image, texts and bottom buttons, then
 * hands off to the view model's purchase-and-launch flow when Continue or Close is tapped.
 * onViewCreated builds the player and animations and keeps them in fields. onDestroyView tears
 * those same fields down, so each view instance owns one player, one ribbon and its own list of
 * animators. Both buttons go through onContinueClicked, whose guard allows only one launch
 * coroutine at a time.
 */
package life.enerjoy.justfit.lanvafen.bridelix

import analytics.Analytics as EventLogger
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.LottieAnimationView
import databinding.FirstWorkoutDoneBinding
import app.fragment.BindingFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import app.billing.SharedUtils.dpToPx
import app.bridelix.animation.AnimationStepLambda
import app.bridelix.animation.BrideLixAnimationLambda
import app.bridelix.animation.FragmentImageEntranceLambda
import app.activities2.ReviewViewModel

class BrideLixDoneFragment : BindingFragment<FirstWorkoutDoneBinding>(R.layout.first_workout_done) {
    var player: ExoPlayer? = null
    var videoView: PlayerView? = null
    var ribbonView: LottieAnimationView? = null
    val viewModel: ReviewViewModel by activityViewModels()
    /**
     * Delay in milliseconds passed to checkPurchaseAndLaunch when either button is tapped.
     */
    val delayMs = 400L
    var launchJob: Job? = null
    /**
     * Every animator started through animateValues is kept here so onDestroyView can cancel it
     * before the views it drives go away.
     */
    val animators = arrayListOf<ValueAnimator>()

    override fun onDestroyView() {
        // Cancelling first stops update callbacks from touching binding views after the view is
        // destroyed.
        animators.forEach { it.cancel() }
        animators.clear()

        ribbonView?.cancelAnimation()

        // The player holds decoders and buffers, so it is released here and the view's reference
        // to it is cleared, so that neither outlives the view.
        player?.release()
        player = null
        videoView?.player = null
        videoView = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onDonePageShown()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // An empty callback tied to the view lifecycle consumes every back press while this view
        // exists, so back does nothing on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }

        // Skipped when the fragment is restored from saved state, so a rotation or process restore
        // does not call startWorkout a second time.
        if (savedInstanceState == null) {
            viewModel.startWorkout {
            }
        }

        binding!!.continueButton.setOnClickListener {
            onContinueClicked(true)
        }
        binding!!.closeButton.setOnClickListener {
            onContinueClicked(false)
        }

        EventLogger.logEvent("ws_4min_done_page_viewed", null)

        val ribbon = LottieAnimationView(requireContext()).also {
            binding!!.ribbonContainer.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        ribbon.setAnimation("Lotties/Workout/Workout_Done_Ribbon/data.json")
        // Playback waits until the view lifecycle reaches STARTED, so it does not begin while the
        // fragment is not yet visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ribbon.playAnimation()
        }
        ribbonView = ribbon


        val vv = PlayerView(requireContext(), null).apply {
            setShutterBackgroundColor(Color.WHITE)
        }
        val exoPlayer = ExoPlayer.Builder(requireContext())
                .setRenderersFactory(DefaultRenderersFactory(requireContext()).setEnableDecoderFallback(true))
                .setLoadControl(DefaultLoadControl.Builder().setBufferDurationsMs(50000, 50000, 1000, 2000).build())
                .build()
                .also {
                    it.setMediaItem(MediaItem.Builder().setUri(Uri.parse("asset://android_asset/Videos/Workout/Workout_Done_Fireworks.mp4")).build())
                    // REPEAT_MODE_ONE loops the single fireworks clip for as long as the page is
                    // shown.
                    it.repeatMode = Player.REPEAT_MODE_ONE
                    vv.player = it
                    vv.useController = false
                    it.prepare()
                }
        binding!!.videoContainer.addView(vv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        videoView = vv
        player = exoPlayer
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            exoPlayer.play()
        }

        // Each view's starting state is set before its animator starts, so nothing shows at its
        // final position for a frame. The head image starts at scale 0.01, rotation -30 and 160dp
        // lower, matching the start values of the animators below.
        val headerDistance = dpToPx(160f)
        binding!!.headImageView.scaleX = 0.01f
        binding!!.headImageView.scaleY = 0.01f
        binding!!.headImageView.rotation = -30f
        binding!!.headImageView.translationY = headerDistance

        animateValues(0.01f, 1.2f, FragmentImageEntranceLambda(this, binding!!.headImageView, 0))
        animateValues(-30f, 3f, FragmentImageEntranceLambda(this, binding!!.headImageView, 1))
        animateValues(1f, 0f, AnimationStepLambda(this, binding!!.headImageView, headerDistance, 1))

        val entertainmentTextDistance = dpToPx(22f)
        listOf(binding!!.titleText, binding!!.subtitleText, binding!!.bodyText).forEach {
            it.alpha = 0f
            it.translationY = entertainmentTextDistance
        }
        animateValues(0f, 1f, AnimationStepLambda(this, listOf(binding!!.titleText, binding!!.subtitleText, binding!!.bodyText), entertainmentTextDistance, 0))

        // The close button only fades. It gets no translationY offset, unlike the continue button
        // and hint label.
        val bottomDistance = dpToPx(22f)
        binding!!.continueButton.alpha = 0f
        binding!!.bottomHintLabel.alpha = 0f
        binding!!.closeButton.alpha = 0f
        binding!!.continueButton.translationY = bottomDistance
        binding!!.bottomHintLabel.translationY = bottomDistance
        animateValues(0f, 1f, BrideLixAnimationLambda(this, binding!!.continueButton, binding!!.bottomHintLabel, binding!!.closeButton, bottomDistance))
    }

    override fun createBinding(view: View): FirstWorkoutDoneBinding {
        return FirstWorkoutDoneBinding.bind(view)
    }


    /**
     * Creates a float animator from startValue to endValue and lets block configure it before
     * start(), so settings applied in the block are in place when it starts. The animator is then
     * recorded in animators for cancellation in onDestroyView.
     */
    fun animateValues(startValue: Float, endValue: Float, block: (animator: ValueAnimator) -> Unit): ValueAnimator {
        val animator = ValueAnimator.ofFloat(startValue, endValue)
        block(animator)
        animator.start()
        animators.add(animator)
        return animator
    }

    override fun getName2(): String {
        return "BrideLixDone"
    }

    /**
     * userClicked is true for Continue and false for Close. Only Continue logs the click event,
     * and both start the same launch.
     */
    fun onContinueClicked(userClicked: Boolean) {
        // Ignores taps while a previous launch coroutine is still active or the preference store
        // reports busy, so repeated taps cannot start parallel launches.
        if ((launchJob?.isActive == true) || viewModel.preferenceStore.isBusy()) {
            return
        }
        if (userClicked) {
            EventLogger.logEvent("ws_4min_done_page_clicked", null)
        }
        // Launched in the view lifecycle scope, so the launch is cancelled if the view is
        // destroyed before it finishes.
        launchJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.checkPurchaseAndLaunch("DonePage", delayMs, viewModel.getSkuHash(), viewLifecycleOwner, this@BrideLixDoneFragment)
        }
    }
}
