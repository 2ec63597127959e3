/*
 * Shows the celebration page after a workout, where the streak number ticks up and a seven-day
 * check-in strip is drawn, and then records today as a check-in day. All work happens in
 * onViewCreated. It starts the entrance animations, each held back by animationDelayMs, and reads
 * the stored streak days from the premium or non-premium store. From those days it derives the
 * count, the texts and the calendar cells, and only then writes today back and asks
 * AchievementManager to check achievements. The action button and back press both go on through
 * AchievementManager's queue.
 */
package life.enerjoy.justfit.feature.workout.ui

import achievement.AchievementManager
import action.WorkoutDoneNextAction
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.PathInterpolator
import androidx.activity.addCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.a
import androidx.recyclerview.widget.LinearLayoutManager
import anim.createFloatAnimator
import backpress.BackPressAction
import app.fragment.BindingFragment
import app.main.ui.PremiumState
import app.workout3.RoomTrainingRepository
import app.workout3.WorkoutSettings
import databinding.WorkoutDoneClockInBinding
import date.getDaysBetween
import app.adapter.ViewTypeAdapter
import dimen.convertDpToPixel
import app.config4.ResourceHelper
import event.WorkoutDoneEventHandler
import insets.setInsetsListener
import kotlinx.coroutines.delay
import life.enerjoy.justfit.R
import app.compose.ClickDispatcher as WorkoutDoneClickListener
import app.achievement.WsLocalDataSource
import app.ui2.StringResources.currentLocale
import app.adapter2.MultiTypeAdapter
import app.avatar.WindowInsetsPaddingListener
import app.util9.AppUtils.getLocalizedString
import app.activities2.ReviewViewModel
import app.workout.signal.WorkoutEndSignal
import app.compose.post
import app.workout.review.ClockInDay
import app.workout.review.TextFadeAnimator
import app.workout.review.TextPulseAnimatorListener
import java.text.SimpleDateFormat
import java.util.Calendar

