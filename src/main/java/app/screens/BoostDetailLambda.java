/*
 * Supplies one of three values for a boost detail fragment, chosen by kind. Kind 0 gives the boost
 * id from the fragment's arguments, kind 1 the default view model creation extras, and any other
 * kind the default view model provider factory.
 */
package app.screens;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.lanvafen.boost.WSBoostDetailFragment;

public final class BoostDetailLambda implements Function0 {
    public final int kind;
    public final WSBoostDetailFragment fragment;

    public BoostDetailLambda(WSBoostDetailFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseBundle bundle = this.fragment.getArguments();
                String string = null;
                if (bundle != null) {
                    try {
                        string = (String) bundle.get("KEY_BOOST_ID");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // Each of these leaves string null, so the caller gets "" rather than null: no
                // arguments bundle, no "KEY_BOOST_ID" entry, or a non-String value whose
                // ClassCastException is caught.
                return string == null ? "" : string;
            case 1:
                return this.fragment.getDefaultViewModelCreationExtras();
            default:
                return this.fragment.getDefaultViewModelProviderFactory();
        }
    }
}
