/*
 * Maps between KeyedSource models and DefaultPrideTro rows through a Room DAO taken from
 * AppDatabaseHolder when the store is built. Reads turn the stored chanceMode letter into a
 * ResultCode and rebuild the metadata map from the parameters JSON string. Writes do the reverse:
 * each metadata group becomes a JSONObject, and all of them are joined into one JSON string. An
 * entry that fails conversion in either direction is dropped instead of failing the whole row.
 * Each operation logs through StoreLog only when AppLogger.enabled is set.
 */
package app.pridetro.storage

import life.enerjoy.testsolution.t
import life.enerjoy.testsolution.C
import android.support.v4.media.session.a_2
import base.StoreItem
import dao.DefaultIssueChanceDao
import session.db.AppDatabaseHolder
import json.JsonHelper
import life.enerjoy.testsolution.room.entity.DefaultPrideTro
import app.prefs.AppLogger
import logging.StoreLog
import model.KeyedSource
import model2.ResultCode
import org.json.JSONObject
import repository.PersistentChanceBackedStore
import app.status.ItemGroup

/**
 * Room-backed store for [DefaultPrideTro] rows.
 */
internal class DefaultPrideTroStore : PersistentChanceBackedStore() {

    /**
     * Resolved once at construction, so AppDatabaseHolder.database must be usable before this
     * store is created.
     */
    val chanceDao: DefaultIssueChanceDao =
        AppDatabaseHolder.database.defaultPrideTroDao()

    override fun deleteByKeys(keys: List<String>): Boolean {
        // True when at least one row was removed; an empty or wholly unmatched key list yields
        // false.
        val affected = chanceDao.deleteByIdsIssue(keys) > 0
        if (AppLogger.enabled) {
            StoreLog.logger.d("Deleting $keys")
        }
        return affected
    }

    /**
     * Returns null when no row has this key. Otherwise the mode and the parameters are decoded
     * separately, so an unusable parameters string still yields an item, with empty metadata.
     */
    override fun getByKey(key: String): StoreItem? {
        val chance = chanceDao.getByIdIssue(key)
        var out: KeyedSource? = null
        if (chance != null) {
            // An unknown chanceMode maps to ResultCode.ERROR instead of failing the read.
            val chanceResultType: ResultCode = when (chance.chanceMode) {
                "a" -> ResultCode.ALPHA
                "b" -> ResultCode.BETA
                "c" -> ResultCode.GAMMA
                else -> ResultCode.ERROR
            }
            // If parsing or the conversion to a map gives null, the metadata becomes an empty map
            // in the else branch.
            val params = JsonHelper.toMap(JsonHelper.parse(chance.parametersJsonString))
            val chanceData: Map<String, ItemGroup> = if (params != null) {
                // Keep only the entries whose value is a JSON object
                val jsonParams = LinkedHashMap<String, JSONObject>()
                for ((name, value) in params) {
                    // Values that are not JSON objects, such as strings or numbers, give null from
                    // the safe cast and are skipped.
                    val json = try {
                        value as? JSONObject
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (json != null) {
                        jsonParams[name] = json
                    }
                }
                // LinkedHashMap keeps the group names in the order of the parsed parameters.
                val groups = LinkedHashMap<String, ItemGroup>()
                for ((name, json) in jsonParams) {
                    // A thrown exception or a null result from a_2.t drops only this name; the
                    // remaining groups are still kept.
                    val group = try {
                        a_2.t(name, json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (group != null) {
                        groups[name] = group
                    }
                }
                groups
            } else {
                emptyMap()
            }
            out = KeyedSource(
                chance.idIssue,
                chance.idChance,
                chanceResultType,
                chanceData,
                chance.isDefault,
            )
        }
        if (AppLogger.enabled) {
            StoreLog.logger.d("Getting $out")
        }
        return out
    }

    /**
     * Each item becomes exactly one row, and the last constructor argument is always an empty
     * string here.
     */
    override fun insertAll(items: List<KeyedSource>): Boolean {
        val chances = items.map { item ->
            val jsonParams = LinkedHashMap<String, JSONObject>()
            for ((name, group) in item.metadata) {
                // Groups for which a_2.C throws or returns null are left out of the stored JSON,
                // so a later getByKey will not return them.
                val json = try {
                    a_2.C(group)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (json != null) {
                    jsonParams[name] = json
                }
            }
            val chanceParametersJsonString: String =
                JsonHelper.fromMap(jsonParams)?.toString() ?: ""
            DefaultPrideTro(
                item.text,
                item.key,
                item.source.value,
                chanceParametersJsonString,
                item.active,
                "",
            )
        }
        // Success means the DAO returned a non-empty result for the batch, so an empty input list
        // returns false.
        val any = chanceDao.insertAll(chances).isNotEmpty()
        if (AppLogger.enabled) {
            StoreLog.logger.d("Inserting $items")
        }
        return any
    }
}
