// Stands in for camera-core's quirk-settings internals that app.json.AppUtils.loadCameraQuirks reads: QuirkSettingsHolder's
// private state observable (INSTANCE.observable.state holds the current QuirkSettings, from the served holder's get())
// and StateObservable's package-private ErrorWrapper; QuirkSettings.shouldEnable = shouldEnableQuirk.
package quirks

import androidx.camera.core.impl.Quirk
import java.util.concurrent.atomic.AtomicReference

fun androidx.camera.core.impl.QuirkSettings.shouldEnable(quirk: Class<out Quirk>, deviceHasQuirk: Boolean): Boolean =
    shouldEnableQuirk(quirk, deviceHasQuirk)

class QuirkSettingsHolder private constructor() {
    val observable = StateObservable()

    class StateObservable {
        val state: AtomicReference<Any?>
            get() = AtomicReference(androidx.camera.core.impl.QuirkSettingsHolder.instance().get())
    }

    companion object {
        @JvmField val INSTANCE = QuirkSettingsHolder()
    }
}

/** A state that holds an error in place of a value. */
class ObservableError(val error: Throwable?)
