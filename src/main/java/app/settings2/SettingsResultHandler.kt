/*
 * Handles results of the settings flows that SettingsMenuAction starts. Kind 0 hides the loader
 * when the dismiss event fires. Kind 1 takes the data sync outcome and either logs out or posts
 * that dismiss event. Any other kind takes the asset query result and routes to the
 * manage-subscription alert or to the delete account screen.
 */
package app.settings2

import account.login.LoginViewModel
import account.login.LogoutResultCallback
import V2.n
import v4.b
import androidx.lifecycle.d
import androidx.lifecycle.k
import app.billing5.AssetResult as AssetQueryResult
import app.billing5.AssetData
import app.model.PathInfoData
import app.path.PathStore
import app.account.AccountStateB
import store.asset.LocalAssetStore
import app.ui2.ComposeUtils2
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.settings.SettingsFragment

/**
 * Function1 handling results for [SettingsFragment], selected by [kind].
 */
class SettingsResultHandler(
    val fragment: SettingsFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the type; the value itself is not used.
                p1 as Unit
                fragment.hideLoading()
            }
            1 -> {
                val success = p1 as Boolean
                val frag = fragment
                if (success) {
                    val loginViewModel = frag.accountViewModel
                    val activity = frag.n()
                    val logoutState = loginViewModel.logoutState
                    // Skip when a request is already running
                    if (logoutState.d() != AccountStateB.instance) {
                        // Marking logout as in progress first means a repeated success result does
                        // not start a second logout.
                        logoutState.k(AccountStateB.instance)
                        LoginViewModel.logout(LogoutResultCallback(loginViewModel, activity, 1), false)
                    }
                } else {
                    // Posting Unit reaches the observer that SettingsMenuAction registers, which
                    // calls kind 0 and hides the loader.
                    frag.settingsViewModel.dismissLoadingEvent.k(Unit)
                }
            }
            else -> {
                // The query result itself is not read. The decision uses the stored paths and the
                // local asset list.
                p1 as AssetQueryResult
                val frag = fragment
                frag.hideLoading()
                frag.settingsViewModel
                // A null store counts as empty. With no paths, the simpler check below applies.
                val paths = PathStore.paths ?: emptyList()
                val assets = LocalAssetStore.getLocalAssetList2() ?: emptyList()
                // An auto-renewing, uncancelled asset must be managed before the account can be deleted
                val hasValidAutoRenew = if (paths.isEmpty()) {
                    // Without paths, deletion is blocked by any asset that is auto-renewing, not
                    // cancelled, has no cancel timestamp and has a positive expiry.
                    assets.any {
                        (it as AssetData).isAutoRenewable &&
                            !it.isSubCanceled() &&
                            it.subCanceledTs <= 0L &&
                            it.expiresAt > 0L
                    }
                } else {
                    // Only finished paths count. Their subIds are trimmed, blank ones are dropped,
                    // and the set ignores duplicates.
                    val allFinishedSubIds = ArrayList<PathInfoData>().apply {
                        paths.forEach {
                            if ((it as PathInfoData).statusV2 == "finished") {
                                add(it)
                            }
                        }
                    }
                    val mappedSubIds = ArrayList<String>(allFinishedSubIds.size).apply {
                        allFinishedSubIds.forEach {
                            add((it as PathInfoData).subId.trim().toString())
                        }
                    }
                    val validSubIds = ArrayList<String>().apply {
                        mappedSubIds.forEach {
                            if ((it as String).length > 0) {
                                add(it)
                            }
                        }
                    }.toSet()
                    // With paths, an active auto-renewing asset blocks deletion unless its trimmed
                    // receiptId matches a finished path. For example, subId " abc " becomes abc,
                    // so an asset with receiptId abc passes while one with xyz blocks.
                    assets.any {
                        (it as AssetData).isAutoRenewable &&
                            !it.isSubCanceled() &&
                            it.subCanceledTs <= 0L &&
                            !validSubIds.contains(it.receiptId.trim().toString())
                    }
                }
                // A blocking asset leads to the manage-subscription alert; otherwise the delete
                // account screen opens.
                if (hasValidAutoRenew) {
                    ComposeUtils2.findNavController(frag).b(R.id.action_settings2_to_manageSubAlertDialog, null, null)
                } else {
                    ComposeUtils2.findNavController(frag).b(R.id.action_settings2_to_deleteAccount, null, null)
                }
            }
        }
    }
}
