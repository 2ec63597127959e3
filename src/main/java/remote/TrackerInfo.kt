package remote

import screens.SubScreenData

/** A tracker as the config answer carries it (JSON): id, scenario, sub-screen results and token. */
class TrackerInfo(
    @JvmField val id: String,
    @JvmField val scenario: MixtureScenario?,
    @JvmField val results: List<SubScreenData>?,
    @JvmField val token: String?,
)

/** A tracker's scenario; BLACK when the answer gives none. */
enum class MixtureScenario { BLACK }
