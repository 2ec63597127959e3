// Stand-in: Glide's Option.CacheKeyUpdater under the short name whose update is a (app.handler.MultiTypeHandler
// kind 17 overrides a); update hands on to it, so Glide can use it as the updater.
package Mh

import com.bumptech.glide.load.Option
import java.security.MessageDigest

interface b_2 : Option.CacheKeyUpdater<Any> {
    fun a(bytes: ByteArray, value: Any?, messageDigest: MessageDigest)

    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) = a(keyBytes, value, messageDigest)
}
