package callbacks

import gdpr.ActivityLifecycleWatcher
import gdpr.GdprManager

/**
 * The consent text's answer (LEGdprAssentReadActivity.callback), as the watcher hooks it (kind 16):
 * agree grants and decline denies the marketing consent (as the page's own GdprClickListener does), then
 * the consent dialog that opened the text closes.
 */
class WatcherCallback(val watcher: ActivityLifecycleWatcher, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        GdprManager.setMarketingGranted(accepted)
        watcher.dismissDialogIfNotFinishing()
    }
}
