/*
 * Subclasses Gson's TypeToken for Any, with no members of its own.
 */
package app.preferences

import com.google.gson.reflect.TypeToken


internal class PlaceholderFragment : TypeToken<Any>()
