/*
 * Stands in for an entries list during serialization, keeping only the enum class and rebuilding
 * the list from its constants on read.
 */
package enums

import enumutil.enumEntriesOf
import java.io.Serializable

public class EnumEntriesProxy(entries: Array<out Enum<*>>) : Serializable {
    private val enumClass: Class<*> = entries.javaClass.componentType

    @Suppress("UNCHECKED_CAST")
    private fun readResolve(): Any = enumEntriesOf(enumClass.enumConstants as Array<out Enum<*>>)

    private companion object
}
