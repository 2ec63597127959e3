/*
 * Extends Gson's TypeToken so the generic type ArrayList<String> can be handed to Gson.
 */
package app.subscribe

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>()
