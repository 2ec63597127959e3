/*
 * Gson type token for reading a map of string keys to Recipe values.
 */
package app.boost

import app.boost.recipe.Recipe
import com.google.gson.reflect.TypeToken

class ConfigMapTypeToken : TypeToken<Map<String, Recipe>>()
