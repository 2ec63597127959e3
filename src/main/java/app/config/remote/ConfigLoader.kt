/*
 * Holds the remote configuration in memory and rebuilds it from encrypted files on disk.
 * mergeLocalConfig decrypts and parses a local JSON config. It then combines it, through a_2.v,
 * with the "Data" section of either a downloaded per-version file or an embedded default, plus
 * that file's section for the current country under "Region", and stores the result in
 * cachedConfig. readCompressedConfig supplies those second files as Base64 raw-DEFLATE text.
 * fetchConfig downloads a new per-version file at most once per interval, and mergeLocalConfig
 * must run afterwards to pick it up.
 */
package app.config.remote

import android.util.Base64
import app.json.AppUtils
import app.locale.LocaleUtils
import app.preferences.SharedPrefs
import app.session.AutoLoginDestination
import app.startup.BaseApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.utils.LEPackageUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.zip.Inflater

object ConfigLoader: AutoLoginDestination {

    /**
     * Last config built by mergeLocalConfig and read by traverseRemoteConfig; null until a merge
     * succeeds, and set back to null when a later merge finds no usable local config.
     */
    @JvmField
    var cachedConfig: Map<String, Any?>? = null
    /**
     * True only while fetchConfig is downloading; a call that finds it set returns false at once
     * instead of starting a second download.
     */
    @JvmField
    var fetching = false

    /** The list at the path of [keys] in the config; [default] when the path holds no list. */
    fun traverseRemoteConfig(default: List<Any?>, vararg keys: String): List<Any?> {
        var node: Any? = cachedConfig
        // Each key steps one map level down, and a missing key or a non-map node turns node into
        // null, so keys ("a", "b") yield cachedConfig["a"]["b"] and any gap along the way falls
        // back to default.
        for (key in keys) node = (node as? Map<*, *>)?.get(key)
        // The cast checks only that the node is a List, not its element types; with no keys the
        // root map is not a list, so default is returned.
        return node as? List<Any?> ?: default
    }

    /** Loads the config at start-up (BaseApplication.attachBaseContext, after LEPackageUtils.init). */
    @JvmStatic
    fun init() {
        // The changed/unchanged result is dropped here; it matters only to later refreshes.
        mergeLocalConfig()
    }

