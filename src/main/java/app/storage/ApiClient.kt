package app.storage

import app.playback.PlayerDelegate
import model.KeyedSource

/** A store of the chances that hold for the app's whole life (ForeverPrideTroRepository). */
abstract class ApiClient {
    abstract fun upsertAll(items: List<KeyedSource>): Boolean

    abstract fun findByKey(key: String): PlayerDelegate?

    abstract fun findAll(): ArrayList<KeyedSource>

    abstract fun deleteByKeys(keys: List<String>): Boolean
}
