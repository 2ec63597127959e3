package app.config.remote

import app.preferences.SharedPrefs

/**
 * The config's stored fetch info ("framework_config_info": the time of the last successful
 * download, which ConfigLoader.fetchConfig throttles by). ConfigLoader.reset drops it for a new
 * session, so that session's first fetch is not held back; the merged config stays.
 */
object BeatMapUtils {
    fun clear() {
        SharedPrefs.getInstance("framework_config_info").clearAll()
    }
}
