/*
 * Handles every click in ActivitiesEditDetailDialog, choosing its behaviour by the action code
 * fixed at construction, so the dialog makes one listener per button. It reads the dialog's public
 * fields (binding, unitValue, selectedDate, roomActivities), which the dialog must have filled
 * from its arguments before a click. Codes 0 and 1 only close the dialog, and code 2 hides the
 * keyboard. Code 3 checks the typed amount and writes a rebuilt record. Any other code runs a
 * DbQueryAction on the stored record's id. After any write or query, it runs every callback in
 * ActivitiesCaloriesHelper.pendingDeletes and then dismisses.
 */
package app.activities4

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.room.util.performBlocking
import app.achievement.dao.DbQueryAction
import app.activities3.ActivitiesCaloriesHelper
import localdb.RemoteConfigManager2
import app.config.UpdateActivityAction
import app.database.DatabaseAccess
import app.main.ui.PremiumState
import app.model.ActivitiesData
import app.ui2.StringResources
import com.bumptech.glide.c_2

class ActivitiesEditDetailClickListener(
    private val dialog: ActivitiesEditDetailDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Close (0) and cancel (1) discard any edits.
            ActivitiesEditDetailDialog.CLOSE_ACTION, 1 -> {
                dialog.dismiss()
                return
            }

            2 -> {
                dialog.binding?.amountEdit?.clearFocus()
                // requireActivity throws if the dialog is no longer attached.
                val inputMethodManager = dialog.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(dialog.binding?.amountEdit?.windowToken, 0)
                return
            }

            3 -> {
                // The amount field was filled from the stored duration. The number typed here is
                // saved as the new duration (ActivitiesData's fourth field).
                val calorieStr = dialog.binding?.amountEdit?.text.toString()
                if (calorieStr.isEmpty()) {
                    StringResources.showToast(2131951627, dialog)
                    return
                }

                // Input that is not a number or does not fit in an Int, such as "99999999999",
                // becomes 0 and is rejected like a typed zero.
                val calorie = calorieStr.toIntOrNull() ?: 0
                if (calorie == 0) {
                    StringResources.showToast(2131951627, dialog)
                    return
                }

                // With no stored record, the id and activitiesId fall back to 0 and the texts fall
                // back to "".
                val id = (dialog.roomActivities?.id ?: 0)
                val activitiesId = dialog.roomActivities?.activitiesId ?: 0
                val selectedDate = dialog.selectedDate
                // The calories are the rate times the amount: unitValue 5 and an amount of 30 give
                // 150.
                val duration = dialog.unitValue * calorie
                val name = dialog.roomActivities?.name ?: ""
                val imageName = dialog.roomActivities?.imageName ?: ""
                val grayImageName = dialog.roomActivities?.grayImageName ?: ""
                val data = ActivitiesData(
                    id, activitiesId,
                    selectedDate, calorie, duration, dialog.unitValue,
                    name, imageName, grayImageName
                )
                val roomActivities = dialog.roomActivities
                // The rebuilt record is compared with equals against the stored one, and nothing
                // is written when they match. With no stored record, the comparison with null
                // always differs, so a write happens.
                if (data != roomActivities) {
                    // Each branch writes to a different database. The non-VIP path runs
                    // UpdateActivityAction through Room's performBlocking as a non-read-only
                    // transaction on the calling thread.
                    if (PremiumState.isVip()) {
                        DatabaseAccess.insertActivity(c_2.F(data))
                    } else {
                        performBlocking(
                            RemoteConfigManager2.database.activitiesDao().database,
                            false,
                            true,
                            UpdateActivityAction(selectedDate, calorie, duration, id)
                        )
                    }
                    // Each entry is cast to a no-argument function, so any entry of another type
                    // throws here.
                    ActivitiesCaloriesHelper.pendingDeletes.forEach { (it as () -> Unit).invoke() }
                }
                dialog.dismiss()
            }

            else -> {
                // Without a stored record, this code only dismisses.
                val roomActivities = dialog.roomActivities
                if (roomActivities != null) {
                    val id = roomActivities.id
                    if (PremiumState.isVip()) {
                        (performBlocking(
                            DatabaseAccess.database().activitiesDao().database,
                            false,
                            true,
                            DbQueryAction(id, 1)
                        ) as Number).toInt()
                    } else {
                        performBlocking(
                            RemoteConfigManager2.database.activitiesDao().database,
                            false,
                            true,
                            DbQueryAction(id, 11)
                        )
                    }
                    ActivitiesCaloriesHelper.pendingDeletes.forEach { (it as () -> Unit).invoke() }
                }
                dialog.dismiss()
            }
        }
    }

}
