/*
 * Wraps a PlanDao so that saved plans are also queued for server sync. Delegation forwards all
 * calls to dao except insertPlan and updatePlan. Those two write first and then launch the
 * inherited pushAction on an IO coroutine without waiting for it. The getEventName and
 * buildRoomAction overrides build a RoomAction tagged Plan, keyed by the plan path, with a JSON
 * body.
 */
package app.sync3

import app.achievement.dao.PlanDao
import json.createGson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.justfit.lanvafen.appserver.body.PlanPushRequestBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import operation.OperationType
import util.AppUtils

internal class PlanSyncDao(private val dao: PlanDao) : AppUtils(), PlanDao by dao {

    override fun getEventName(): String {
        return "Plan"
    }

    override fun buildRoomAction(
        value: Any,
        operationType: OperationType
    ): RoomAction {
        // Throws ClassCastException unless value is a RoomWSPlan.
        value as RoomWSPlan
        // finishDay is filled from finishDays, and the reminder and picture info are computed from
        // the entity at the moment the action is built.
        val body = PlanPushRequestBody.Plan(
            path = value.path,
            finishDay = value.finishDays,
            reminderInfo = value.parseReminderInfo(),
            pictureInfo = value.getPictureList(),
            version = value.version,
            deletedAt = if (operationType == OperationType.Delete) {
                // Current epoch milliseconds, set only for Delete.
                System.currentTimeMillis()
            } else {
                null
            },
        )
        return RoomAction(
            0,
            getEventName(),
            value.path,
            operationType.code,
            createGson().toJson(body),
            value.version,
            0
        )
    }

    private val scope = CoroutineScope(Dispatchers.IO)
    override fun updatePlan(bean: RoomWSPlan): Int {
        val row = dao.updatePlan(bean)
        // A count of zero still starts a push here; the caller gets the count back before the push
        // runs.
        if (row >= 0) {
            scope.launch { pushAction(bean, OperationType.Update) }
        }
        return row
    }

    override fun insertPlan(bean: RoomWSPlan): Long {
        val row = dao.insertPlan(bean)
        if (row >= 0) {
            scope.launch { pushAction(bean, OperationType.Insert) }
        }
        return row
    }
}
