package app.review

/** The Trustpilot prompt's screens (A1, A2, B1, B2) under the name that the dialog's window task (SuspendTask kind 3) uses. */
typealias TrustpilotPromptDialogScreen = app.review3.TrustpilotScreen
