/*
 * Gson type token for List<BoostInfo>, the same type DayListTypeToken describes.
 */
package app.boost

import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import com.google.gson.reflect.TypeToken

class WorkoutListTypeToken : TypeToken<List<BoostInfo>>()
