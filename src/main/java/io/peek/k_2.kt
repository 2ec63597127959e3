package io.peek

/**
 * A byte string (Okio's ByteString as this merged copy of Okio names it): [a] holds its bytes; [d] is the empty one.
 * io.peek.a_2 reads the bytes of its Base64 alphabets from it.
 */
class k_2(@JvmField val a: ByteArray) {
    companion object {
        @JvmField
        val d = k_2(ByteArray(0))
    }
}
