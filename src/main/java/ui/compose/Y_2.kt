package ui.compose

/**
 * The receiver of an offset callback in compiled form (hh.ComposeLambda kind 25 hands it each event's position, packed
 * as Offset packs it): e(offset) keeps the latest one. No file builds one yet; this follows the kind's own body.
 */
class Y_2 {
    @JvmField
    var offset: Long = 0L

    fun e(packedOffset: Long) {
        offset = packedOffset
    }
}
