/*
 * Checks the list that enumEntriesOf builds from an enum's values array. It must keep the array's
 * order and match members by identity, so another enum's constant is never found. Written with
 * ObjectOutputStream and read back, it must still equal the values.
 */
package enums

import app.listener.StrengthLevel
import app.model.type.PlayType
import enumutil.enumEntriesOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class EnumEntriesTest {
    @Test
    fun entriesMatchByIdentityNotOrdinal() {
        @Suppress("UNCHECKED_CAST")
        val entries = enumEntriesOf(PlayType.values()) as List<Any>
        assertEquals(listOf(*PlayType.values()), entries)
        assertTrue(PlayType.Rest in entries)
        assertFalse(StrengthLevel.Anaerobic in entries)
        // indexOf on a constant of another enum must give -1, not the position that constant holds
        // in its own enum.
        assertEquals(-1, entries.indexOf(StrengthLevel.WarmUp))
    }

    @Test
    fun serializedEntriesComeBackThroughTheProxy() {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(enumEntriesOf(PlayType.values())) }
        val back = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject()
        assertEquals(listOf(*PlayType.values()), back)
    }
}
