/*
 * Gson type token preserving Map<String, String> for generic map deserialization.
 */
package app.parrot

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
