/*
 * Gson type token describing ProgramResponseBody for fromJson calls that take a Type.
 */
package app.boost

import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import com.google.gson.reflect.TypeToken

class ProfileTypeToken : TypeToken<ProgramResponseBody>()
