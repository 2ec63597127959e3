package app.attribution

/** Where the install came from, as the attribution service reports it (af_status). */
enum class SettingsSource {
    ORGANIC,
    NON_ORGANIC,
    UNKNOWN,
}
