/*
 * Decides what to do with a pending deep-link auto-login: either try it and schedule a retry, or
 * drop it as a duplicate. Kind 0 uses AutoLoginManager with DeepLinkHandler2; any other kind uses
 * OneLinkAutoLogin with DeepLinkParser3.
 */
package app.deeplink;

public final class DeferredAction implements Runnable {

    public final int kind;

    public final boolean flag;

    public DeferredAction(int kindHint, boolean flag) {
        this.kind = kindHint;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                boolean fullRetry = flag;
                AutoLoginManager manager = AutoLoginManager.INSTANCE;
                if (AutoLoginManager.isInitialForeground) {
                    Object lock = DeepLinkHandler2.lock;
                    AutoLoginRequest request = null;
                    // The pending request is read under the shared lock and used after the lock is
                    // released.
                    synchronized (lock) {
                        request = DeepLinkHandler2.pendingDeepLink;
                    }

                    // The link is cleared only when all four conditions hold: a full retry, a
                    // delivery already being handled, a non-null request and a duplicate delivery.
                    // Otherwise a full retry tries login now, and a retry is scheduled in every
                    // case.
                    if (!fullRetry || !AutoLoginManager.isHandlingDelivery || request == null || !DeepLinkHandler2.isDuplicateDelivery()) {
                        if (fullRetry) {
                            AutoLoginManager.tryAutoLogin();
                        }

                        AutoLoginManager.scheduleRetry();
                    } else {
                        DeepLinkHandler2.clearPending();
                    }
                }

                return;
            default:
                boolean fullAttempt = flag;
                OneLinkAutoLogin autoLogin = OneLinkAutoLogin.instance;
                if (OneLinkAutoLogin.oneLinkEnabled) {
                    AutoLoginRequest pending = DeepLinkParser3.getPendingRequest();
                    // Same rule as kind 0, with no lock; for example, flag false always takes this
                    // branch and only schedules the delayed login.
                    if (!fullAttempt || !OneLinkAutoLogin.autoLoginInProgress || pending == null || !DeepLinkParser3.isSameLink()) {
                        if (fullAttempt) {
                            OneLinkAutoLogin.tryAutoLogin();
                        }

                        OneLinkAutoLogin.scheduleDelayedLogin();
                    } else {
                        DeepLinkParser3.clearPending();
                    }
                }

                return;
        }
    }
}
