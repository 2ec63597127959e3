package life.enerjoy.justfit.lanvafen.appserver.body

/** The user-info update's body as PhotoUploadJob builds it (the new avatar): the profile info with only that field set. */
fun UserInfoBody(avatar: String? = null): ProfileInfoData = ProfileInfoData(avatarUrl = avatar)
