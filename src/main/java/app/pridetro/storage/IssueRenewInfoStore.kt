/*
 * Converts between TimedEntry models and IssueRenewInfo rows kept in a per-account database
 * obtained from SeparatedDbCache. The DAO is resolved on first use instead of at construction. The
 * store can therefore be created before an account is set, but account must be non-null when any
 * operation first runs. Every read maps the same four fields into TimedEntry, and writes map them
 * back. Logging happens only when AppLogger.enabled is set.
 */
package app.pridetro.storage

import base.StoreItem
import dao.IssueRenewInfoDao
import session.db.AppDatabaseHolder
import session.db.SeparatedDbCache
import app.dispatch3.account
import life.enerjoy.testsolution.room.entity.IssueRenewInfo
import app.prefs.AppLogger
import logging.StoreLog
import model.TimedEntry
import repository.PersistentMetaBackedStore
import util.Lazies

/**
 * Room-backed store for [IssueRenewInfo] rows; the DAO is resolved lazily.
 */
internal class IssueRenewInfoStore : PersistentMetaBackedStore() {

    /**
     * account!! throws NullPointerException on first access if no account is set. Once resolved,
     * the same DAO for that account's id is reused even if account later changes.
     */
    val renewInfoDaoLazy: Lazy<IssueRenewInfoDao> =
        Lazies.of { SeparatedDbCache.database(account!!.id).issueRenewInfoDao() }

    override fun deleteByKeys(keys: List<String>): Boolean {
        val dao = renewInfoDaoLazy.value
        val affected = dao.deleteByIdsIssue(keys) > 0
        if (AppLogger.enabled) {
            StoreLog.logger.d("Deleting $keys")
        }
        return affected
    }

    override fun getByKey(key: String): StoreItem? {
        val dao = renewInfoDaoLazy.value
        val info = dao.getByIdIssue(key)
        // Returns null when no row has this issue id.
        val out = if (info != null) {
            TimedEntry(info.idIssue, info.idChance, info.renewOkTime, info.isDefault)
        } else {
            null
        }
        if (AppLogger.enabled) {
            StoreLog.logger.d("Getting $out")
        }
        return out
    }

    /**
     * Ids with no row are simply absent from the result, so the list can be shorter than keys.
     */
    override fun getByKeys(keys: ArrayList<String>): ArrayList<TimedEntry> {
        val dao = renewInfoDaoLazy.value
        val infos = dao.getByIdsIssue(keys)
        val list = infos.mapTo(ArrayList(infos.size)) { info ->
            TimedEntry(info.idIssue, info.idChance, info.renewOkTime, info.isDefault)
        }
        if (AppLogger.enabled) {
            StoreLog.logger.d("Getting $keys: $list")
        }
        return list
    }

    override fun getAll(): ArrayList<TimedEntry> {
        val infos = renewInfoDaoLazy.value.getAll()
        val list = infos.mapTo(ArrayList(infos.size)) { info ->
            TimedEntry(info.idIssue, info.idChance, info.renewOkTime, info.isDefault)
        }
        if (AppLogger.enabled) {
            StoreLog.logger.d("Getting $list")
        }
        return list
    }

    override fun insertAll(items: List<TimedEntry>): Boolean {
        val dao = renewInfoDaoLazy.value
        val issueRenewInfos = items.map { item ->
            IssueRenewInfo(item.valueOrEmpty(), item.code, item.timeMillis, item.enabled)
        }
        val any = dao.insertAll(issueRenewInfos).isNotEmpty()
        if (AppLogger.enabled) {
            StoreLog.logger.d("Inserting $items")
        }
        return any
    }
}
