/*
 * Keeps local plan rows and the weekly reminder schedule in step with the server. downloadChanges
 * reads the "Plan" sync token, pulls the newer plans and passes them to applyRemotePlans with the
 * token update enabled. uploadActions converts pending RoomActions into push bodies, posts them
 * and reports to the UI callback. It then applies conflicts without moving the token, stamps the
 * returned versions by path and records them as actions. Each plan that gets saved also rewrites
 * the reminder for all seven days, so when a batch holds several plans, the last one saved sets
 * the schedule.
 */
package sync2

import app.api.ServerApi
import app.database.DatabaseAccess
import app.json.JsonUtils
import app.model.PlanData
import app.preferences.SharedPrefs
import app.schedule.PlanScheduleReminder
import app.sync.result.EmptyResult
import app.sync.result.PendingResult
import app.sync.result.RetryResult
import app.util6.AppUtils
import app.lanvafen.sync.RoomActions
import java.time.DayOfWeek
import java.time.LocalTime
import life.enerjoy.justfit.lanvafen.appserver.body.PlanPushRequestBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import profile.ui.CallbackDispatcher

class PlanSync : RemoteSync() {
    /**
     * "Plan" completes the preference key and the RoomActions type, and it has to equal the
     * literal key used in downloadChanges.
     */
    override val actionType: String
        get() = "Plan"

    override suspend fun downloadChanges(): Any {
        val api = ServerApi

        val syncToken: Long =
            SharedPrefs.of("DataSync").getLong("last_sync_token_Plan", 0L)
        // A null response fails the pull; nothing is applied and the token stays put.
        val response = api.postElapsed(syncToken) ?: return EmptyResult
        val plans: List<PlanData> = response.planList
        this.applyRemotePlans(plans, true)

        // A positive lastCount returns RetryResult so another download runs with the already
        // advanced token.
        if (response.lastCount > 0) {
            return RetryResult
        }

        // A lastCount of zero or less ends the pull.
        return PendingResult
    }

    override suspend fun uploadActions(
        actions: ArrayList<RoomAction>,
        uiCallback: CallbackDispatcher
    ) {
        val plans: ArrayList<PlanPushRequestBody.Plan> = ArrayList<PlanPushRequestBody.Plan>()

        for (action in actions) {
            val pushPlan = AppUtils.tryOrNull {
                // Actions with no matching entity, or whose conversion yields null, are not sent.
                RoomActions.findEntity<RoomWSPlan?>(action)?.toPushPlan(action)
            }
            if (pushPlan != null) {
                plans.add(pushPlan)
            }
        }

        val api = ServerApi
        val syncResponse = api.postRecords(plans)

        if (syncResponse != null) {
            // The UI hears of success before the local writes below.
            uiCallback.invoke(PendingResult)

            // Conflicts are applied with false so they never advance the download token.
            this.applyRemotePlans(syncResponse.conflictList, false)
            for (responseData in syncResponse.versionList) {
                val db = DatabaseAccess.getDatabase()
                // The path is the key for both the status update and the recorded action, which is
                // the same key that applyRemotePlans checks with hasActionAtLeast.
                db.planDao().updatePlanStatus(responseData.version, responseData.path)
                recordAction(responseData.version, responseData.path)
            }
        } else {
            uiCallback.invoke(EmptyResult)
        }
    }

    /**
     * Each plan is either deleted, skipped or saved and then scheduled. The token tracks the
     * newest updatedAt seen, including tombstones and skipped plans.
     */
    fun applyRemotePlans(plans: List<PlanData>, withUpdated: Boolean) {
        var lastUpdated = 0L

        for (planData in plans) {
            if (planData.updatedAt > lastUpdated) {
                lastUpdated = planData.updatedAt
            }

            // A positive deletedAt deletes the local plan when one exists. Its reminders are left
            // as they are.
            if (planData.deletedAt > 0L) {
                val dao = DatabaseAccess.getDatabase().planDao()
                val roomPlan = dao.findPlanByKey(planData.path)
                if (roomPlan == null) {
                    continue
                }

                dao.deletePlan(roomPlan)
                continue
            }

            val existPlan = DatabaseAccess.findPlan(planData.path)
            // On equal versions the local plan wins. For example, local 3 against remote 3 is
            // skipped.
            if (existPlan != null && existPlan.version >= planData.version) {
                continue
            }

            // A recorded local action at this version or higher keeps the pending local edit.
            if (hasActionAtLeast(planData.version, planData.path)) {
                continue
            }

            val dao = DatabaseAccess.getDatabase().planDao()
            val roomPlan = dao.findPlanByKey(planData.path)

            // Reminder and picture info are stored as Gson JSON strings. The copy keeps the stored
            // row's other fields.
            val savePlan = if ((roomPlan != null)) roomPlan.copy(
                finishDays = planData.finishDay,
                reminderInfo = JsonUtils.createGson().toJson(planData.reminderInfo),
                pictureInfo = JsonUtils.createGson().toJson(planData.pictureInfo),
                version = planData.version, updateTime = planData.updatedAt
            )
            else RoomWSPlan(
                0,
                planData.path,
                planData.finishDay,
                JsonUtils.createGson().toJson(planData.reminderInfo),
                JsonUtils.createGson().toJson(planData.pictureInfo),
                planData.version, planData.updatedAt
            )
            dao.insertPlan(savePlan)

            val reminderData: Map<String, String> = planData.reminderInfo

            // Days without a reminder entry are switched off.
            dayLoop@ for (day in DayOfWeek.entries) {
                for (entry in reminderData.entries) {
                    val dayName = entry.key
                    val timeString = entry.value
                    // Day names match without regard to case, so a key of "monday" selects MONDAY.
                    if (day.name.equals(dayName, ignoreCase = true)) {
                        var time: LocalTime? = AppUtils.tryOrNull<LocalTime?> {
                            LocalTime.parse(
                                timeString
                            )
                        }
                        // A value that LocalTime.parse cannot read falls back to 19:00 with the
                        // reminder still on.
                        if (time == null) time = LocalTime.of(19, 0)
                        PlanScheduleReminder.setReminderTime(day, true, time)
                        continue@dayLoop
                    }
                }
                // The disabled day gets the current time as its placeholder time.
                PlanScheduleReminder.setReminderTime(day, false, LocalTime.now())
            }
        }

        if (withUpdated) {
            val lastSyncToken: Long =
                SharedPrefs.of("DataSync").getLong("last_sync_token_" + this.actionType, 0L)
            // The stored token is only ever raised, never lowered.
            if (lastUpdated > lastSyncToken) {
                SharedPrefs.of("DataSync").putLong(
                    "last_sync_token_" + this.actionType,
                    lastUpdated
                )
            }
        }
    }
}
