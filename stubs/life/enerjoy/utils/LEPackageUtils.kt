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

    /**
     * A string that the code keeps obfuscated, in clear: only a value in the stand-in's own form (what [obfuscateString]
     * gave, as a setting such as a test's remote value is given); the maker's hidden strings are not decoded and give "".
     */
    @JvmStatic
    fun clarifyString(value: String?): String =
        if (value != null && value.startsWith(OWN_FORM)) String(android.util.Base64.decode(value.substring(OWN_FORM.length), android.util.Base64.NO_WRAP)) else ""

    /** A string in the stand-in's own obfuscated form (not the maker's): a marker and the text in Base64. */
    @JvmStatic
    fun obfuscateString(value: String?): String =
        if (value == null) "" else OWN_FORM + android.util.Base64.encodeToString(value.toByteArray(), android.util.Base64.NO_WRAP)

    private const val OWN_FORM = "stand-in:"
}
