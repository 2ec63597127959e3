/*
 * Gson type token preserving List<PathInfoData> so Gson can build typed elements.
 */
package app.boost

import app.model.PathInfoData
import com.google.gson.reflect.TypeToken

class ExerciseListTypeToken : TypeToken<List<PathInfoData>>()
