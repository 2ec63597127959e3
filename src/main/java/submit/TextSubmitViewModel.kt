package submit

/**
 * The text editor's view model that LambdaDispatcher2 kind 9 submits to: the profile's name editor (AvatarViewModel),
 * whose page checks the network the same way and shows the same toast (2131952220) when there is none
 * (ProfileAttributeFragment.runIfNetworkAvailable).
 */
typealias TextSubmitViewModel = app.avatar.AvatarViewModel

/** Submits the edited text: the profile name (AvatarViewModel.saveName). */
@Suppress("RedundantSuspendModifier")
suspend fun TextSubmitViewModel.submit(text: String) = saveName(text)
