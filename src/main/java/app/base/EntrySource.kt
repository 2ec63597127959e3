package app.base

/** The sign-in/sign-up page look under the name SettingsMenuAction kind 5 gives it (the profile timing's Leve4_ExtraComfirm_HideOthers). */
typealias EntrySource = app.compose.ResourceMapper
