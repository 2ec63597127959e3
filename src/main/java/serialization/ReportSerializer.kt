package serialization

import app.helpers2.EventReport
import com.google.gson.Gson

/** Writes crash-report events as JSON (app.events2.EventFileStore keeps one serializer and encodes through [encoder]). */
class ReportSerializer {
    class Encoder {
        private val gson = Gson()

        fun encode(report: EventReport): String = gson.toJson(report)
    }

    companion object {
        @JvmField
        val encoder = Encoder()
    }
}
