// Stand-in for emoji2's flatbuffer MetadataList (its Table fields bb, bb_pos, vtable_start, vtable_size are protected): where the emoji metadata table lies in the font's buffer.
package app.emoji

import java.nio.ByteBuffer

class MetadataTable {
    var buffer: ByteBuffer? = null
    var position: Int = 0
    var tableStart: Int = 0
    var tableSize: Int = 0
}
