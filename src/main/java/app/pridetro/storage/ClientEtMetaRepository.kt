/*
 * Stores and looks up ClientEtMeta rows in the database from AppDatabaseHolder. Each call runs its
 * DAO work through T7.b_2.L and reports the outcome as a boolean or a nullable value.
 */
package app.pridetro.storage

import model.TaggedValue
import session.db.AppDatabaseHolder
import app.playback.PlayerDelegate
import app.prefs.AppLogger
import app.config3.TagLogger
import app.queries.KeyQuery
import app.service.ServiceKeyA
import app.statements.DeleteStatementFunction
import app.compose.SwitchLambda
import life.enerjoy.testsolution.room.entity.ClientEtMeta

class ClientEtMetaRepository : ServiceKeyA() {
    val dao = AppDatabaseHolder.instance.database().clientEtMetaDao()

    override fun upsertAll(items: List<TaggedValue>): Boolean {
        // A null value is stored as an empty string, and the second column is always empty.
        val entities = items.map { etMeta ->
            ClientEtMeta(
                etMeta.value as String? ?: "",
                "",
            )
        }
        // Success means the call returned a non-empty list.
        val result = (T7.b_2.L(dao.database, false, true, SwitchLambda(24, dao, entities)) as List<*>).isNotEmpty()
        if (TagLogger.enabled) { AppLogger.logger; items.toString() }
        return result
    }

    override fun findByKey(key: String): PlayerDelegate? {
        // A missing row yields null, and a found one becomes TaggedValue(etKey, 1).
        val meta = T7.b_2.L(dao.database, true, false, KeyQuery(key, 7)) as ClientEtMeta?
        val result = meta?.let { TaggedValue(it.etKey, 1) }
        if (TagLogger.enabled) { AppLogger.logger; result.toString() }
        return result
    }

    override fun deleteByKeys(keys: List<String>): Boolean {
        val builder = StringBuilder()
        // The builder and the key count are passed on before the closing parenthesis is added. The
        // keys travel with the SQL to the statement, and any positive returned count means
        // success.
        builder.append("DELETE FROM client_et_metas WHERE et_key IN (")
        android.support.v4.media.session.a_2.f(keys.size, builder)
        val sql = builder.append(")").toString()
        val result = (T7.b_2.L(dao.database, false, true, DeleteStatementFunction(sql, keys, 2)) as Number).toInt() > 0
        if (TagLogger.enabled) { AppLogger.logger; keys.toString() }
        return result
    }
}
