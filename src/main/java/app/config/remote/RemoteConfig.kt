package app.config.remote

import app.api.ApiClient
import app.config3.TagLogger
import app.mainthread.MainThreadHelper
import app.provider.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object RemoteConfig {
    @JvmField
    val forceFetch = ArrayList<() -> Unit>()

    /**
     * Reads the URL and interval from the cached config and fetches on the IO dispatcher. Returns
     * without fetching when the URL is missing or empty.
     */
    fun forceFetchRemoteConfig() {
        if (TagLogger.enabled) {
            AppLogger.logger
        }
        val remoteConfigUrl = getString("Framework", "RemoteConfig", "Url")
        if (remoteConfigUrl.isEmpty()) {
            if (TagLogger.enabled) {
                AppLogger.logger
            }
            return
        }
        // The -1 default marks a missing or unreadable interval, because any negative value is
        // treated as unset below.
        var fetchIntervalMinutes = getInt(-1, "Framework", "RemoteConfig", "FetchIntervalMinutes")
        if (fetchIntervalMinutes < 0) {
            val errorMessage =
                "forceFetchRemoteConfig get FetchIntervalMinutes failed! Are you forget to set it in localConfig??"
            MainThreadHelper.handler
            // A missing interval falls back to fetching right away.
            fetchIntervalMinutes = 0
        }
        // Each call launches a new coroutine in a fresh scope, so repeated calls are not merged.
        MainScope().launch(Dispatchers.IO) {
            fetchRemoteConfig(fetchIntervalMinutes, remoteConfigUrl)
        }
    }

    /**
     * Strings are trimmed of spaces and control characters before parsing, so " 15\n" gives 15. A
     * non-numeric string throws NumberFormatException and gives defaultValue.
     */
    /**
     * Downloads the remote config from url unless the last download is less than
     * fetchIntervalMinutes old, and merges it into the config in memory when it came.
     */
    suspend fun fetchRemoteConfig(fetchIntervalMinutes: Int, url: String): Boolean {
        val fetched = ConfigLoader.fetchConfig(url, fetchIntervalMinutes)
        if (fetched) {
            ConfigLoader.mergeLocalConfig()
        }
        return fetched
    }

    fun getInt(
        @Suppress("SameParameterValue") defaultValue: Int,
        vararg paths: String
    ): Int {
        return try {
            val value = getValue(paths = paths, defaultValue = null)
            if (value != null) {
                when (value) {
                    is Number -> value.toInt()
                    is String -> value.trim { it <= ' ' }.toInt()
                    else -> defaultValue
                }
            } else {
                defaultValue
            }
        } catch (e: RuntimeException) {
            defaultValue
        }
    }

    /**
     * A missing path gives an empty string (the app server's addresses excepted, below), as do maps, booleans and Long values.
     */
    @JvmStatic fun getString(vararg paths: String): String {
        return when (val value = getValue(paths = paths, defaultValue = null)) {
            is String -> value
            is Int, is Double, is Float -> value.toString()
            // The app server's addresses (App/Server/BP/AppServerUrl, .../BaseUrl, .../Parrot/S3Url), which the hidden
            // local config would give: the server setting (app.api.ApiClient), this machine in tests and the example.
            // The strings' files (S3Url) are addressed with the slash that the code adds itself.
            null -> if (paths.size == 4 && paths[0] == "App" && paths[1] == "Server" && paths[3].endsWith("Url")) {
                ApiClient.baseUrl().let { if (paths[3] == "S3Url") it.trimEnd('/') else it }
            } else ""
            else -> ""
        }
    }

    /** The map at the path, or an empty map when the path holds no map. */
    @Suppress("UNCHECKED_CAST")
    fun getMap(vararg paths: String): Map<String, Any?> =
        getValue(paths = paths, defaultValue = null) as? Map<String, Any?> ?: emptyMap()

    // Walks the nested config maps along the path; stops early when a step is not a map.
    private fun getValue(vararg paths: String, defaultValue: Any?): Any? {
        val root = ConfigLoader.cachedConfig
        // Returned unchanged when the config is null or empty, when paths is empty, or when the
        // path reaches a non-map before its last segment.
        var currentValue = defaultValue
        if (root != null && root.isNotEmpty()) {
            var node: Map<*, *> = root
            var count = 0
            for (path in paths) {
                val nodeValue = node[path]
                count++
                if (count == paths.size) {
                    // The last segment's value is returned whatever its type, including a nested
                    // map.
                    currentValue = nodeValue
                    break
                }
                if (nodeValue == null || nodeValue !is Map<*, *>) {
                    break
                }
                node = nodeValue
            }
        }
        return currentValue
    }
}