    /**
     * Rebuilds the config and returns true only when the result differs from cachedConfig. If the
     * local file is empty or unparseable the result is null; if the second file is missing,
     * unparseable or has no "Data" map, the parsed local config is used as it is.
     */
    @JvmStatic
    fun mergeLocalConfig(): Boolean {
        lg("ConfigLoader", "mergeLocalConfig")
        var updated = false
        var globalConfig: Map<String, Any?>? = null
        val localConfigFile =
            LEPackageUtils.decryptLocalConfigFile(
                BaseApplication.instance, BaseApplication.instance.localConfigFileName
            )
        if (!localConfigFile.isNullOrEmpty()) {
            var parsedGlobalConfig: HashMap<String, Any>? = null
            try {
                // Gson reads untyped JSON objects into maps and numbers into doubles, so nested
                // values must be cast when read.
                parsedGlobalConfig =
                    Gson().fromJson(
                    localConfigFile,
                    TypeToken.get(java.util.HashMap::class.java)
                ) as HashMap<String, Any>
            } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let { lg("ConfigLoader", it) }
            }
            // A global config that cannot be parsed leaves the result empty
            if (parsedGlobalConfig != null) {
                globalConfig = parsedGlobalConfig
                val cachedConfigFile: String?
                if (File(BaseApplication.instance.filesDir.absolutePath + "/config/" + AppUtils.getVersionName()
                                + "_config.dl").exists()
                ) {
                    lg("ConfigLoader", "Read downloaded config.")
                    cachedConfigFile = readCompressedConfig(
                        BaseApplication.instance.filesDir.absolutePath + "/config/" + AppUtils.getVersionName()
                                + "_config.dl", false
                    )
                } else {
                    lg("ConfigLoader", "Read cached config from: " + BaseApplication.instance.defaultConfigFile)
                    // Fallback when nothing was downloaded for this version; true marks it as
                    // embedded, so readCompressedConfig skips the existence check.
                    cachedConfigFile = readCompressedConfig(BaseApplication.instance.defaultConfigFile, true)
                }
                if (!cachedConfigFile.isNullOrEmpty()) {
                    var remoteConfig: HashMap<String, Any>? = null
                    try {
                        remoteConfig = Gson().fromJson(
                            cachedConfigFile,
                            TypeToken.get(java.util.HashMap::class.java)
                        ) as HashMap<String, Any>
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { lg("ConfigLoader", it) }
                    }
                    if (remoteConfig != null) {
                        // Only the "Data" section of the second file is used, with "Region"
                        // holding per-country sections under the same key.
                        var localConfig: Map<String, Any?>? = remoteConfig["Data"] as? Map<String, Any?>
                        if (localConfig != null) {
                            val regionConfig = remoteConfig["Region"] as? Map<String, Any?>
                            if (regionConfig != null) {
                                // Uppercased with the root locale, so "us" looks up
                                // Region["US"]["Data"] whatever the device's language rules.
                                val countryCode = LocaleUtils.getCountryCode().uppercase(Locale.ROOT)
                                lg("ConfigLoader", "country code is $countryCode")
                                val regionData =
                                    (regionConfig[countryCode] as? Map<*, *>)?.get("Data") as? Map<String, Any?>
                                if (regionData != null) {
                                    // When the country has its own Data, it is combined with the
                                    // general Data through a_2.v before use.
                                    localConfig = android.support.v4.media.session.a_2.v(localConfig, regionData)
                                } else {
                                    lg("ConfigLoader", "Region config is null.")
                                }
                            } else {
                                lg("ConfigLoader", "Region map is null.")
                            }
                            // The combined second-file data is then combined with the parsed local
                            // config to form the result.
                            globalConfig = android.support.v4.media.session.a_2.v(parsedGlobalConfig, localConfig)
                        } else {
                            lg("ConfigLoader", "global config is null.")
                        }
                    }
                } else {
                    lg("ConfigLoader", "local config is null.")
                }
            }
        } else {
            lg("ConfigLoader", "local config file is empty.")
        }
        // != compares map contents, so a rebuild that yields equal data reports no update; a
        // change from a config to null counts as one.
        if (cachedConfig != globalConfig) {
            cachedConfig = globalConfig
            updated = true
        }
        return updated
    }

    /**
     * Returns the decrypted, Base64-decoded and inflated text of file. Returns null when a
     * non-embedded file is absent, decrypts to nothing or fails to decode. Inflater(true) expects
     * raw DEFLATE data with no zlib header or checksum.
     */
    @JvmStatic
    fun readCompressedConfig(file: String, embedded: Boolean): String? {
        var configStr: String? = null
        lg("ConfigLoader", "readCompressedConfig")
        if (embedded || File(file).exists()) {
            configStr = LEPackageUtils.decryptRemoteConfigFile(
                BaseApplication.instance,
                file,
                embedded
            )
            if (!configStr.isNullOrEmpty()) {
                lg("ConfigLoader", "before decompress: size=" + configStr.length)
                try {
                val compressedData = Base64.decode(
                    configStr.toByteArray(Charsets.UTF_8),
                    Base64.DEFAULT
                )
                val decompresser = Inflater(true)
                decompresser.setInput(compressedData)
                val buffer = StringBuffer(compressedData.size * 3)
                val bytes = ByteArrayOutputStream(compressedData.size * 3)
                var count = 1
                // Each pass grows the chunk until the rest of the data fits into it
                try {
                do {
                    // count is incremented before use, so chunks are 3, 4.5, 6 … times the
                    // compressed size: 1000 compressed bytes give chunks of 3000, 4500, 6000
                    // bytes.
                    val recvSize = (compressedData.size * 3 * ++count * 0.5).toInt()
                    lg("ConfigLoader", "buffer size: $recvSize count: $count")
                    val decompressed = ByteArray(recvSize)
                    val resultLength = decompresser.inflate(decompressed)
                    // A chunk left partly empty means the inflater had no more output; a
                    // completely filled chunk may have more behind it, so it is kept and another
                    // pass follows.
                    if (resultLength < decompressed.size) {
                        lg("ConfigLoader", "resultLength: $resultLength before set=${bytes.size()}")
                        bytes.write(decompressed, 0, resultLength)
                        break
                    }
                    lg("ConfigLoader", "before set: $resultLength ${decompressed.size}")
                    bytes.write(decompressed, 0, resultLength)
                } while (true)
                } finally {
                // Frees the inflater's native memory even when inflate throws.
                decompresser.end()
                }
                buffer.append(String(bytes.toByteArray(), Charsets.UTF_8))
                configStr = buffer.toString()
                lg("ConfigLoader", "readCompressedConfig() config is ${buffer.length}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { lg("ConfigLoader", it) }
                    // A Base64 or DEFLATE error yields null, which callers treat like an empty
                    // file.
                    configStr = null
                }
            } else {
                lg("ConfigLoader", "file content is empty.")
                configStr = null
            }
        } else {
            lg("ConfigLoader", "error file doesn't exists from: $file")
        }
        return configStr
    }

    /**
     * Downloads the config for the current app version into filesDir/config and returns true only
     * if the download succeeded; it does not rebuild cachedConfig, so callers must follow with
     * mergeLocalConfig. Returns false without downloading while another fetch runs or when the
     * last successful fetch is under interval minutes old.
     */
    suspend fun fetchConfig(configUrlPath: String, interval: Int): Boolean {
        var success = false
        lg("ConfigLoader", "fetchConfigInner path: $configUrlPath")
        if (fetching) {
            lg("ConfigLoader", "Config is fetching now.")
            return false
        }
        val cfgPref = SharedPrefs.getInstance("framework_config_info")
        val lastFetchSuccessTime =
            cfgPref.getLong2("KEY_LAST_FETCH_SUCCESS_TIME_STAMP", 0L)
        // The difference is in milliseconds, so interval counts minutes: with interval 60, a call
        // 30 minutes after the last success is skipped. With no stored time the default 0 makes
        // the gap huge, so the first fetch always runs.
        val secondsSinceLastFetch = System.currentTimeMillis() - lastFetchSuccessTime
        if (secondsSinceLastFetch < interval * 60 * 1000) {
            lg(
                "ConfigLoader",
                "No need to fetch now. time since last fetch: ${secondsSinceLastFetch / 1000}s"
            )
            return false
        }
        fetching = true
        val configFolder = File(BaseApplication.instance.filesDir.absolutePath + "/config")
        lg(
            "ConfigLoader",
            "config folder path: " + configFolder.toString() + " app version: " + AppUtils.getVersionName()
        )
        if (configFolder.exists() && configFolder.isDirectory) {
            lg("ConfigLoader", "[TEST]: Config exists in $configFolder")
            var files = configFolder.list()
            lg("ConfigLoader", "config files: ${files?.size}")
            if (files == null) {
                lg("ConfigLoader", "files null")
            } else {
                for (filename in files) {
                    lg("ConfigLoader", "check file: $filename")
                }
            }
            // Everything except the current version's config is removed
            val filesToDelete = if (files != null) {
                mutableListOf(*files)
                    .filter { path -> path != AppUtils.getVersionName() + "_config.dl" }
            } else {
                null
            }
            if (!filesToDelete.isNullOrEmpty()) {
                for (path in filesToDelete) {
                    lg("ConfigLoader", "delete $path")
                    val file = File(configFolder, path)
                    if (file.isDirectory) {
                        file.deleteRecursively()
                    } else {
                        file.delete()
                    }
                }
            } else {
                lg("ConfigLoader", "No old config to delete.")
            }
        } else {
            lg("ConfigLoader", "Config not exists in $configFolder")
        }

        val currentVersionConfigFilePath = BaseApplication.instance.filesDir.absolutePath +
                "/config/" + AppUtils.getVersionName() + "_config.dl"
        lg("ConfigLoader", "Download config to $currentVersionConfigFilePath")
        val configDownload = RemoteConfigDownload(configUrlPath)
        try {
        // The download runs on the IO dispatcher and its result is cast to Boolean.
        success = withContext(Dispatchers.IO) {
            configDownload.invoke(currentVersionConfigFilePath)
        } as Boolean
        if (success) {
            // Only a successful download starts a new throttle period, so a failed one can be
            // retried at once.
            cfgPref.putLong2(
                "KEY_LAST_FETCH_SUCCESS_TIME_STAMP",
                System.currentTimeMillis()
            )
        }
        lg("ConfigLoader", "Fetch config success: $success")
        } finally {
            // Cleared in finally, so an exception from the download does not leave later fetches
            // blocked.
            this@ConfigLoader.fetching = false
        }

        return success
    }

    /**
     * Only BeatMapUtils.clear() runs here; cachedConfig and the config files on disk are left as
     * they are.
     */
    override fun reset() {
        lg("ConfigLoader", "reset config data")
        BeatMapUtils.clear()
    }

}
