// Library names: Gson's ReflectionHelper.constructorToString as describe; troubleshootingHint stands in for its private getInaccessibleTroubleshootingNote (the troubleshooting link for Java's InaccessibleObjectException, else nothing).
package reflection

import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor

object ReflectionSupport {
    fun describe(constructor: Constructor<*>): String = ReflectionHelper.constructorToString(constructor)

    fun troubleshootingHint(e: Exception): String =
        if (e.javaClass.name == "java.lang.reflect.InaccessibleObjectException") {
            "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible"
        } else ""
}
