/*
 * Converts between SavedRecord models and EtInfo rows, using a DAO fetched from AppDatabaseHolder
 * at construction. Keys are nullable Ints: deletes drop null keys, and a null lookup returns null
 * without querying. Reads copy each row field by field into SavedRecord and always pass null in
 * the eighth position. Writes fill the EtInfo columns that SavedRecord does not carry with empty
 * strings and zero. Results are logged only when AppLogger.enabled is set.
 */
package app.pridetro.storage

import base.StoreItem
import dao.EtInfoDao
import session.db.AppDatabaseHolder
import life.enerjoy.testsolution.room.entity.EtInfo
import app.prefs.AppLogger
import logging.StoreLog
import model.SavedRecord
import repository.PersistentSettingStore

/**
 * Room-backed store for [EtInfo] rows.
 */
internal class EtInfoStore : PersistentSettingStore() {

    /**
     * Resolved once at construction, so the database must be ready when this store is created.
     */
    val etInfoDao: EtInfoDao =
        AppDatabaseHolder.database.etInfoDao()

    override fun deleteByKeys(keys: List<Int?>): Boolean {
        // Null keys cannot match a row and are skipped
        val affected = etInfoDao.deleteByIds(keys.filterNotNull()) > 0
        if (AppLogger.enabled) {
            StoreLog.logger.d("Deleting $keys")
        }
        return affected
    }

    override fun deleteAll(): Boolean {
        // True only when at least one row existed; clearing an already empty table returns false.
        val affected = etInfoDao.deleteAll() > 0
        if (AppLogger.enabled) {
            StoreLog.logger.d("Deleting all")
        }
        return affected
    }

    override fun getByKey(key: Int?): StoreItem? {
        if (key == null) {
            if (AppLogger.enabled) {
                StoreLog.logger.d("Getting null key")
            }
            return null
        }
        val info = etInfoDao.getById(key)
        var out: SavedRecord? = null
        if (info != null) {
            // The eighth argument is always null, so that field is never restored from the row,
            // and records read back differ there from what was written.
            out = SavedRecord(
                info.id,
                info.idEt,
                info.broken,
                info.etKey,
                info.etInput,
                info.time,
                info.idSen,
                null,
                info.idLogin,
            )
        }
        if (AppLogger.enabled) {
            StoreLog.logger.d("Getting $out")
        }
        return out
    }

    override fun getAll(): ArrayList<SavedRecord> {
        val infos = etInfoDao.getAll()
        // Presized to the row count; an empty table gives an empty list, not null.
        val list = infos.mapTo(ArrayList(infos.size)) { info ->
            SavedRecord(
                info.id,
                info.idEt,
                info.broken,
                info.etKey,
                info.etInput,
                info.time,
                info.idSen,
                null,
                info.idLogin,
            )
        }
        if (AppLogger.enabled) {
            StoreLog.logger.d("Getting $list")
        }
        return list
    }

    override fun insertAll(items: List<SavedRecord>): Boolean {
        // The cast of item.value to Int? throws ClassCastException for a non-Int value, which
        // aborts the whole batch before the DAO is called.
        val etInfos = items.map { item ->
            EtInfo(
                item.value as Int?,
                item.uniqueId,
                item.enabled,
                item.name,
                item.score,
                "",
                item.timestamp,
                item.tag,
                "",
                "",
                0,
                item.extra,
            )
        }
        // True when the DAO returned a non-empty result for the batch; an empty input list gives
        // false.
        val any = etInfoDao.insertAll(etInfos).isNotEmpty()
        if (AppLogger.enabled) {
            StoreLog.logger.d("Inserting $items")
        }
        return any
    }
}
