/*
 * Shows a sound and music settings panel that slides up on open and slides down before going back.
 * It sizes the panel from the screen height and lists Apple Music and Spotify only when they are
 * installed. It also wires the sound and music switches and sets row visibility from
 * ReviewViewModel: two values are observed for the view's lifetime, while isEnabled and isPaused
 * are read once.
 */
package app.workout.review

import life.enerjoy.justfit.R
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import app.activities2.ReviewViewModel
import app.adapter.DebugClickListener
import app.compose.FunctionObserver
import app.config4.ResourceHelper
import app.dispatch6.LambdaDispatcher
import app.fragment.BindingFragment
import app.lambdas2.NoOpClickListener
import app.listeners.BooleanLatencyListener
import app.ui.dpToPx
import app.ui.dpToPxInt
import app.util9.AppUtils
import app.viewmodel.ViewModelDelegate
import app.workout.review.databinding.WorkoutMusicBinding
import app.workout3.WorkoutSettings
import gdpr.ConsentClickHandler
import kotlin.math.roundToInt

class WorkoutMusicFragment2 : BindingFragment<WorkoutMusicBinding>(R.layout.workout_music) {

    /**
     * Uses ReviewTabLookup types 0, 2 and 1, the same order WorkoutPlayBackFragment uses with
     * PlayBackStoreGetter.
     */
    val viewModel: ReviewViewModel by ViewModelDelegate(
        ReviewViewModel::class,
        ReviewTabLookup(this, 0),
        ReviewTabLookup(this, 2),
        ReviewTabLookup(this, 1)
    )
    override fun createBinding(view: View): WorkoutMusicBinding {
        return WorkoutMusicBinding.bind(view)
    }

