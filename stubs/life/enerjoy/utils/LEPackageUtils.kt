// Stand-in for the maker's package utilities (life.enerjoy.utils, not served): the app's config files
// are hidden (encrypted) assets, which the house rules leave undecoded, so the stand-in reads none:
// both config reads give null and the app runs on an empty config unless a setting fills it.
package life.enerjoy.utils

import android.content.Context

object LEPackageUtils {
    /** The local config file that init was given. */
    @JvmStatic
    var localConfigFile: String? = null
        private set

    @JvmStatic
    fun init(context: Context, localConfigFileName: String) {
        localConfigFile = localConfigFileName
    }

    /** The local config as text: none here (the hidden file is not decoded). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun decryptLocalConfigFile(context: Context, fileName: String?): String? = null

    /** A downloaded or embedded remote config as text: none here (the hidden file is not decoded). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun decryptRemoteConfigFile(context: Context, path: String?, embedded: Boolean): String? = null

    /** A string that the maker's code keeps obfuscated, in clear: none here (hidden strings are not decoded). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clarifyString(value: String?): String = ""

    /** A string in the maker's obfuscated form: none here (the stand-in has no such encoding). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun obfuscateString(value: String?): String = ""
}
