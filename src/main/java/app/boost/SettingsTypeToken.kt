/*
 * Gson type token describing BoostOnboarding for Gson deserialization through a Type.
 */
package app.boost

import life.enerjoy.justfit.lanvafen.appserver.body.BoostOnboarding
import com.google.gson.reflect.TypeToken

class SettingsTypeToken : TypeToken<BoostOnboarding>()
