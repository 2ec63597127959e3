/*
 * Runs the workout video page: it binds the layout, forwards the control buttons to PlayViewModel
 * and loads the plan (a special plan directly, otherwise every non-null emission of the detail
 * model's plan flow). Each session state from the play model drives the ready and countdown
 * animations, the play and pause icons, the progress bar and the step labels, and on Finished
 * opens the done page. While an action plays, its seconds are recorded in the activity-scoped
 * WorkoutViewModel, and a running calorie and time total is published there. A second stream, the
 * UI state holder, goes to showRest, which fills ReviewViewModel so the rest page appears over
 * this one. Every view reference lives from onViewCreated to onDestroyView, which detaches the
 * player, nulls the binding, cancels the animators and clears the shared player's media items.
 */
package life.enerjoy.justfit.module.workout.player

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.l
import app.workout.review.FeedbackOverlayView
import workout2.WorkoutFeedback
import androidx.activity.addCallback
import androidx.activity.u
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.activities2.ReviewViewModel
import app.fragment.PageOperation
import app.fragment.ViewEventType
import app.model.type.ActionType
import app.model.type.PlayType
import app.model.type.TrainingState
import app.model.type.WorkoutPlayUiState
import app.workout3.RestDuration
import java.util.UUID
import workout2.RestCompleted
import workout2.WorkoutSaveItem
import workout2.WorkoutRestAction
import androidx.navigation.fragment.findNavController
import life.enerjoy.justfit.R
import kotlinx.coroutines.launch
import oi.DetailViewModel
import qe.MainHandler
import v9.doOnApplyWindowInsets
import vf.WorkoutPlayBinding
import xe.AppResources
import xh.ActionRecord
import xh.BackPauseOverlay
import xh.PlayViewModel
import xh.PlayerProvider
import xh.SessionStatus
import xh.WorkoutProgress
import xh.WorkoutSession
import xh.WorkoutSessionState
import xh.WorkoutViewModel
import yh.CountdownAnimator
import yh.CountdownEndListener
import yh.CountdownNumberListener
import yh.ProgressAnimator
import yh.ReadyEndListener
import zg.SpecialPlans

class WorkoutPlayFragment : Fragment(R.layout.workout_fragment_play) {
	
	/**
	 * Activity-scoped, so its records and progress are shared with the activity's other fragments;
	 * the other two models below belong to this fragment alone.
	 */
	val workoutViewModel by activityViewModels<WorkoutViewModel>()
	private val detailViewModel by viewModels<DetailViewModel>()
	val playViewModel by viewModels<PlayViewModel>()
	/** The workout activity's model, whose pages (planLiveData) show the rest page over this one. */
	private val reviewViewModel by activityViewModels<ReviewViewModel>()
	
	/**
	 * Non-null only between onViewCreated and onDestroyView. Observers use binding!! because they
	 * are tied to viewLifecycleOwner; delayed posts use binding?. because they can run after the
	 * view is gone.
	 */
	var binding: WorkoutPlayBinding? = null

	/** The view is gone (its binding is cleared in onDestroyView): the player's listeners then ignore their events. */
	fun isBindingNull(): Boolean = binding == null
	/**
	 * Created on the first Paused.Back state from the vsBackPause stub, then reused for later back
	 * pauses until onDestroyView drops it.
	 */
	private var backPauseOverlay: BackPauseOverlay? = null

	/** The feedback overlay over the video and its small landscape copy text (dispatch.TaskRunnable kind 5 animates them each frame); null while the page shows none. */
	var controlOverlay: FeedbackOverlayView? = null
	var overlayTextView: TextView? = null
	/** The feedback the overlay shows (the player's callbacks clear it with the feedback). */
	var lastFeedback: WorkoutFeedback? = null

	/** Puts the step label and the overlay copy back where TaskRunnable kind 5's frame loop moves them. */
	fun resetOverlayViews() {
		binding?.tvStep?.apply {
			alpha = 1f
			translationY = 0f
		}
		overlayTextView?.apply {
			alpha = 0f
			translationY = 0f
			scaleX = 1f
			scaleY = 1f
		}
	}

