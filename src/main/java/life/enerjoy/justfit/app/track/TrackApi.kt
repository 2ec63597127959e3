/*
 * Retrofit endpoints that POST one raw JSON body to "track" or "log", resolved against the base
 * URL EventTracker builds.
 */
package life.enerjoy.justfit.app.track

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackApi {
    @POST("track")
    fun sendTrack(@Body body: RequestBody): Call<ResponseBody>

    @POST("log")
    fun sendLog(@Body body: RequestBody): Call<ResponseBody>
}
