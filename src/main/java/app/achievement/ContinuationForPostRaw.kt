package app.achievement

import com.google.gson.reflect.TypeToken

/** The Gson type of a workout JSON read as a map. */
class ContinuationForPostRaw : TypeToken<Map<String, Any?>>()
