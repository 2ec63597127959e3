// Library name: android.support.v4.media.session.a_2 is a merged class of library helpers that
// compiled code calls under short names; each member hands on to the real one. (Compose members and
// the app's own members of this name are added by their owners; see stubs/README.md.)
package android.support.v4.media.session

import androidx.navigation.Navigator

object a_2 {
    /** kotlin.ResultKt.throwOnFailure: rethrows the exception that a failed Result holds. */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic fun B(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** Room's StringUtil.appendPlaceholders: count "?" separated by commas. */
    @JvmStatic fun f(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)

    /** Navigation's name for a navigator class: its @Navigator.Name. */
    @JvmStatic fun m(navigatorClass: Class<*>): String =
        navigatorClass.getAnnotation(Navigator.Name::class.java)?.value
            ?: throw IllegalArgumentException("No @Navigator.Name annotation found for ${navigatorClass.simpleName}")
}
