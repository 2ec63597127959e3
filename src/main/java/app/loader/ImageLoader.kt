package app.loader

import java.security.MessageDigest

/** A cache's key writer and size. */
interface ImageLoader {
    fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest)
    fun maxSize(): Long
}
