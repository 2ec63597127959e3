package app.bridelix.animation

import com.google.gson.reflect.TypeToken

/**
 * Type token for Map type
 */
class MapTypeToken : TypeToken<Map<String, Any>>()
