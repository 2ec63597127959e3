package app.service

import app.playback.PlayerDelegate
import model.KeyedSource

/** A store of the chances that the server gave (CloudPrideTroRepository). */
abstract class ServiceKeyF {
    abstract fun upsertAll(items: List<KeyedSource>): Boolean

    abstract fun findByKey(key: String): PlayerDelegate?

    abstract fun deleteByKeys(keys: List<String>): Boolean

    /** The stored chance of [id] as the bootstrap's sync reads it (ServiceBootstrap), or null. */
    fun find(id: String): KeyedSource? = findByKey(id) as KeyedSource?
}
