package app.download

import com.google.gson.reflect.TypeToken

// Type token capturing Map<String, *>.
class MapTypeToken : TypeToken<Map<String, *>?>()
