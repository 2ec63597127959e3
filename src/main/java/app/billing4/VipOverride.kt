package app.billing4

/** A manual setting of the VIP state (debug): NotSet follows the login and purchase state. */
enum class VipOverride {
    NotSet,
    ForceOn,
    ForceOff,
}
