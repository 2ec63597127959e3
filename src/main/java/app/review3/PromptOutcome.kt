package app.review3

/** What the dialog does after an answer or a click: stay open, close, or close and open the review page. */
sealed interface PromptOutcome

object StayOutcome : PromptOutcome

object DismissOutcome : PromptOutcome

object OpenReviewOutcome : PromptOutcome

/** What closing the prompt state asks for: nothing once it is closed already, else dismissing. */
sealed interface TrustpilotAction

object NoAction : TrustpilotAction

object DismissAction : TrustpilotAction
