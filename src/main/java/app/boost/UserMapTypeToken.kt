package app.boost

import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import reflect.TypeToken

class UserMapTypeToken : TypeToken<Map<String, PathConfig>>()
