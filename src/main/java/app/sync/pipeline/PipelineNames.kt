package app.sync.pipeline

import app.base.EventHandler
import app.base2.AbstractConfig
import app.callbacks.FeedbackSubmission
import model.TypeTag

// The sync pipeline's names for the SDK components it reaches (TaskRunnable kind 0).

/** The config's session bundle: its style (the session store, its event handler). */
fun AbstractConfig.bundle(): FeedbackSubmission = style

/** An edit of the bundle's session store. */
val FeedbackSubmission.editor: Any? get() = session?.edit()

/** The event handler that a forced sync is dispatched to. */
val FeedbackSubmission.callback: Any? get() = handler

/** Whether the bundle's session is active. */
val FeedbackSubmission.active: Boolean get() = session?.isActive() == true

fun EventHandler.onSyncRequested(tag: TypeTag) = dispatch(tag)

/** A listener entry's listener (TaskRunnable kind 4's holder). */
val listeners.ListenerEntry.target: Any? get() = listener
