package app.profile

/** The profile's avatar view model under the name app.util6.AppUtils' profile composables use (AppHelpers imports it so too). */
typealias ProfileViewModel = app.avatar.AvatarViewModel
