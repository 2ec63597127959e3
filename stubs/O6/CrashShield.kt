// Library name: Facebook's CrashShieldHandler under O6.a_2: b = isObjectCrashing, a = handleThrowable.
package O6

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object a_2 {
    @JvmStatic fun b(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)
    @JvmStatic fun a(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)
}
