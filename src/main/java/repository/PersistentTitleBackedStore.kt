package repository

import base.StoreItem
import model.CategorizedTitle

/** A store of issues keyed by their issue id (IssueMetaStore). */
abstract class PersistentTitleBackedStore {
    abstract fun deleteByKeys(keys: List<String>): Boolean

    abstract fun getByKey(key: String): StoreItem?

    abstract fun getAll(): ArrayList<CategorizedTitle>

    abstract fun insertAll(items: List<CategorizedTitle>): Boolean
}
