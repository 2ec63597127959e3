package com.appsflyer.lvl;

import android.content.Context;

/**
 * Host stand-in for the AppsFlyer SDK's optional licence check (the com.appsflyer:lvl library, which
 * the app does not ship). On a device the SDK's call to it fails inside its own try and is ignored;
 * the JVM's verifier instead needs the listener type when it loads the SDK class that names it
 * (AppsFlyerLib.stop, run when consent is refused). As a licence server stand-in it always refuses.
 */
public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licensing service"));
    }
}
