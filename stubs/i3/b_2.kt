// Library name: i3.b_2 stands for FirebaseCrashlytics as compiled code reaches it:
// i3.b_2.A().a.b(message) is FirebaseCrashlytics.getInstance().log(message).
package i3

import com.google.firebase.crashlytics.FirebaseCrashlytics

object b_2 {
    @JvmStatic fun A(): Crashlytics = Crashlytics

    object Crashlytics {
        @JvmField val a: Core = Core
    }

    object Core {
        fun b(message: String) = FirebaseCrashlytics.getInstance().log(message)
    }
}
