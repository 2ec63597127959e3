package app.billing

import android.content.Context
import android.content.SharedPreferences
import app.ids.IdType
import com.welletix.ids.IDsProvider
import java.util.UUID

/**
 * A merged Runnable whose job is chosen by [kind]; [first], [second] and [third] are what that job
 * works on. Built as ProviderTask(a, b, c, kind) where a task is scheduled or posted.
 * Kind 18: IDsProvider's id refresh on its executor (provider, context, its preferences).
 * Kind 3: ActionModeCoroutine's posted action-mode start (holder, menu builder, close signal).
 * Kind 24 (ConnectivityReceiver's event-bus broadcast) is not written yet.
 */
class ProviderTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            18 -> {
                val provider = first as IDsProvider
                val context = second as Context
                val prefs = third as SharedPreferences
                // The advertising id lookup blocks, so it runs here, before the lock is taken.
                val gaid = IDsProvider.fetchGaid(context)
                synchronized(provider.lock) {
                    val editor = prefs.edit()
                    if (IDsProvider.isValidId(gaid) && gaid != provider.gaid) {
                        provider.gaid = gaid
                        editor.putString("gaid", gaid)
                    }
                    // The install id is made once and kept.
                    if (provider.appInstallId.isNullOrEmpty()) {
                        provider.appInstallId = UUID.randomUUID().toString()
                        editor.putString("app_install_id", provider.appInstallId)
                    }
                    // With no cuid yet, the advertising id becomes it when valid, else a UUID
                    // (the two id types the provider answers with).
                    if (provider.cuid.isNullOrEmpty()) {
                        if (IDsProvider.isValidId(provider.gaid)) {
                            provider.cuid = provider.gaid
                            provider.cuidType = IdType.GAID
                        } else {
                            provider.cuid = UUID.randomUUID().toString()
                            provider.cuidType = IdType.UUID
                        }
                        editor.putString("cuid", provider.cuid).putString("cuid_t", provider.cuidType.name)
                    }
                    editor.apply()
                }
            }
            3 -> {
                // The posted action-mode start (ActionModeCoroutine kind 0 away from the view's thread): the floating
                // toolbar over the menu builder; a view that starts no mode closes the request at once.
                val holder = first as app.actions.StoreHolder
                holder.pendingShow = null
                holder.actionMode = holder.view.startActionMode(
                    app.actions.ActionModeCallback(second as app.actions.TextActionMenuBuilder), android.view.ActionMode.TYPE_FLOATING,
                )
                if (holder.actionMode == null) (third as Runnable).run()
            }
            else -> throw IllegalArgumentException("ProviderTask kind $kind is not written")
        }
    }
}
