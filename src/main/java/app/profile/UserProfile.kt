package app.profile

/**
 * The signed-in user's profile as app.compose.LambdaDispatcher reads it: kind 13 casts the profile editor's
 * profileViewModel (an AvatarViewModel: name, avatar) to it, kind 15 the account panel's user profile.
 */
typealias UserProfile = app.avatar.AvatarViewModel
