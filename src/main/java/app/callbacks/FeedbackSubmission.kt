package app.callbacks

import app.base.EventHandler
import app.session.SessionStore

/**
 * Merged holder; the constructor that makes it tells the job (the parts that own the other forms add them here).
 *
 * - The test-solution SDK's session style (app.base2.AbstractConfig.getStyle, made by HorizontalSessionBinder): the
 *   session store, the event handler registered for it (null when none) and the state store's beat maps.
 *   The post-workout feedback form (MultiLambda kind 10: context, type, chip, free text, hadInput, scene; read by
 *   ActionDispatcher2 kind 20) waits for workout's workout2.FeedbackType/FeedbackChip.
 */
class FeedbackSubmission(
    @JvmField val session: SessionStore?,
    @JvmField val handler: EventHandler?,
    @JvmField val beatMaps: Any?,
)