	/**
	 * The feedback overlay's frames (WorkoutPlayCallback 4, before a feedback shows): where the play control and, in
	 * landscape, the feedback text sit on the overlay, in the overlay's coordinates.
	 */
	fun updateControlFrames() {
		// Does nothing until both the overlay and the play control exist.
		val overlay = controlOverlay ?: return
		val control = binding?.ivPlay ?: return
		// Landscape writes the control frame and the text frame (null when there is no overlay
		// text view); portrait writes only the control frame.
		if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			overlay.landscapeControlFrame.value = frameOn(overlay, control)
			overlay.landscapeTextFrame.value = overlayTextView?.let { frameOn(overlay, it) }
		} else {
			overlay.portraitControlFrame.value = frameOn(overlay, control)
		}
	}

	private fun frameOn(overlay: View, view: View): app.workout.review.FeedbackControlFrame {
		// Window positions of both views are subtracted, giving the view's offset inside the
		// overlay: an overlay at (0, 100) and a control at (40, 300) give a frame starting at (40,
		// 200).
		val origin = IntArray(2).also { overlay.getLocationInWindow(it) }
		val at = IntArray(2).also { view.getLocationInWindow(it) }
		return app.workout.review.FeedbackControlFrame(
			(at[0] - origin[0]).toFloat(), (at[1] - origin[1]).toFloat(), view.width.toFloat(), view.height.toFloat()
		)
	}

	/**
	 * Leaves the player before the workout's end (WorkoutPlayCallback 0, while progress waits to be saved): the done page
	 * opens as broken off, as the finished session opens it unbroken.
	 */
	fun exitWorkout(@Suppress("UNUSED_PARAMETER") fromSaveExit: Boolean) {
		// Skipped once the view is destroyed, so navigation never starts from a page that is gone.
		if (binding == null) return
		findNavController().navigate(
			R.id.action_WorkoutPlayFragment_to_WorkoutDoneFragment,
			bundleOf("BreakOff" to true),
		)
	}

	/** Plays [workout] on this page, as the loaded plan is played (review's WorkoutPlayCollector 1, the workout flow). */
	fun bindWorkout(workout: app.workout.Workout) = playViewModel.load(workout)
	
	/**
	 * Built in onViewCreated from tvCountdown and tvReady; onDestroyView cancels and nulls the
	 * animators it holds.
	 */
	lateinit var countdownAnimator: CountdownAnimator
	private lateinit var progressAnimator: ProgressAnimator
	private var progressPlayDrawable: Drawable? = null
	private var progressPauseDrawable: Drawable? = null
	private var iconPlayDrawable: Drawable? = null
	private var iconPauseDrawable: Drawable? = null
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Must be set first: applyOrientation and every binding!! below read it.
		binding = WorkoutPlayBinding.bind(view)
		
		androidx.activity.m_2.u("Workout_Play_Android")
		
		// Registered with viewLifecycleOwner and enabled, so the back press is consumed for as
		// long as this view exists and is removed with it.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
			// 返回键不需要做任何操作，不传递给外部就行
		}
		
		applyOrientation(resources.configuration)
		
		// The status bar inset positions the top guideline, and the navigation bar inset becomes
		// both tvStep's bottom margin and the root's bottom padding.
		view.doOnApplyWindowInsets { insets ->
			binding!!.apply {
				glStatus.setGuidelineBegin(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
				tvStep.updateLayoutParams<ConstraintLayout.LayoutParams> {
					bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
				}
				view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
			}
		}
		
		binding!!.playerView.player = playViewModel.player
		binding!!.playerView.useController = false
		binding!!.playerView.setKeepContentOnPlayerReset(true)
		// Kept hidden until a Countdown or Playing state posts it visible 200 ms later; keeping
		// content on reset holds the last frame when the player is reset.
		binding!!.playerView.visibility = View.GONE
		
		binding!!.ivBack.setOnClickListener {
			playViewModel.onBackClick()
		}
		binding!!.ivSwitch.setOnClickListener {
			
		}
		binding!!.ivMusic.setOnClickListener {
			
		}
		binding!!.ivLast.setOnClickListener {
			playViewModel.onLastClick()
		}
		binding!!.ivNext.setOnClickListener {
			playViewModel.onNextClick()
		}
		binding!!.ivPlay.setOnClickListener {
			playViewModel.onPlayPauseClick()
		}
		
		countdownAnimator = CountdownAnimator(binding!!.tvCountdown, binding!!.tvReady)
		progressAnimator = ProgressAnimator(binding!!.progressBar)
		
		progressPlayDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.workout_play_progress_play)
		progressPauseDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.workout_play_progress_pause)
		iconPlayDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.workout_ic_play)
		iconPauseDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.workout_ic_pause)
		
		// The when block starts per-status animations and navigation, and the block after it sets
		// controls by status kind; both run for every emitted state.
		playViewModel.state.observe(viewLifecycleOwner) { state ->
			when (state.status) {
				SessionStatus.Countdown.Ready -> {
					countdownAnimator.countdownView.visibility = View.GONE
					
					val anim = ValueAnimator.ofFloat(0f, 1f).apply {
						duration = 600 //总时长600ms
						//更新时调用
						addUpdateListener {
							countdownAnimator.readyView.alpha = it.animatedValue as Float
						}
						addListener(ReadyEndListener(countdownAnimator))
					}
					// Only one ready fade runs at a time: any earlier one is cancelled before the
					// new one is stored and started.
					countdownAnimator.readyAnimator?.cancel()
					countdownAnimator.readyAnimator = anim
					anim.start()
				}
				
				SessionStatus.Countdown.Counting -> {
					val countdownNumber = state.countdownLeft
					countdownAnimator.readyView.visibility = View.GONE
					// Each counting tick gets a fresh number animator whose listener carries that
					// tick's countdownLeft; the previous tick's animator is cancelled first.
					val anim = countdownAnimator.createNumberAnimator()
					anim.addListener(CountdownNumberListener(countdownAnimator, countdownNumber))
					countdownAnimator.numberAnimator?.cancel()
					countdownAnimator.numberAnimator = anim
					anim.start()
				}
				
				SessionStatus.Countdown.Start -> {
					countdownAnimator.readyView.visibility = View.GONE
					val anim = countdownAnimator.createNumberAnimator()
					// The last countdown step uses the same number animation with an end listener
					// in place of a number listener.
					anim.addListener(CountdownEndListener(countdownAnimator))
					countdownAnimator.numberAnimator?.cancel()
					countdownAnimator.numberAnimator = anim
					anim.start()
				}
				
				SessionStatus.Paused.Back -> {
					if (backPauseOverlay == null) {
						backPauseOverlay = BackPauseOverlay(binding!!.vsBackPause) {
							playViewModel.onBackPauseResume()
						}
					}
					backPauseOverlay?.apply {
						setVisible(true)
						// Inside apply, binding is the overlay's own binding, not this fragment's
						// nullable field. The remaining count is actions.size - position: 10
						// actions at position 3 show 7.
						binding.tvRemaining.text = AppResources.getString(R.string.workout_play_remaining_actions, state.actions.size - state.position)
					}
				}
				
				SessionStatus.Finished -> {
					// A finished session opens the done page with BreakOff false, while
					// exitWorkout opens it with true.
					findNavController().navigate(
						R.id.action_WorkoutPlayFragment_to_WorkoutDoneFragment,
						bundleOf("BreakOff" to false),
					)
				}
				
				else -> {}
			}
			
			with(binding!!) {
				val curState = state.status
				if (curState is SessionStatus.Paused) {
					ivPlay.setImageDrawable(iconPlayDrawable)
					progressBar.progressDrawable = progressPauseDrawable
					// The progress animation is paused rather than cancelled.
					progressAnimator.animator?.pause()
					
					renderState(state)
				} else if (curState is SessionStatus.Countdown) {
					if (playerView.visibility != View.VISIBLE) {
						// The delay can fire after onDestroyView, hence the safe calls; several
						// posts queued within 200 ms all just set VISIBLE.
						MainHandler.handler.postDelayed({
							binding?.playerView?.visibility = View.VISIBLE
						}, 200)
					}
					
					ivPlay.setImageDrawable(iconPauseDrawable)
					progressBar.progressDrawable = progressPlayDrawable
					
					// The third argument is true only for Ready, the first countdown state;
					// Playing passes true only for Begin.
					progressAnimator.update(
						state.countdownLeft,
						state.countdownTotal,
						state.status == SessionStatus.Countdown.Ready
					)
					
					renderState(state)
				} else if (curState is SessionStatus.Playing) {
					tvCountdown.visibility = View.GONE
					tvReady.visibility = View.GONE
					
					if (playerView.visibility != View.VISIBLE) {
						MainHandler.handler.postDelayed({
							binding?.playerView?.visibility = View.VISIBLE
						}, 200)
					}
					
					ivPlay.setImageDrawable(iconPauseDrawable)
					progressBar.progressDrawable = progressPlayDrawable
					
					progressAnimator.update(
						state.playLeft,
						state.playTotal,
						state.status == SessionStatus.Playing.Begin
					)
					
					workoutViewModel.apply {
						// Seconds played so far: a 30 s action with 12 left gives 18; a playLeft
						// of -1 counts as 0, giving 30.
						val maxP = state.playTotal - Math.max(state.playLeft, 0) // max(0, -1) = 0
						// Nothing is recorded before a full second has played.
						if (maxP >= 1) {
							val entry = records[state.position]
							// A record only grows: replaying an action for less time than before
							// keeps the longer entry.
							if (entry == null || entry.seconds < maxP) {
								records[state.position] = ActionRecord(
									state.actions[state.position].exercise,
									maxP,
								)
							}
							var cal = 0
							var time = 0
							records.forEach {
								// Each record adds its share of the exercise's calories in integer
								// arithmetic, truncated per record: 100 calories over a 30 s
								// exercise played for 18 s adds 60, and 50 calories played for 7 s
								// adds 11.
								cal += (it.value.exercise.calories * it.value.seconds / it.value.exercise.duration)
								time += it.value.seconds
							}
							// The third value counts the actions that have a record, not the
							// seconds.
							progress.value = WorkoutProgress(cal, time, records.size)
						}
					}
					
					renderState(state)
				}
			}
		}
		// Every UI state emitted by the holder reaches showRest while the view exists.
		playViewModel.uiStateHolder.holder.state.asLiveData().observe(viewLifecycleOwner, ::showRest)
		// The rest page's countdown ended: its length is handed on and the player moves on (WorkoutPlayCallback 6).
		reviewViewModel.progressEvents.observe(viewLifecycleOwner) {
			playViewModel.handleIntent(RestCompleted(it as RestDuration))
		}
		Log.d("WorkoutDetails", "onViewCreated: ")
		// The entry page the host activity was started from (ScreenTracker's KEY_ARG_FROM_PAGE): the plan session follows it.
		playViewModel.source = requireActivity().intent.getStringExtra("KEY_ARG_FROM_PAGE") ?: playViewModel.source
		// A special plan id loads the held special plan right away; otherwise the plan flow is
		// collected in the view's scope, so each new non-null plan reloads the player and
		// collection stops with the view.
		if (workoutViewModel.workoutId.contains("SpecialPlanIdentifier")) {
			playViewModel.load(SpecialPlans.plan!!)
		} else {
			viewLifecycleOwner.lifecycleScope.launch {
				detailViewModel.observePlan(workoutViewModel.planType, workoutViewModel.workoutId)
					.collect { state ->
						if (state != null) {
							playViewModel.load(state)
						}
					}
			}
		}
	}
	
	/**
	 * The rest between exercises, as the player's state callback (review's WorkoutPlayCallback 4) asks for it: a playing
	 * rest puts its next action on the rest page (loadingState) and shows that page; an action that plays ends the rest's
	 * episode, so a rest page still counting then moves nothing on. A playing exercise records its seconds done in the
	 * activity model's exercise records (resourceTasks, by action index; only a longer time replaces one), which the
	 * finished workout's save sums.
	 */
	private fun showRest(state: WorkoutPlayUiState) {
		val review = reviewViewModel
		// Any type but Rest or Unknown ends the rest episode, so the next rest generates a fresh
		// id.
		if (state.playType != PlayType.Rest && state.playType != PlayType.Unknown) {
			review.lastPlanId = null
		}
		val play = state.playAction
		// Seconds done in the exercise: a 40 s exercise with 15 s left gives 25; a negative
		// countdown counts as 0.
		val done = play.exerciseTime - state.countdownTime.coerceAtLeast(0)
		val key = play.actionIndexOfExercise.toString()
		if (state.trainingState == TrainingState.Playing && state.playType == PlayType.Exercise && done >= 1 &&
			(review.resourceTasks[key]?.realExerciseDuration ?: 0) < done) {
			review.resourceTasks[key] = WorkoutSaveItem(play.action, play.exerciseTime, done, play.actionIndexOfExercise)
		}
		// Only a playing rest goes on to fill and show the rest page.
		if (state.trainingState != TrainingState.Playing || state.playType != PlayType.Rest) return
		val next = state.playNextAction
		// With no next action, loadingState becomes null, yet the rest page is still shown.
		review.loadingState.value = next?.let {
			// One id serves every rest state until a non-rest type clears it, so repeated rest
			// states share one episode.
			val episode = review.lastPlanId ?: UUID.randomUUID().toString().also { id -> review.lastPlanId = id }
			WorkoutRestAction(it.action, state.actionSizeOfExercise, it.actionIndexOfExercise, it.exerciseTime,
				state.playAction.actionIndex, review.workoutConfig.restScreen, "", "", episode)
		}
		review.planLiveData.value = PageOperation(ActionType.REST, ViewEventType.Show)
	}

	private fun renderState(state: WorkoutSessionState) {
		with(state) {
			val index = position
			val count = actions.size
			// Positions outside the action list, and any empty list, leave the labels unchanged.
			if (index < 0 || index > count - 1) return
			val session = actions[index]
			
			// 倒计时阶段显示倒计时秒数，播放阶段显示播放剩余秒数
			val workoutTime = when (phase.ordinal) {
				1 -> countdownLeft
				2 -> playLeft
				else -> 0
			}
			// Minutes and seconds, each zero-padded below 10: 75 s shows "01:15" and 125 s shows
			// "02:05".
			binding!!.tvVideoDuration.text = workoutTime.div(60).run { if (this < 10) "0$this" else toString() } + ":" + workoutTime.rem(60).run { if (this < 10) "0$this" else toString() }
			binding!!.tvVideoName.text = session.exercise.name
			binding!!.tvStep.text = AppResources.getString(R.string.workout_step_count, index + 1, count)
			
			// At position 0 the back control is enabled only when a countdown exists
			// (countdownTotal > 0) and countdownLeft is below zero.
			binding!!.ivLast.isEnabled = position > 0 || (countdownTotal > 0 && countdownLeft < 0) // 需要显示返回
			
			// On the last action the next control is enabled only while a countdown still has
			// seconds left.
			binding!!.ivNext.isEnabled = position < count - 1 || (countdownTotal > 0 && countdownLeft > 0) // 需要显示下一个
		}
	}
	
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		applyOrientation(newConfig)
	}
	
	override fun onPause() {
		super.onPause()
		
		// Every pause of the fragment, including leaving the app, sends this event to the play
		// model.
		playViewModel.dispatch(WorkoutSession.Event)
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// The player view lets go of the player before the binding is nulled. A null binding then
		// makes isBindingNull true and turns the delayed posts into no-ops.
		binding?.playerView?.player = null
		this.binding = null
		backPauseOverlay = null
		// Animators are cancelled so their listeners stop touching views that are gone.
		countdownAnimator.also {
			it.numberAnimator?.cancel()
			it.numberAnimator = null
			it.readyAnimator?.cancel()
			it.readyAnimator = null
		}
		progressAnimator.also {
			it.animator?.cancel()
			it.animator = null
		}
		// PlayerProvider's player is separate from this view, so its queued media items are
		// cleared here.
		PlayerProvider.player.clearMediaItems()
	}
	
	private fun applyOrientation(configuration: Configuration) {
		with(binding!!) {
			// 横屏
			if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
				//横屏
				playerView.scaleX = 1f
				playerView.scaleY = 1f
				playerView.translationY = 0f
				
				playerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
					l = 0
				}
			} else {
				// 1920*1080
				val fiExpansionRatio = (AppResources.screenHeight() * 1080 / AppResources.screenWidth()).minus(1920).times(0.4f).div(420f).coerceIn(0f, 0.5f).plus(2f)
				val playWidth = AppResources.screenWidth() * 9 / 16f
				// Continuing the example: playWidth = 1080 × 9 / 16 = 607.5, so playHeight = 1458.
				val playHeight = playWidth * fiExpansionRatio
				
				playerView.scaleX = fiExpansionRatio
				playerView.scaleY = fiExpansionRatio
				// Scaling works from the view's centre, so the view is shifted down by half the
				// added height, (1458 − 607.5) / 2 = 425.25, to keep its top in place.
				playerView.translationY = (playHeight - playWidth) / 2f
				
				// The masks follow the scaled height: the top guideline sits at 1166 and the
				// bottom one at 1478.
				maskTop.setGuidelineBegin((0.8f * playHeight).toInt())
				maskBottom.setGuidelineBegin((playHeight + 20).toInt())
				
				playerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
					l = -1
				}
			}
		}
	}
}
