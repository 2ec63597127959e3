package app.workout3;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.Unit;

/**
 * Step machine for the post-workout screens. It starts at Idle, and each advance method does
 * nothing unless the current step matches.
 */
public final class OnboardingController {
   public boolean started;
   public double rating;
   public boolean badgeShown;
   public boolean feedbackShown;
   public boolean trustpilotShown;
   public boolean optionalShown;
   /** The solution page's view is logged (PostWorkoutFeedbackSolutionFragment), apart from the question page's optionalShown. */
   public boolean finished;
   public final MutableStateFlow mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(OnboardingStep.Idle);
   public final StateFlow state;
   public PostWorkoutFeedbackConfig config;
   public boolean skippable;
   /**
    * What WorkoutActivity.startMusicIfEligible hands the Trustpilot step when it starts the decision: whether feedback
    * was given, the feedback progress (the prompt gate evaluates it), and whether the simple feedback form is offered
    * (only while simpleFeedbackShown is still false).
    */
   public boolean didFeedback;
   public double progress;
   public boolean showSimpleFeedback;
   public boolean simpleFeedbackShown;
   /**
    * Requests for the post-workout pages: WorkoutActivity triggers one when the achievement queue is empty, and
    * WorkoutFinishCoroutine mode 1 shows the done popup for each (the newest wins).
    */
   public final MutableSharedFlow<Unit> events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

   public OnboardingController() {
      this.state = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.mutableState);
      this.config = new PostWorkoutFeedbackConfig();
      this.skippable = true;
   }

   public final void advanceFromBadges() {
      // Reads go through state, which wraps the same cell that updates write.
      if (this.state.getValue() != OnboardingStep.Badges) {
         return;
      }
      // With AfterBadge the order runs Trustpilot, OptionalPages, Badges, Feedback, Finish.
      OnboardingStep next = this.config.getPosition() == FeedbackPosition.AfterBadge ? OnboardingStep.Feedback : OnboardingStep.Finish;
      MutableStateFlow flow = this.mutableState;
      flow.setValue(next);
   }

   public final void advanceFromFeedback() {
      if (this.state.getValue() != OnboardingStep.Feedback) {
         return;
      }
      // With AfterDone the order runs Trustpilot, Feedback, OptionalPages, Badges, Finish.
      OnboardingStep next = this.config.getPosition() == FeedbackPosition.AfterDone ? OnboardingStep.OptionalPages : OnboardingStep.Finish;
      MutableStateFlow flow = this.mutableState;
      flow.setValue(next);
   }

   /**
    * Every step other than Idle, including Finish, counts as active.
    */
   public final boolean isActive() {
      boolean active;
      if (this.state.getValue() != OnboardingStep.Idle) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   public final void trigger() {
      this.events.tryEmit(Unit.INSTANCE);
   }

   /** Busy while the post-workout steps run (BrideLixDoneFragment waits): the same as isActive. */
   public final boolean isBusy() {
      return this.isActive();
   }

   public final void advanceFromOptional() {
      if (this.state.getValue() == OnboardingStep.OptionalPages) {
         // Badges always follows the optional pages, whatever the timing.
         OnboardingStep next = OnboardingStep.Badges;
         MutableStateFlow flow = this.mutableState;
         flow.setValue(next);
      }

   }

   public final void advanceFromTrustpilot() {
      if (this.state.getValue() != OnboardingStep.Trustpilot) {
         return;
      }
      OnboardingStep next = this.config.getPosition() == FeedbackPosition.AfterDone ? OnboardingStep.Feedback : OnboardingStep.OptionalPages;
      MutableStateFlow flow = this.mutableState;
      flow.setValue(next);
   }
}
