/*
 * Wraps a UserWeightDao so that weight entries are also queued for server sync. Delegation
 * forwards all calls to dao except insertWeight and updateWeight. Those two write first and then
 * launch the inherited pushAction on an IO coroutine without waiting. The getEventName and
 * buildRoomAction overrides build a RoomAction tagged UserWeight, keyed by date, whose JSON body
 * holds the date, weight and version.
 */
package app.sync3

import app.achievement.dao.UserWeightDao
import json.createGson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.justfit.lanvafen.appserver.body.WeightPushRequestBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import operation.OperationType
import util.AppUtils

internal class UserWeightSyncDao(private val dao: UserWeightDao) : AppUtils(), UserWeightDao by dao {

    override fun getEventName(): String {
        return "UserWeight"
    }

    override fun buildRoomAction(
        value: Any,
        operationType: OperationType
    ): RoomAction {
        // Throws ClassCastException unless value is a RoomWSUserWeight.
        value as RoomWSUserWeight
        val body = WeightPushRequestBody.WeightPushItem(
            date = value.date,
            weight = value.weight,
            version = value.version,
            deletedAt = if (operationType == OperationType.Delete) {
                // Current epoch milliseconds for Delete only; other operations send null.
                System.currentTimeMillis()
            } else {
                null
            },
        )
        // The body sends date as it is, and the key uses date.toString().
        return RoomAction(
            0,
            getEventName(),
            value.date.toString(),
            operationType.code,
            createGson().toJson(body),
            value.version,
            0
        )
    }

    private val scope = CoroutineScope(Dispatchers.IO)
    override fun updateWeight(bean: RoomWSUserWeight): Int {
        val row = dao.updateWeight(bean)
        // An update that changed no rows is not pushed, so a missing record produces no sync
        // action.
        if (row > 0) {
            scope.launch { pushAction(bean, OperationType.Update) }
        }
        return row
    }

    override fun insertWeight(bean: RoomWSUserWeight): Long {
        val row = dao.insertWeight(bean)
        // Any non-negative row id starts a push, and the launch returns at once, so the id comes
        // back before the push runs.
        if (row >= 0) {
            scope.launch { pushAction(bean, OperationType.Insert) }
        }
        return row
    }
}
