package app.util6

import app.avatar.AvatarViewModel

/** The avatar's local URL and upload version as AppUtils.AvatarImage collects them. */
val AvatarViewModel.avatarUrl
    get() = avatarUrlFlow

val AvatarViewModel.avatarVersion
    get() = avatarVersionFlow
