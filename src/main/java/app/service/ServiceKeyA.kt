package app.service

import app.playback.PlayerDelegate
import model.TaggedValue

/** A store of the client event keys (ClientEtMetaRepository). */
abstract class ServiceKeyA {
    abstract fun upsertAll(items: List<TaggedValue>): Boolean

    abstract fun findByKey(key: String): PlayerDelegate?

    abstract fun deleteByKeys(keys: List<String>): Boolean
}
