/*
 * Supplies one string argument from a WebFragment's arguments bundle. kind 0 maps to "url", kind 1
 * to "params", and anything else to "scene". A missing bundle, a missing key or a value that is
 * not a String gives "" (or "android" for "params"), never null.
 */
package app.web;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.module.web.WebFragment;

public final class WebFragmentArgument implements Function0 {

    public final int kind;

    public final WebFragment fragment;

    public WebFragmentArgument(WebFragment webFragment, int kind) {
        this.kind = kind;
        this.fragment = webFragment;
    }

    @Override
    public final Object invoke() {
        String string;
        switch (this.kind) {
            case 0:
                BaseBundle bundle = this.fragment.getArguments();
                string = null;
                if (bundle != null) {
                    // A non-String value makes the cast throw. The catch leaves string null, so
                    // the fallback applies.
                    try {
                        string = (String) bundle.get("url");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return string == null ? "" : string;
            case 1:
                BaseBundle bundle2 = this.fragment.getArguments();
                string = null;
                if (bundle2 != null) {
                    try {
                        string = (String) bundle2.get("params");
                    } catch (Exception e3) {
                        e3.getMessage();
                    }
                }
                // With no "params" string present, the result is "android".
                return string == null ? "android" : string;
            default:
                BaseBundle bundle3 = this.fragment.getArguments();
                string = null;
                if (bundle3 != null) {
                    try {
                        string = (String) bundle3.get("scene");
                    } catch (Exception e5) {
                        e5.getMessage();
                    }
                }
                return string == null ? "" : string;
        }
    }
}