class WorkoutDoneClockInFragment :
  BindingFragment<WorkoutDoneClockInBinding>(R.layout.workout_done_clock_in) {

  /**
   * Shared start delay for the Lotties, the text colour fade and the hidden views; the day-number
   * slide waits a further 333 ms on top of it.
   */
  val animationDelayMs: Long = 400
  private val workoutViewModel by activityViewModels<ReviewViewModel>()

  override fun getName2() = SCREEN_NAME

  override fun createBinding(contentView: View) =
    WorkoutDoneClockInBinding.bind(contentView)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.setInsetsListener(WindowInsetsPaddingListener(view, 3))

    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      onBackPressed = BackPressAction(6)
    )

    // Screens less than twice as tall as they are wide get the animations and content lifted by 76
    // dp, so a 16:9 screen shifts while a 20:9 one does not.
    val displayRatio = ResourceHelper.getDisplayHeight() / ResourceHelper.getDisplayWidth()
    if (displayRatio < 2F) {
      val offsetTmp = 76F.convertDpToPixel()
      val offset = -offsetTmp
      binding.starAnimation.translationY = offset
      binding.fireworksAnimation.translationY = offset
      binding.clockInContent.translationY = offset
      binding.tvWinning.translationY = offset
      binding.clockInLayout.translationY = offset
    }

    binding.fireworksAnimation.setAnimation("Lotties/Workout/Workout_ClockIn_Fireworks/data.json")
    binding.fireworksAnimation.setImageAssetsFolder("Lotties/Workout/Workout_ClockIn_Fireworks/images")
    lifecycleScope.a {
      delay(animationDelayMs)
      binding.fireworksAnimation.playAnimation()
    }

    binding.starAnimation.setAnimation("Lotties/Workout/Workout_ClockIn_Star/data.json")
    lifecycleScope.a {
      delay(animationDelayMs)
      binding.starAnimation.playAnimation()
    }

    // Number animation
    val dayNumber = binding.tvClockInDay
    val dayText = binding.tvClockInTargetDay
    val maxMoveTop = 82F.convertDpToPixel()
    val prevSize = 76F.convertDpToPixel()
    val currentSize = 80F.convertDpToPixel()
    // The target number starts 82 dp above and slides down into place over 333 ms, beginning 733
    // ms after view creation; TextFadeAnimator and TextPulseAnimatorListener drive both day texts
    // from that offset.
    dayText.translationY = -maxMoveTop
    dayNumber.translationY = 0f

    createFloatAnimator(333L, floatArrayOf(0f, maxMoveTop)).apply {
      startDelay = 333 + animationDelayMs
      interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
      addUpdateListener(TextFadeAnimator(dayText, maxMoveTop, dayNumber, 1))
      addListener(
        TextPulseAnimatorListener(
          maxMoveTop,
          prevSize,
          dayText,
          dayNumber,
          currentSize
        )
      )
    }.start()

    // Number animation color
    val tvWinning = binding.tvWinning
    val fromColor = Color.argb(255, 255, 255, 255)
    val dayNumberToColor = Color.argb(255, 23, 23, 23)
    tvWinning.setTextColor(fromColor)
    lifecycleScope.a {
      delay(animationDelayMs)
      ValueAnimator.ofArgb(fromColor, dayNumberToColor).apply {
        addUpdateListener { tvWinning.setTextColor(it.animatedValue as Int) }
      }.start()
    }

    // UI animation delay display
    val clockInLayout = binding.clockInLayout
    // isInvisible rather than gone keeps the layout's space, so nothing reflows when it appears
    // after the delay.
    clockInLayout.isInvisible = true
    lifecycleScope.a {
      delay(animationDelayMs)
      clockInLayout.isVisible = true
    }
    val tvDescription = binding.tvDescription
    val actionButton = binding.actionButton
    tvDescription.isInvisible = true
    actionButton.isInvisible = true
    lifecycleScope.a {
      delay(animationDelayMs)
      tvDescription.isVisible = true
      actionButton.isVisible = true
    }

    // Seven-day check-in calendar
    val workoutSettings = if (PremiumState.isVip()) {
      WsLocalDataSource
    } else {
      RoomTrainingRepository
    }
    val lastDays = workoutSettings.streakDays
    val format = SimpleDateFormat("yyyyMMdd", currentLocale())
    // Stored days are yyyyMMdd integers, each parsed to local-midnight millis; an unparsable day
    // becomes 0L.
    val lastDays2date = lastDays.map {
      val dateString = it.toString()
      format.parse(dateString)
    }.map { it?.time ?: 0L }
    // lastUpdateTime truncated to local midnight, so it compares equal to a parsed streak day of
    // the same date.
    val currentDay = with(Calendar.getInstance()) {
      timeInMillis = workoutViewModel.lastUpdateTime
      set(Calendar.HOUR_OF_DAY, 0)
      set(Calendar.MINUTE, 0)
      set(Calendar.SECOND, 0)
      set(Calendar.MILLISECOND, 0)
      return@with timeInMillis
    }
    // Today is inserted at the end of this method and may already be stored when the view is
    // recreated, so this count excludes today. The text
    // animates from this count to the count plus one.
    val timesCode = lastDays2date.count { it != currentDay }
    val continuousDays = timesCode + 1

    val lastSubmit = lastDays2date.lastOrNull() ?: 0L
    binding.tvClockInDay.text = timesCode.toString()
    binding.tvClockInTargetDay.text = "${continuousDays}"
    // Streak lengths 1 to 3 each have their own line, and every longer streak shares the generic
    // one.
    binding.tvDescription.text = when (continuousDays) {
      1 -> getLocalizedString(R.string.workout_clock_in_congratulations_celebration_1)
      2 -> getLocalizedString(R.string.workout_clock_in_congratulations_celebration_2)
      3 -> getLocalizedString(R.string.workout_clock_in_congratulations_celebration_3)
      else -> getLocalizedString(R.string.workout_clock_in_congratulations_celebration)
    }

    val days = lastDays2date.size - 1
    // True when each adjacent pair of stored days is at most one day apart; with zero or one
    // stored day the range is empty and this is true.
    val isContinuity = (0 until days).all {
      lastDays2date[it].getDaysBetween(lastDays2date[it + 1]) <= 1
    }

    val isBreakOff = lastSubmit.getDaysBetween(currentDay) > 1
    // A first check-in picks the _3 text, an unbroken run with no gap before today picks _1, and
    // any gap picks _2.
    val timeUpdate = (if (continuousDays == 1) {
      R.string.workout_clock_in_congratulations_description_celebration_3
    } else if (!isBreakOff && isContinuity) {
      R.string.workout_clock_in_congratulations_description_celebration_1
    } else {
      R.string.workout_clock_in_congratulations_description_celebration_2
    })
    binding.tvWinning.text = getLocalizedString(timeUpdate)

    val last = lastDays2date.lastOrNull() ?: 0L
    val gap = last.getDaysBetween(currentDay)

    // Within six days of the last stored day the strip keeps a persisted week start; otherwise it
    // restarts at today.
    val subDaysAll = if (gap <= 6) {

      var fromDateTime = WorkoutSettings.weekFirstClockInDateTime
      // No start stored yet: begin at the earliest stored day, or today if there is none, and
      // persist it.
      if (fromDateTime == 0L) {
        fromDateTime = if (lastDays2date.isEmpty()) {
          currentDay
        } else {
          lastDays2date[0]
        }
        WorkoutSettings.weekFirstClockInDateTime = fromDateTime
      } else {
        val currentRealLastDay = fromDateTime.getDaysBetween(currentDay)
        // Slide the window so today is its seventh cell: a start 9 days back moves forward 3 days
        // to 6 days back.
        if (currentRealLastDay > 6) {
          val subTmp = currentRealLastDay - 6
          fromDateTime = with(Calendar.getInstance()) {
            timeInMillis = fromDateTime
            add(Calendar.DAY_OF_MONTH, subTmp)
            timeInMillis
          }
          WorkoutSettings.weekFirstClockInDateTime = fromDateTime
        }
      }

      val subDates = mutableListOf<ClockInDay>()
      // Builds seven consecutive days from the start. A cell is checked if its midnight equals a
      // stored day or today, because today is only stored further down.
      while (subDates.size < 7) {

        subDates.add(
          if (lastDays2date.contains(fromDateTime) || fromDateTime == currentDay) {
            ClockInDay(fromDateTime, true)
          } else {
            ClockInDay(fromDateTime, false)
          }
        )

        fromDateTime = with(Calendar.getInstance()) {
          timeInMillis = fromDateTime
          add(Calendar.DAY_OF_MONTH, 1)
          timeInMillis
        }
      }

      subDates
    } else {

      // Restart the strip at today, with today checked and the six days after it unchecked.
      var startDay = currentDay
      WorkoutSettings.weekFirstClockInDateTime = startDay
      val subDates = mutableListOf<ClockInDay>()
      subDates.add(ClockInDay(startDay, true))

      while (subDates.size < 7) {

        startDay = with(Calendar.getInstance()) {
          timeInMillis = startDay
          add(Calendar.DAY_OF_MONTH, 1)
          timeInMillis
        }
        subDates.add(ClockInDay(startDay, false))
      }

      subDates
    }

    val bindingAdapter = MultiTypeAdapter(subDaysAll).also {
      it.register(ClockInDay::class.java, ViewTypeAdapter(14))
    }
    binding.rvCalendar.layoutManager = LinearLayoutManager(requireContext()).apply {
      orientation = LinearLayoutManager.HORIZONTAL
    }
    binding.rvCalendar.adapter = bindingAdapter

    // Record today as a checked-in day
    val currentDate = format.format(currentDay)
    val currentDateNumber = currentDate.toInt()
    val workoutRepository = if (PremiumState.isVip()) {
      WsLocalDataSource
    } else {
      RoomTrainingRepository
    }
    workoutRepository.addDay(currentDateNumber)
    // Runs after today has been handed to the repository.
    AchievementManager.checkAchievements()

    binding.actionButton.setOnClickListener(WorkoutDoneClickListener(this, 26))
    // The page reacts through WorkoutDoneEventHandler when AchievementManager's queue signals it
    // is empty.
    AchievementManager.emptyQueueSignal.observe(
      viewLifecycleOwner,
      WorkoutDoneEventHandler(this, 10)
    )
  }

  /**
   * WorkoutActivity gets the back press first; only when it does not consume it is the achievement
   * queue flushed with WorkoutDoneNextAction.
   */
  fun handleBackPress() {
    val workoutActivity = activity as? WorkoutActivity
    if (workoutActivity != null && workoutActivity.consumeBackPress()) {
      return
    }
    AchievementManager.flushQueue(WorkoutDoneNextAction(this, 26))
  }

  /** Leaves the clock-in page: the done flow's page-left event, as the other done pages post it (WorkoutActivity ends the workout). */
  fun navigateNext() {
    workoutViewModel.navigationEvents.post(WorkoutEndSignal)
  }

  companion object {
    private const val SCREEN_NAME = "WorkoutDoneClockIn"
  }
}
