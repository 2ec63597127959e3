package profile.ui

/** The profile list's calendar row (app.adapter.ViewTypeAdapter view type 3); the holder draws the dates, the row holds no data. */
class ProfileCalendarItem
