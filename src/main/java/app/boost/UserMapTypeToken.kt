/*
 * Gson type token preserving Map<String, PathConfig> so each value parses as PathConfig.
 */
package app.boost

import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import com.google.gson.reflect.TypeToken

class UserMapTypeToken : TypeToken<Map<String, PathConfig>>()
