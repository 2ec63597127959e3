/*
 * Keeps the generic type List<String> at runtime for Gson parsing.
 */
package app.workout.review

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
