/*
 * A self-reposting retry loop for auto-login. Each run tries once, then reposts itself on the main
 * handler after 300 ms while pending attempts and a pending link remain; otherwise it cancels the
 * retry. Kind 0 uses AutoLoginManager with DeepLinkHandler2; other kinds use OneLinkAutoLogin with
 * DeepLinkParser3.
 */
package app.deeplink;

import app.mainthread.MainThreadHelper;

public final class RetryRunnable implements Runnable {

    public final int kind;

    public RetryRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // If no retry is scheduled, the run returns without trying or reposting.
                if (AutoLoginManager.isRetryScheduled) {
                    AutoLoginManager autoLoginManager = AutoLoginManager.INSTANCE;
                    AutoLoginManager.tryAutoLogin();
                    if (AutoLoginManager.isInitialForeground && AutoLoginManager.pendingCount > 0) {
                        AutoLoginRequest request = null;
                        Object lock = DeepLinkHandler2.lock;
                        synchronized(lock) {
                            request = DeepLinkHandler2.pendingDeepLink;
                        }

                        if (request != null) {
                            // Reposting this same instance keeps the loop going, and break skips
                            // cancelRetry so the retry stays scheduled.
                            MainThreadHelper.mainHandler.postDelayed(this, 300L);
                            break;
                        }
                    }

                    AutoLoginManager.cancelRetry();
                }
                break;
            default:
                if (OneLinkAutoLogin.refreshScheduled) {
                    OneLinkAutoLogin autoLogin = OneLinkAutoLogin.instance;
                    OneLinkAutoLogin.tryAutoLogin();
                    // Same three conditions as kind 0, but the pending request is read without a
                    // lock.
                    if (OneLinkAutoLogin.oneLinkEnabled && OneLinkAutoLogin.pendingAttempts > 0 && DeepLinkParser3.getPendingRequest() != null) {
                        MainThreadHelper.mainHandler.postDelayed(this, 300L);
                    } else {
                        OneLinkAutoLogin.cancelScheduledLogin();
                    }
                }
        }

    }

}
