package app.path

import app.boost.BoostManager
import app.model.PathInfoData

/** The user's plan paths as the server last gave them (BoostManager.allPaths, kept in its prefs); SettingsResultHandler's account-deletion check reads them. */
object PathStore {
    val paths: List<PathInfoData>?
        get() = BoostManager.allPaths
}
