/*
 * Converts between CategorizedTitle models and IssueMeta rows, using a DAO taken from
 * AppDatabaseHolder at construction. Reads hand the row-to-model conversion to the entity's
 * toModel. Writes build the args JSON here: an object holding the icon's edition plus an args
 * object with one entry per named arg. Items without an icon are stored with an empty args string.
 * Logging happens only when AppLogger.enabled is set.
 */
package app.pridetro.storage

import base.StoreItem
import dao.IssueMetaDao
import session.db.AppDatabaseHolder
import json.JsonHelper
import life.enerjoy.testsolution.room.entity.IssueMeta
import app.prefs.AppLogger
import logging.StoreLog
import model.CategorizedTitle
import org.json.JSONObject
import repository.PersistentTitleBackedStore

/**
 * Room-backed store for [IssueMeta] rows.
 */
internal class IssueMetaStore : PersistentTitleBackedStore() {

    val metaDao: IssueMetaDao =
        AppDatabaseHolder.database.issueMetaDao()

    override fun deleteByKeys(keys: List<String>): Boolean {
        val affected = metaDao.deleteByIdsIssue(keys) > 0
        if (AppLogger.enabled) {
            StoreLog.logger.d("Deleting $keys")
        }
        return affected
    }

    /**
     * Returns null when no row matches, since toModel runs only on a found row.
     */
    override fun getByKey(key: String): StoreItem? {
        val meta = metaDao.getByIssueId(key)
        val out = meta?.toModel()
        if (AppLogger.enabled) {
            StoreLog.logger.d("Getting $out")
        }
        return out
    }

    override fun getAll(): ArrayList<CategorizedTitle> {
        val metas = metaDao.getAll()
        // An empty table yields an empty list.
        val list = metas.mapTo(ArrayList(metas.size)) { it.toModel() }
        if (AppLogger.enabled) {
            StoreLog.logger.d("Getting $list")
        }
        return list
    }

    override fun insertAll(items: List<CategorizedTitle>): Boolean {
        val issueMetas = items.map { item ->
            val issueArgs = item.icon
            // Without an icon the column holds the empty string, not a JSON object.
            val argsJson: String = if (issueArgs != null) {
                val builtArgs = LinkedHashMap<String, JSONObject>()
                for ((name, arg) in issueArgs.args) {
                    var json: JSONObject? = null
                    try {
                        // Null args are skipped, so their names are absent from the stored args
                        // object.
                        if (arg != null) {
                            val argJson = JSONObject()
                            // Each arg becomes an object with keys arg_key and i; for example, an
                            // arg named x with code 3 gives {"arg_key":"x","i":3}.
                            argJson.put("arg_key", arg.name)
                            argJson.put("i", arg.code)
                            json = argJson
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (json != null) {
                        builtArgs[name] = json
                    }
                }
                // Arg objects are nested under the args key beside the edition value.
                val argsObject = JsonHelper.fromMap(builtArgs)
                val metaJson = JSONObject()
                metaJson.put("edition", issueArgs.edition)
                metaJson.put("args", argsObject)
                metaJson.toString() ?: ""
            } else {
                ""
            }
            IssueMeta(item.valueOrEmpty(), item.category.value, item.title, argsJson)
        }
        // True when the DAO returned a non-empty result for the batch.
        val any = metaDao.insertAll(issueMetas).isNotEmpty()
        if (AppLogger.enabled) {
            StoreLog.logger.d("Inserting $items")
        }
        return any
    }
}
