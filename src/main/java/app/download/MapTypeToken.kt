package app.download

import reflect.TypeToken

// Type token capturing Map<String, *>.
class MapTypeToken : TypeToken<Map<String, *>?>()
