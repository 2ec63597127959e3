package model

import remote.MixtureScenario
import screens.SubScreenData

/** A tracker of a config answer: its id, key (the server's token), scenario, sub-screens by mark and whether it is fresh. */
class TrackerData(
    @JvmField val id: String,
    @JvmField val key: String,
    @JvmField val scenario: MixtureScenario,
    @JvmField val results: Map<String, SubScreenData>,
    @JvmField val fresh: Boolean,
)
