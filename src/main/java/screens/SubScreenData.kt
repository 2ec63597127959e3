package screens

/** One sub-screen result of a tracker in a config answer, keyed by its mark. */
class SubScreenData(@JvmField val mark: String)
