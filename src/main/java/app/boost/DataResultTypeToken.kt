/*
 * Gson type token for deserializing JSON into LoginResponseV2.Rights through a Type.
 */
package app.boost

import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2
import com.google.gson.reflect.TypeToken

class DataResultTypeToken : TypeToken<LoginResponseV2.Rights>()
