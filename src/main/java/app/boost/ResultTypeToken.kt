/*
 * Gson type token for LoginResponseV2.Rights, the same type DataResultTypeToken describes.
 */
package app.boost

import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2
import com.google.gson.reflect.TypeToken

class ResultTypeToken : TypeToken<LoginResponseV2.Rights>()
