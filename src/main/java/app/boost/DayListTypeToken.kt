package app.boost

import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import reflect.TypeToken

class DayListTypeToken: TypeToken<List<BoostInfo>>()
