/*
 * Gson type token for reading the stored String-to-Boolean version map.
 */
package app.upgrade

internal class VersionMapTypeToken : com.google.gson.reflect.TypeToken<Map<String, Boolean>>()
