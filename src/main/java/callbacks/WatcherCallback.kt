package callbacks

import gdpr.ActivityLifecycleWatcher
import gdpr.GdprManager

/**
 * The consent text's answer (LEGdprAssentReadActivity.callback), as the watcher hooks it (kind 16):
 * agree or decline is stored as the user's consent, then the consent dialog that opened the text
 * closes.
 */
class WatcherCallback(val watcher: ActivityLifecycleWatcher, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        GdprManager.setUserConsent(accepted)
        watcher.dismissDialogIfNotFinishing()
    }
}
