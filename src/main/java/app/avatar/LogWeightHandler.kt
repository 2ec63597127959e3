/*
 * Serves as two callbacks for one weight dialog, chosen by kind: kind 0 is the composable body of
 * the dialog, and kind 1 is the confirm callback that this body hands over. Kind 0 remembers a
 * dismiss callback and a kind-1 instance for the same dialog, then passes both to
 * logWeightContent. When the user confirms, kind 1 parses the text, stores the weight for the
 * chosen day in one of two tables and closes the dialog.
 */
package app.avatar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.DialogCallback
import coil.request.shouldExecute
import dates.toDateValue
import java.util.Date
import layout.dialogPadding
import life.enerjoy.justfit.db.RoomUserWeight
import life.enerjoy.justfit.module.profile.LogWeightDialog
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight
import units.UnitSystem
import app.main.ui.PremiumState
import app.achievement.WsUserInfoStore
import app.achievement.dao.UserWeightDao
import app.database.DatabaseAccess
import app.database.ServiceFactory
import sync.SyncSource
import app.user.UserPrefs
import localdb.RemoteConfigManager2

/**
 * Kind 0 renders the weight dialog content, kind 1 stores a confirmed weight entry.
 */
class LogWeightHandler(@JvmField val dialog: LogWeightDialog, @JvmField val kind: Int) :
    Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                // The low bits of changed decide whether this group must run. Otherwise
                // skipToGroupEnd keeps what was composed before.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier.dialogPadding()
                    val dialog = this.dialog
                    val dismissChanged = composer.changedInstance(dialog)
                    var onDismiss = composer.rememberedValue()
                    // Both callbacks are cached in the composer and rebuilt only when the dialog
                    // instance changes or nothing is remembered yet. The two rememberedValue reads
                    // use consecutive slots, so their order must stay the same in every
                    // composition.
                    if (dismissChanged || onDismiss === Composer.Empty) {
                        onDismiss = DialogCallback(dialog, 21)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val confirmChanged = composer.changedInstance(dialog)
                    var onConfirm = composer.rememberedValue()
                    if (confirmChanged || onConfirm === Composer.Empty) {
                        onConfirm = LogWeightHandler(dialog, 1)
                        composer.updateRememberedValue(onConfirm)
                    }
                    @Suppress("UNCHECKED_CAST")
                    dialog.logWeightContent(
                        modifier,
                        onDismiss as () -> Unit,
                        onConfirm as (Any?, Any?) -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val date = first as Date
                val weight = second as String
                try {
                    val value = weight.toDouble()
                    // The date is reduced to a day value. On the VIP path, saving twice on the
                    // same day updates that day's row instead of adding a second one.
                    val todayInt = date.toDateValue()
                    // The weight is converted to metric before storage on both paths. VIP users
                    // update the existing row for that day or insert a new one. All other users
                    // insert into a separate table and mark "UserWeightData" as changed.
                    if (PremiumState.isVip()) {
                        val converted = WsUserInfoStore.convertWeight(value, toUnitSystem = UnitSystem.Metric)
                        val todayEntity = DatabaseAccess.getDatabase().userWeightDao().findWeight(todayInt)
                        val entity =
                            if (todayEntity != null) {
                                todayEntity.copy(weight = converted)
                            } else {
                                RoomWSUserWeight(weight = converted, date = todayInt)
                            }
                        (ServiceFactory(DatabaseAccess.getDatabase(), 0).invoke() as UserWeightDao).let { if (todayEntity != null) it.updateWeight(entity) else it.insertWeight(entity) }
                    } else {
                        val converted = UserPrefs.convertWeight(value, toUnitSystem = UnitSystem.Metric)
                        val entity = RoomUserWeight(dataTag = todayInt, weight = converted)
                        RemoteConfigManager2.getInstance().userWeightDao().insert(entity)
                        SyncSource.markChanged("UserWeightData")
                    }
                    // Reached only after one of the writes returns, so a failed parse or write
                    // posts nothing to WeightChartBuilder.pool.
                    WeightChartBuilder.pool.postValue(Unit)
                } catch (e: Exception) {
                    // the entry is dropped when the weight cannot be parsed or stored
                } finally {
                    // Placed in finally, so the dialog closes whether the entry was saved or not.
                    dialog.dismiss()
                }
            }
        }
    }
}
