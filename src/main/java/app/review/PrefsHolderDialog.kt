package app.review

/** The Trustpilot prompt's dialog under the name that its window task (SuspendTask kind 3) casts to. */
typealias PrefsHolderDialog = app.review3.TrustpilotPromptDialog
