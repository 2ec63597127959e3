/*
 * Maps KeyedSource records to and from CloudPrideTro rows in a per-account database. Each record's
 * metadata map of ItemGroup values is stored as one JSON object string. Writes turn each group
 * into JSON and drop any that fail. Reads parse the string back, keep only JSONObject values and
 * turn each into an ItemGroup, again dropping failures. Deletes remove rows by id_issue, and every
 * database step runs through T7.b_2.L with the DAO's database.
 */
package app.pridetro.storage

import life.enerjoy.testsolution.t
import life.enerjoy.testsolution.C
import model.KeyedSource
import session.db.AppDatabaseHolder
import session.db.SeparatedDbCache
import app.dispatch3.account
import app.playback.PlayerDelegate
import app.prefs.AppLogger
import app.status.ItemGroup
import app.util8.AppHelpers
import app.config3.TagLogger
import app.queries.KeyQuery
import model2.ResultCode
import app.service.ServiceKeyF
import app.statements.DeleteStatementFunction
import app.compose.SwitchLambda
import life.enerjoy.testsolution.room.entity.CloudPrideTro
import org.json.JSONObject

class CloudPrideTroRepository : ServiceKeyF() {
    /**
     * The DAO is resolved on first use from the current account's id, so account must be non-null
     * at that point. The DAO then stays bound to that account for the life of this instance.
     */
    val dao by lazy { SeparatedDbCache.database(account!!.id).cloudPrideTroDao() }

    override fun upsertAll(items: List<KeyedSource>): Boolean {
        val chanceDao = dao
        val entities = items.map { chance ->
            val parameters = LinkedHashMap<String, Any>()
            for ((name, group) in chance.metadata) {
                // A group that fails to convert is logged and left out, but its row is still
                // written.
                val json = try {
                    android.support.v4.media.session.a_2.C(group)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (json != null) {
                    parameters[name] = json
                }
            }
            // An empty parameters map still goes through mapToJsonObject. Only a null result
            // becomes an empty string.
            CloudPrideTro(
                chance.text,
                chance.key,
                chance.source.value,
                AppHelpers.mapToJsonObject(parameters)?.toString() ?: "",
                chance.active,
                "",
            )
        }
        val result = (T7.b_2.L(chanceDao.database, false, true, SwitchLambda(25, chanceDao, entities)) as List<*>).isNotEmpty()
        if (TagLogger.enabled) { AppLogger.logger; items.toString() }
        return result
    }

    override fun findByKey(key: String): PlayerDelegate? {
        val chance = T7.b_2.L(dao.database, true, false, KeyQuery(key, 8)) as CloudPrideTro?
        val result = chance?.let {
            // Any stored mode other than a, b or c maps to ResultCode.ERROR instead of failing the
            // read.
            val mode = when (it.chanceMode) {
                "a" -> ResultCode.ALPHA
                "b" -> ResultCode.BETA
                "c" -> ResultCode.GAMMA
                else -> ResultCode.ERROR
            }
            val parameters = AppHelpers.toMap(AppHelpers.parseJsonObject(it.parametersJsonString))
            // When the stored string yields no map, the record gets empty metadata.
            val metadata: Map<String, ItemGroup> = if (parameters != null) {
                val jsonObjects = LinkedHashMap<String, JSONObject>()
                for ((name, value) in parameters) {
                    val json = try {
                        // A value that is not a JSONObject becomes null through the safe cast and
                        // is skipped.
                        value as? JSONObject
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (json != null) {
                        jsonObjects[name] = json
                    }
                }
                val groups = LinkedHashMap<String, ItemGroup>()
                for ((name, json) in jsonObjects) {
                    // Conversion needs the entry name as well as its JSON. Failures are logged and
                    // the entry is dropped.
                    val group = try {
                        android.support.v4.media.session.a_2.t(name, json)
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
            KeyedSource(
                it.idIssue,
                it.idChance,
                mode,
                metadata,
                it.isDefault
            )
        }
        if (TagLogger.enabled) { AppLogger.logger; result.toString() }
        return result
    }

    override fun deleteByKeys(keys: List<String>): Boolean {
        val chanceDao = dao
        val builder = StringBuilder()
        builder.append("DELETE FROM cloud_issue_chances WHERE id_issue IN (")
        android.support.v4.media.session.a_2.f(keys.size, builder)
        val sql = builder.append(")").toString()
        // The result is true only when at least one row was deleted.
        val result = (T7.b_2.L(chanceDao.database, false, true, DeleteStatementFunction(sql, keys, 3)) as Number).toInt() > 0
        if (TagLogger.enabled) { AppLogger.logger; keys.toString() }
        return result
    }
}
