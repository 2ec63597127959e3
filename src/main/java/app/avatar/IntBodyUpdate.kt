package app.avatar

import app.api.ServerApi
import life.enerjoy.justfit.lanvafen.appserver.body.ProfileInfoData

suspend fun intBodyUpdate(age: Int) {
    // Only age is set; every other field keeps its ProfileInfoData default.
    val pid = ProfileInfoData().copy(age = age)
    ServerApi.verifyBody(pid)
}
