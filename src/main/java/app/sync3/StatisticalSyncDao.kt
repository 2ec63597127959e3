/*
 * Wraps a StatisticalDao so that daily statistics are also queued for server sync. Delegation
 * forwards all calls to dao except insertStatistical and updateStatistical. Those two write first
 * and then launch the inherited pushAction on an IO coroutine. The getEventName and
 * buildRoomAction overrides turn a RoomWSStatistical into a RoomAction keyed by its date, with
 * date, duration, calories and version in the JSON body.
 */
package app.sync3

import app.achievement.dao.StatisticalDao
import json.createGson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.justfit.lanvafen.appserver.body.StatisticalPushRequestBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import operation.OperationType
import util.AppUtils

internal class StatisticalSyncDao(private val dao: StatisticalDao) : AppUtils(), StatisticalDao by dao {

    override fun getEventName(): String {
        return "Statistical"
    }

    override fun buildRoomAction(
        value: Any,
        operationType: OperationType
    ): RoomAction {
        // Throws ClassCastException unless value is a RoomWSStatistical.
        value as RoomWSStatistical
        val body = StatisticalPushRequestBody.Statistical(
            date = value.date,
            duration = value.duration,
            calories =  value.calories,
            version = value.version,
            deletedAt = if (operationType == OperationType.Delete) {
                System.currentTimeMillis()
            } else {
                null
            },
        )
        // The key is date.toString(), the same form the weight actions use, so only the event name
        // Statistical separates the two kinds.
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
    override fun updateStatistical(bean: RoomWSStatistical): Int {
        val row = dao.updateStatistical(bean)
        // Updates push only when at least one row changed, while inserts push on any non-negative
        // row id.
        if (row > 0) {
            scope.launch { pushAction(bean, OperationType.Update) }
        }
        return row
    }

    override fun insertStatistical(bean: RoomWSStatistical): Long {
        val row = dao.insertStatistical(bean)
        if (row >= 0) {
            scope.launch { pushAction(bean, OperationType.Insert) }
        }
        return row
    }
}
