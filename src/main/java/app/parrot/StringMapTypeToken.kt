package app.parrot

import reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
