package preference

/** The user's workout preference (profile's enum) under the name that ServiceFactory imports. */
typealias ActivityPreference = profile.ActivityPreference
