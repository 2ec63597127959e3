// Library names: the privacy sandbox's attribution reporting (ads-adservices) under D4. c_2 stands in for the
// library's internal futures wrapper around a MeasurementManager (a, the manager it wraps); f = registerSource
// (`import D4.f`).
package D4

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

class c_2(@JvmField val a: MeasurementManager)

suspend fun MeasurementManager.f(attributionSource: Uri, inputEvent: InputEvent?) =
    registerSource(attributionSource, inputEvent)
