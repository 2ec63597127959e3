/*
 * Shows the result of a heart-rate measurement. The bpm passed in the arguments is placed on a
 * 270° gauge that runs from 20% to 100% of an age-based maximum heart rate. It is then matched to
 * a training zone whose title, badge and description are shown, and the gauge is coloured with one
 * arc per zone level. The KEY_FROM argument decides what the bottom button and back press do: open
 * the workout pre-start screen, pop back, or call leaveSuccessPage. The zones list feeds the gauge
 * position, the zone lookup and the colour arcs, so changing a band's bounds changes all three.
 */
package life.enerjoy.justfit.feature.heart

import life.enerjoy.justfit.R
import app.workout4.WorkoutActionViewModel
import app.guide4.AppLogger
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.startup.BaseApplication
import app.fragment.BindingFragment
import app.color.ColorInfo
import databinding.FragmentHeartResultBinding
import app.listener.FlagViewModel
import app.listener.StrengthData
import app.listener.StrengthLevel
import app.billing.SharedUtils
import kotlin.math.roundToInt
import app.achievement.WorkoutPlanRepository
import app.user.UserPrefs
import util.AppUtils
import app.activities2.ReviewViewModel

class HeartResultFragment :
    BindingFragment<FragmentHeartResultBinding>(R.layout.fragment_heart_result) {
    private val workoutActionViewModel: WorkoutActionViewModel by viewModels()

    /**
     * Activity-scoped, so other fragments of this activity see the same instance; it supplies
     * isPaused, the resource downloader and defaultWorkoutId.
     */
    val workoutViewModel: ReviewViewModel by activityViewModels()

    /**
     * Fragment-scoped; only its flagFlow is used, observed in the VALUE_FROM_WORKOUT branch.
     */
    val resultViewModel: FlagViewModel by viewModels()

    /** The workout's action view model (HeartResultCoroutine collects the workout's flow from it), the page's own. */
    val stateViewModel: Lazy<WorkoutActionViewModel> = viewModels()

    /**
     * Six contiguous bands given as fractions of the maximum heart rate, from 0.2 to 1.0.
     * Neighbouring bands of the same level are drawn as one arc, and the description shown for a
     * level is taken from its first band.
     */
    val zones = listOf(
        StrengthData(
            0.2f,
            0.5f,
            StrengthLevel.Resting,
            AppUtils.getLocalizedString(R.string.strength_zone_0)
        ),
        StrengthData(
            0.5f,
            0.6f,
            StrengthLevel.WarmUp,
            ""
        ),
        StrengthData(
            0.6f,
            0.7f,
            StrengthLevel.FatBurning,
            AppUtils.getLocalizedString(R.string.strength_zone_1)
        ),
        StrengthData(
            0.7f,
            0.8f,
            StrengthLevel.FatBurning,
            ""
        ),
        StrengthData(
            0.8f,
            0.9f,
            StrengthLevel.Anaerobic,
            AppUtils.getLocalizedString(R.string.strength_zone_2)
        ),
        StrengthData(
            0.9f,
            1f,
            StrengthLevel.Anaerobic,
            ""
        ),
    )

    /**
     * Fraction span covered by all bands, 1.0 - 0.2 = 0.8; each band's share of it becomes its
     * share of the 270° gauge.
     */
    private val scaleFactory = lazy {
        (zones.last().max - zones.first().min)
    }

    var animator: ValueAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back from the FINISH_NEW entry calls leaveSuccessPage, like the button; every other
        // entry pops back to the pre-start screen and keeps that screen on the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (arguments?.getString(KEY_FROM) == VALUE_FROM_WORKOUT_FINISH_NEW) {
                leaveSuccessPage()
            } else {
                findNavController().popBackStack(R.id.workoutPreStartFragment, false)
            }
        }
        SharedUtils.setInsetsListener(view) {
        }
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Maximum heart rate is 220 minus age, with 25 assumed when no age is stored, which gives
        // 195.
        val userAge = UserPrefs.getAge() ?: 25
        val max = 220 - userAge
        // Release builds fall back to a default bpm when no arguments were passed
        val min = arguments?.getInt(KEY_BPM) ?: run {
            // Only a null arguments bundle reaches this block; a bundle lacking KEY_BPM makes
            // getInt return 0 instead. Note that min holds the measured bpm here.
            if (BaseApplication.instance.isDebug()) {
                throw RuntimeException("bpm must not null")
            }
            95
        }

        // Map the bpm onto the 270° gauge, which starts at 45°
        val clampedBpm = min.toFloat()
            .coerceAtLeast(zones.first().min * max)
            .coerceAtMost(max.toFloat())
        // With max 195 the gauge floor is 39 bpm, so a reading of 95 gives (95 - 39) / (195 - 39)
        // * 270 ≈ 96.9° and the marker sits near 141.9°. Readings below 39 or above 195 are
        // clamped to the gauge ends.
        val progress =
            (clampedBpm - (zones.first().min * max)) / (max - (zones.first().min * max)) * 270
        val heartRotationStart = 45 + progress

        binding.heartRotation.rotation = heartRotationStart
        binding.heartValueTv.text = min.toString()

        // First zone whose rounded upper bound lies above the bpm
        val zone = (if (min < zones.first().min * max) {
            zones.first()
        } else if (min >= zones.last().max * max) {
            zones.last()
        } else {
            var temp = zones.last()
            // Band bounds are rounded before comparing. With max 195, a reading of 95 is below
            // round(97.5) = 98 and stays Resting. A reading of 150 passes 98, 117 and about 137,
            // then stops at 156, the 0.7–0.8 FatBurning band.
            for (index in zones.indices) {
                if (min < (zones[index].max * max).roundToInt()) {
                    temp = zones[index]
                    break
                }
            }
            temp
        })

        // Title and badge come from the level alone, so both bands of a level look the same.
        binding.levelTv.setText(zone.type.titleId)
        binding.circleIndex.setBackgroundResource(zone.type.bgId)

        val colorInfoList = arrayListOf<ColorInfo>()
        // Builds one arc per run of equal levels: on a match the previous arc is replaced by one
        // spanning both bands, and the merged width counts only the current and previous band.
        // With the span of 0.8 the arcs come to about 101°, 33°, 67° and 67°. Each is truncated by
        // toInt, so together they total slightly under 270°.
        zones.forEachIndexed { index, strengthData ->
            val lastStrengthData = zones.getOrNull(index - 1)
            if (lastStrengthData != null && strengthData.type == lastStrengthData.type) {
                colorInfoList.removeAt(colorInfoList.lastIndex)

                val likeSum =
                    strengthData.max - strengthData.min + lastStrengthData.max - lastStrengthData.min
                colorInfoList.add(
                    ColorInfo(
                        (likeSum / scaleFactory.value * 270).toInt(),
                        strengthData.type.colorId
                    )
                )
            } else {
                colorInfoList.add(
                    ColorInfo(
                        ((strengthData.max - strengthData.min) / scaleFactory.value * 270).toInt(),
                        strengthData.type.colorId
                    )
                )
            }
        }
        // Text of the level's first band, since the later band of each level carries none.
        binding.desc.text = zones.first { it.type == zone.type }.desc
        binding.heartColors.setColorInfoList(colorInfoList)

        // The heart layout is filled completely before the branch below runs.
        binding.heartLayout.max = 5000
        binding.heartLayout.progress = 5000
        // Goes through the back dispatcher, so the toolbar icon follows the same rule as system
        // back.
        binding.rightIcon.setNavigationIconClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        when (arguments?.getString(KEY_FROM)) {
            VALUE_FROM_WORKOUT -> {
                // The success event is logged only when the shared workout state reports paused.
                if (workoutViewModel.isPaused) {
                    AppLogger.logEvent(
                        "Workout_Info_Page_Heartrate_Success",
                        null
                    )
                }
                binding.nextLl.setText(AppUtils.getLocalizedString(R.string.heart_start_watching))
                // Downloader results decide where this page goes next: a media source or an event
                // opens pre-start, and an error pops this page.
                workoutViewModel.getWorkoutResourceDownloader().remoteWorkoutMediaSourceFlow.observe(
                    viewLifecycleOwner) {
                        findNavController().navigate(R.id.workoutPreStartFragment)
                    }
                workoutViewModel.getWorkoutResourceDownloader().eventForViewModelFlow.observe(
                    viewLifecycleOwner) {
                        findNavController().navigate(R.id.workoutPreStartFragment)
                    }
                workoutViewModel.getWorkoutResourceDownloader().errorForViewModelFlow.observe(
                    viewLifecycleOwner) {
                        findNavController().popBackStack()
                    }
                resultViewModel.flagFlow.observe(
                    viewLifecycleOwner) {
                    }
                binding.nextLl.setOnClickListener {
                    findNavController().navigate(R.id.workoutPreStartFragment)
                }
            }

            // Both finish entries behave alike on the button; they differ only in back press,
            // which is handled above.
            VALUE_FROM_WORKOUT_FINISH -> {
                binding.heartLayout.progress = binding.heartLayout.max
                binding.nextLl.setText(AppUtils.getLocalizedString(R.string.heart_back_home))
                binding.nextLl.setOnClickListener {
                    leaveSuccessPage()
                }
            }

            VALUE_FROM_WORKOUT_FINISH_NEW -> {
                binding.heartLayout.progress = binding.heartLayout.max
                binding.nextLl.setText(AppUtils.getLocalizedString(R.string.heart_back_home))
                binding.nextLl.setOnClickListener {
                    leaveSuccessPage()
                }
            }

            else -> {
                // 如果参数有问题，让其跳转到Home
                // 不会发送事件
                if (BaseApplication.instance.isDebug()) {
                    throw IllegalArgumentException(
                        "KEY_FROM unknown： ${arguments?.getString(KEY_FROM) ?: ""}"
                    )
                }
                binding.heartLayout.progress = binding.heartLayout.max
                binding.nextLl.setText(AppUtils.getLocalizedString(R.string.heart_back_home))
                binding.nextLl.setOnClickListener {
                    leaveSuccessPage()
                }
            }
        }
    }

    override fun createBinding(view: View): FragmentHeartResultBinding {
        return FragmentHeartResultBinding.bind(view)
    }

    override fun getName2(): String {
        return "HeartResult"
    }

    /**
     * Passes the nav controller and the home action id to f_2.J, then restores portrait. It also
     * reports a workout start for the shared view model's default workout, tagged with this page
     * as its source.
     */
    fun leaveSuccessPage() {
        com.bumptech.glide.f_2.J(findNavController(), R.id.action_heartResultFragment_to_homeFragmentB)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        WorkoutPlanRepository.reportWorkoutStart(
            workoutViewModel.defaultWorkoutId,
            "heartrate_success_page"
        )
    }

    companion object {
        /**
         * Argument keys: KEY_BPM carries the measured bpm as an Int, and KEY_FROM carries one of
         * the VALUE_FROM values, which selects the button and back behaviour.
         */
        const val KEY_BPM: String = "KEY_BPM"
        const val KEY_FROM: String = "KEY_FROM"
        const val VALUE_FROM_WORKOUT: String = "VALUE_FROM_WORKOUT"
        const val VALUE_FROM_WORKOUT_FINISH: String = "VALUE_FROM_WORKOUT_FINISH"
        const val VALUE_FROM_WORKOUT_FINISH_NEW: String = "VALUE_FROM_WORKOUT_FINISH_NEW"
    }
}
