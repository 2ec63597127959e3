// Library names: androidx.tracing's API 29 trace calls under the short name X4.a_2 (a Trace.isEnabled,
// b(value, name) Trace.setCounter), handed on to the platform's android.os.Trace.
package X4

import android.os.Trace

object a_2 {
    @JvmStatic fun a(): Boolean = Trace.isEnabled()

    @JvmStatic fun b(value: Int, name: String) = Trace.setCounter(name, value.toLong())
}
