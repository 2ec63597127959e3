package app.diskcache

import java.security.MessageDigest

/** One pooled message digest (MediaHelper's factory makes one per call). */
class DigestContainer(@JvmField val messageDigest: MessageDigest)
