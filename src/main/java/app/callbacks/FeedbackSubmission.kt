package app.callbacks

import app.base.EventHandler
import app.session.SessionStore
import workout2.FeedbackChip
import workout2.FeedbackReason
import workout2.FeedbackType

/**
 * Merged holder; the constructor that makes it tells the job.
 *
 * - The test-solution SDK's session style (app.base2.AbstractConfig.getStyle, made by HorizontalSessionBinder): the
 *   session store, the event handler registered for it (null when none) and the state store's beat maps.
 * - The post-workout feedback form (MultiLambda kind 10 records it on the feedback session): the feedback context,
 *   the chosen type and chip, the trimmed free text, whether any text was entered and the scene (the reason) that the
 *   solution page shows; ActionDispatcher2 kind 20 reports it, the solution page reads its context.
 */
class FeedbackSubmission(
    @JvmField val session: SessionStore?,
    @JvmField val handler: EventHandler?,
    @JvmField val beatMaps: Any?,
) {
    lateinit var feedbackContext: Any
    lateinit var type: FeedbackType
    var chip: FeedbackChip? = null
    lateinit var freeText: String
    var hadInput: Boolean = false
    lateinit var scene: FeedbackReason

    constructor(
        context: Any,
        type: FeedbackType,
        chip: FeedbackChip?,
        freeText: String,
        hadInput: Boolean,
        scene: FeedbackReason,
    ) : this(null, null, null) {
        this.feedbackContext = context
        this.type = type
        this.chip = chip
        this.freeText = freeText
        this.hadInput = hadInput
        this.scene = scene
    }

    companion object {
        /** What the test-solution SDK's device reporter stores under its flag key while the flag is tracked (tracking3.DeviceInfoReporter). */
        @JvmField
        val enabled: Boolean = true
    }
}
