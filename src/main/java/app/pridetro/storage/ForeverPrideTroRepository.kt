/*
 * Keeps KeyedSource records in AppForeverPrideTro rows of the shared database from
 * AppDatabaseHolder, and adds a findAll that reads every row. Metadata groups are written as one
 * JSON object string, and any group that fails to convert is logged and left out. Reads convert
 * rows through toChanceModel, and deletes match id_issue.
 */
package app.pridetro.storage

import life.enerjoy.testsolution.C
import model.KeyedSource
import session.db.AppDatabaseHolder
import app.playback.PlayerDelegate
import app.lambdas.LambdaDispatcher
import app.prefs.AppLogger
import app.util8.AppHelpers
import app.config3.TagLogger
import app.queries.KeyQuery
import app.statements.DeleteStatementFunction
import app.storage.ApiClient
import app.compose.SwitchLambda
import life.enerjoy.testsolution.room.entity.AppForeverPrideTro
import org.json.JSONObject

class ForeverPrideTroRepository : ApiClient() {
    /**
     * The DAO is taken once at construction, so the database must be reachable when the repository
     * is created.
     */
    val dao = AppDatabaseHolder.instance.database().appForeverPrideTroDao()

    override fun upsertAll(items: List<KeyedSource>): Boolean {
        val entities = items.map { chance ->
            val parameters = LinkedHashMap<String, Any>()
            for ((name, group) in chance.metadata) {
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
            AppForeverPrideTro(
                chance.text,
                chance.key,
                chance.source.value,
                AppHelpers.mapToJsonObject(parameters)?.toString() ?: "",
                chance.active,
                "",
            )
        }
        // Success means the call returned a non-empty list.
        val result = (T7.b_2.L(dao.database, false, true, SwitchLambda(23, dao, entities)) as List<*>).isNotEmpty()
        if (TagLogger.enabled) { AppLogger.logger; items.toString() }
        return result
    }

    override fun findByKey(key: String): PlayerDelegate? {
        val chance = T7.b_2.L(dao.database, true, false, KeyQuery(key, 6)) as AppForeverPrideTro?
        val result = chance?.toChanceModel()
        if (TagLogger.enabled) { AppLogger.logger; result.toString() }
        return result
    }

    override fun findAll(): ArrayList<KeyedSource> {
        // Each element is cast to AppForeverPrideTro and converted in row order, into a list
        // presized to the row count.
        val chances = T7.b_2.L(dao.database, true, false, LambdaDispatcher(22)) as List<*>
        val result = ArrayList<KeyedSource>(chances.size)
        for (chance in chances) {
            result.add((chance as AppForeverPrideTro).toChanceModel())
        }
        if (TagLogger.enabled) { AppLogger.logger; result.toString() }
        return result
    }

    override fun deleteByKeys(keys: List<String>): Boolean {
        val builder = StringBuilder()
        builder.append("DELETE FROM app_forever_issue_chances WHERE id_issue IN (")
        android.support.v4.media.session.a_2.f(keys.size, builder)
        val sql = builder.append(")").toString()
        // Any positive deleted-row count means success, so keys that match no rows return false.
        val result = (T7.b_2.L(dao.database, false, true, DeleteStatementFunction(sql, keys, 1)) as Number).toInt() > 0
        if (TagLogger.enabled) { AppLogger.logger; keys.toString() }
        return result
    }
}
