package app.review3

import app.dispatch.Dispatcher
import app.logging.PromptLogger

/** The service container's prompt event log as TrustpilotPromptDialog reads it (container.tracker): a PromptLogger. */
val Dispatcher.tracker: PromptLogger get() = PromptLogger()
