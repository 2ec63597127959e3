package app.compose

import profile.ui.CallbackDispatcher

/** The profile the account panel shows (LambdaDispatcher kind 15 casts it to UserProfile): what the callback hub holds. */
val CallbackDispatcher.userProfile: Any get() = receiver
