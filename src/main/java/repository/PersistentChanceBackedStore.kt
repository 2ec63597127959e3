package repository

import base.StoreItem
import model.KeyedSource

/** A store of chances keyed by their issue id (DefaultPrideTroStore). */
abstract class PersistentChanceBackedStore {
    abstract fun deleteByKeys(keys: List<String>): Boolean

    abstract fun getByKey(key: String): StoreItem?

    abstract fun insertAll(items: List<KeyedSource>): Boolean
}
