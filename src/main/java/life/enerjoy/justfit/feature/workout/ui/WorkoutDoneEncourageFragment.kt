/*
 * Plays a bundled encouragement video once after a workout and bumps a persisted count of how
 * often this page has been viewed. onViewCreated builds a controller-less ExoPlayer inside
 * encourageFrame and starts playback from a lifecycle coroutine. It releases the player when the
 * view lifecycle is destroyed, so each recreated view gets its own player. Progress reaches the
 * flow through EncouragePlayerListener on the player and through the parent fragment's
 * StateViewModel cache, observed with WorkoutDoneEventHandler.
 */
package life.enerjoy.justfit.feature.workout.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.a
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import backpress.BackPressAction
import app.fragment.BindingFragment
import app.workout3.WorkoutSettings
import databinding.WorkoutDoneEncourageBinding
import event.WorkoutDoneEventHandler
import insets.setInsetsListener
import life.enerjoy.justfit.R
import app.avatar.WindowInsetsPaddingListener
import app.activities2.ReviewViewModel
import app.activities2.StateViewModel
import app.workout.review.WorkoutDoneListener as EncouragePlayerListener

class WorkoutDoneEncourageFragment :
  BindingFragment<WorkoutDoneEncourageBinding>(R.layout.workout_done_encourage) {

  /**
   * Scoped to the parent fragment, so this page shares that state with its container;
   * requireParentFragment throws if the fragment is not nested in one.
   */
  val encourageViewModel by viewModels<StateViewModel>(
    ownerProducer = { requireParentFragment() }
  )
  private val workoutViewModel by activityViewModels<ReviewViewModel>()

  override fun getName2() = SCREEN_NAME

  override fun createBinding(contentView: View) =
    WorkoutDoneEncourageBinding.bind(contentView)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Incremented on each view creation, so a recreated view counts again.
    WorkoutSettings.doneEncourageViewedCount += 1
    view.setInsetsListener(WindowInsetsPaddingListener(view, 4))

    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      onBackPressed = BackPressAction(7)
    )

    val mPlayerView = PlayerView(requireContext())

    val player = ExoPlayer.Builder(requireContext()).apply {
      val renderer = DefaultRenderersFactory(requireContext()).apply {
        // Lets playback fall back to another decoder when the preferred one fails to initialize.
        setEnableDecoderFallback(true)
      }
      setRenderersFactory(renderer)
      setLoadControl(DefaultLoadControl())
    }.build().also {
      it.setMediaItem(
        MediaItem.Builder()
          .setUri(Uri.parse("asset://android_asset/Videos/Workout/Workout_Encourage_Progress.mp4"))
          .build()
      )
      // The video plays through once and stops on its last frame instead of looping.
      it.repeatMode = Player.REPEAT_MODE_OFF
      mPlayerView.player = it
      mPlayerView.useController = false
      it.prepare()
    }

    binding.encourageFrame.addView(
      mPlayerView,
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )

    lifecycleScope.a {
      player.playWhenReady = true
    }
    encourageViewModel.cache.observe(viewLifecycleOwner, WorkoutDoneEventHandler(this, 11))

    player.addListener(EncouragePlayerListener(this))
    // The release is tied to the view lifecycle, matching the per-view creation above, so a
    // destroyed view does not keep its player's decoders.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) {
        player.release()
      }
    })
  }

  companion object {
    private const val SCREEN_NAME = "WorkoutDoneEncourage"
  }
}
