package app.util6

import app.avatar.AvatarViewModel
import kotlinx.coroutines.flow.StateFlow

/** The avatar's local URL and upload version as AppUtils.AvatarImage collects them (the URL is the String it loads). */
@Suppress("UNCHECKED_CAST")
val AvatarViewModel.avatarUrl: StateFlow<String>
    get() = localUrlFlow as StateFlow<String>

val AvatarViewModel.avatarVersion
    get() = avatarVersionFlow
