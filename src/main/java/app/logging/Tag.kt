package app.logging

import android.util.Log

/** The AI plan's log (WsAiPlanCache): its build and cache steps, under the tag "WSAIPlan". */
object Tag {
    fun i(msg: String) = Log.i("WSAIPlan", msg)

    fun d(msg: String) = Log.d("WSAIPlan", msg)
}
