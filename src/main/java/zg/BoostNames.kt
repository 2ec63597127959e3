package zg

import app.boost.BoostManager
import app.model.PathInfoData
import app.preferences.SharedPrefs
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody

// BoostManager under the short names of its config prefetch's compiled body (app.dispatch5.DispatchingSuspendLambda
// kind 23, which BoostManager.loadConfig launches): a the object, o() the program response (its items = pathList),
// i() the selected path, l0 each path's onboarding config, b() its prefs, whose l(key, value) = putString.
typealias n_2 = BoostManager

val BoostManager.a: BoostManager get() = this

fun BoostManager.o(): ProgramResponseBody? = getProgramResponse()

val ProgramResponseBody.items: List<PathInfoData> get() = pathList

fun BoostManager.i(): PathInfoData? = selectDefaultPath()

val BoostManager.l0 get() = onboardingConfigs

fun BoostManager.b(): SharedPrefs = getPrefs()

fun SharedPrefs.l(key: String, value: String?) = putString(key, value)
