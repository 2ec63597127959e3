package profile.ui

/** The profile list's banner row (app.adapter.ViewTypeAdapter view type 4); the row binds its clicks only, no data. */
class ProfileBannerItem
