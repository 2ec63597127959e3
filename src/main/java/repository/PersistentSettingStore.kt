package repository

import base.StoreItem
import model.SavedRecord

/** A store of SavedRecords keyed by their row id (EtInfoStore). */
abstract class PersistentSettingStore {
    abstract fun deleteByKeys(keys: List<Int?>): Boolean

    abstract fun deleteAll(): Boolean

    abstract fun getByKey(key: Int?): StoreItem?

    abstract fun getAll(): ArrayList<SavedRecord>

    abstract fun insertAll(items: List<SavedRecord>): Boolean
}
