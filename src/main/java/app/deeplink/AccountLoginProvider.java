/*
 * On each call, looks up the "AccountLogin" entry in AnalyticsHolder.registry and returns the
 * result of its create().
 */
package app.deeplink;

import app.dispatch6.AnalyticsHolder;

import kotlin.jvm.functions.Function0;

public final class AccountLoginProvider implements Function0 {
    @Override
    public final Object invoke() {
        return AnalyticsHolder.registry.lookup("AccountLogin").create();
    }
}
