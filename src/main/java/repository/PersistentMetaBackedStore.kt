package repository

import base.StoreItem
import model.TimedEntry

/** A store of the issues' renew times keyed by issue id (IssueRenewInfoStore). */
abstract class PersistentMetaBackedStore {
    abstract fun deleteByKeys(keys: List<String>): Boolean

    abstract fun getByKey(key: String): StoreItem?

    abstract fun getByKeys(keys: ArrayList<String>): ArrayList<TimedEntry>

    abstract fun getAll(): ArrayList<TimedEntry>

    abstract fun insertAll(items: List<TimedEntry>): Boolean
}
