package app.db.query

import android.util.Log
import app.config3.TagLogger
import retrofit2.Call

/**
 * Logs a plan API call as it is made (app.myplan.HttpCallFunction: type 1 the day's workout, type 2 the simplified
 * plan): the endpoint, the type and the request's URL, while logging is on.
 */
class CallBlock(@JvmField val endpoint: String, @JvmField val type: Int) : (Call<*>) -> Unit {
    override fun invoke(call: Call<*>) {
        if (TagLogger.enabled) Log.d("MyPlan", "$endpoint type=$type ${call.request().url}")
    }
}
