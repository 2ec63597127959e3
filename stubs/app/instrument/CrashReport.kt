// Stand-in for the Facebook SDK's InstrumentData (its fields are private): one crash, ANR or analysis report as its log file holds it.
package app.instrument

import org.json.JSONArray
import com.facebook.internal.instrument.InstrumentData

class CrashReport {
    var source: InstrumentData.Type? = null
    var appVersion: String? = null
    var reason: String? = null
    var callstack: String? = null
    var timestamp: Long = 0L
    var fileName: String? = null
    var featureNames: JSONArray? = null
}
