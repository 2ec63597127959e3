package app.boost

import life.enerjoy.justfit.lanvafen.appserver.body.BoostOnboarding
import reflect.TypeToken

class SettingsTypeToken : TypeToken<BoostOnboarding>()
