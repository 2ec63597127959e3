package app.boost

import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import reflect.TypeToken

class ProfileTypeToken : TypeToken<ProgramResponseBody>()
