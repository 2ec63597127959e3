package app.myplan

/**
 * Type token for a string-keyed map.
 */
class StringMapType : com.google.gson.reflect.TypeToken<Map<String, Any>>()