    /**
     * Runs after onViewCreated on every resume, so the portrait lock set there gives way to sensor
     * rotation once the fragment is showing.
     */
    override fun onResume() {
        super.onResume()
        // 允许横屏，跟随重力感应
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Having a click listener makes the root consume taps, so they do not reach views
        // underneath it.
        view.setOnClickListener(NoOpClickListener())

        // 设置内容容器初始高度（小屏 580dp，其余 598dp）
        val density = resources.displayMetrics.density
        // Dividing pixels by densityDpi/160 gives dp. 2400 px at 480 dpi is 800 dp and gets 598
        // dp; 1280 px at 320 dpi is exactly 640 dp and gets 580 dp.
        val screenHeightDp = ResourceHelper.getDisplayHeight() / (resources.displayMetrics.densityDpi / 160f)
        // For example, 598 dp at density 2.75 is 1644.5 px, rounded to 1645 below. The unrounded
        // value drives both slide animations.
        val contentHeightPx = (if (screenHeightDp <= 640f) 580 else 598) * density

        // 设置 content_container 的初始高度
        val contentLp = binding.contentContainer.layoutParams
        contentLp.height = contentHeightPx.roundToInt()
        binding.contentContainer.layoutParams = contentLp

        val contentContainer = binding.contentContainer
        // 入场动画：从屏幕底部全高度滑入
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val offset = contentHeightPx * (it.animatedValue as Float)
                contentContainer.translationY = offset
            }
            duration = 240L
            start()
        }

        /** Exit 页面 **/
        val close = {
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    val offset = contentHeightPx * (it.animatedValue as Float)
                    contentContainer.translationY = offset
                }
                duration = 240L
                start()
            }.doOnEnd {
                activity?.onBackPressed()
            }
        }
        binding.backButton.setOnClickListener(DebugClickListener(5, this, close))

        val appleMusic = MusicApp("com.apple.android.music", R.drawable.ic_music_apple, "Apple Music")
        val spotify = MusicApp("com.spotify.music", R.drawable.ic_music_spotify, "Spotify")
        val installedApps = mutableListOf<MusicApp>()
        // getApplicationInfo throws NameNotFoundException for a package that is not installed, so
        // the catch just leaves that app out. Apple Music, when present, is listed before Spotify.
        try {
            requireContext().packageManager.getApplicationInfo("com.apple.android.music", 0)
            installedApps.add(appleMusic)
        } catch (_: PackageManager.NameNotFoundException) {}
        try {
            requireContext().packageManager.getApplicationInfo("com.spotify.music", 0)
            installedApps.add(spotify)
        } catch (_: PackageManager.NameNotFoundException) {}

        // With neither app found, the heading and the empty container are hidden.
        if (installedApps.isEmpty()) {
            binding.tvOther.visibility = View.GONE
            binding.appContainer.visibility = View.GONE
        }

        // Each row is inflated without attaching, added explicitly, and then filled with the app's
        // icon and name. Every row gets its own dispatcher and click handler.
        installedApps.forEachIndexed { index, app ->
            val itemView = layoutInflater.inflate(R.layout.workout_music_item, binding.appContainer, false)
            val holder = com.google.firebase.messaging.s(itemView, requireActivity())
            binding.appContainer.addView(itemView)
            val dispatchLaunch = LambdaDispatcher<Unit?>(this, 27)
            (holder.d as ImageView).setImageResource(app.iconRes)
            (holder.e as TextView).text = app.displayName

            itemView.setOnClickListener(ConsentClickHandler(holder, app, dispatchLaunch, 2))
            // Dividers go only between rows: two apps get one divider, and one app gets none.
            if (index < installedApps.size - 1) {
                binding.appContainer.addView(View(requireContext()).apply {
                    // The height is 0.5 dp rounded, so 1.5 px at density 3 becomes 2 px.
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0.5f.dpToPx().roundToInt()
                    ).apply {
                        leftMargin = 12.dpToPxInt()
                    }
                    setBackgroundColor(ContextCompat.getColor(context, R.color.setting_divider_color))
                })
            }
        }


        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        binding.soundSwitch.setToggleInterceptListener(SwitchInterceptListener(0))
        binding.soundSwitch.setToggleListener(BooleanLatencyListener(this, 13))

        // The callback gets true when isChecked differs from AudioManager.isMusicActive(), and
        // false when they agree.
        binding.musicSwitchButton.setToggleInterceptListener { isChecked, callback ->
            if (isChecked != audioManager.isMusicActive()) {
                callback.invoke(true)
            } else callback.invoke(false)
        }
        binding.musicSwitchButton.setToggleListener(BooleanToggleListener(this))

        // Each handler gets its own flag object and a type (0 here, 1 for sound). Both
        // observations end with viewLifecycleOwner.
        val downloadFlag = kotlin.jvm.internal.D_2(0)
        val downloadListener = BooleanVisibilityHandler(this, downloadFlag, 0)
        viewModel.isDownloadEnabled.observe(viewLifecycleOwner, FunctionObserver(downloadListener, 26))
        val soundFlag = kotlin.jvm.internal.D_2(0)
        val sound = BooleanVisibilityHandler(this, soundFlag, 1)
        viewModel.isSoundEnabled.observe(viewLifecycleOwner, FunctionObserver(sound, 26))

        // isEnabled is read once, not observed, so all four music views keep this visibility until
        // the view is recreated.
        binding.bgmView.visibility =  if(viewModel.isEnabled) View.GONE else View.VISIBLE
        binding.bgmTextView.visibility =  if(viewModel.isEnabled) View.GONE else View.VISIBLE
        binding.tvBgm.visibility =  if(viewModel.isEnabled) View.GONE else View.VISIBLE
        binding.musicSwitchButton.visibility = if(viewModel.isEnabled) View.GONE else View.VISIBLE

        val settings = WorkoutSettings.instance
        // The saved title shows only while isPaused is true and detailMusicType2 is not "none". A
        // paused "none" still falls back to the workout_follow_spotify string.
        binding.bgmTextView.text = if (viewModel.isPaused && settings.detailMusicType2 != "none") settings.detailMusicTitle else AppUtils.getLocalizedString(R.string.workout_follow_spotify)

    }

    override fun getName2(): String {
        return "WorkoutMusic"
    }
}
