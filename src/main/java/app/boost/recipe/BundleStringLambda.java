/*
 * Returns one string argument of the given fragment each time it is invoked. Mode 0 reads the
 * "KEY_BOOST_ID" entry of the fragment's arguments bundle, and any other mode reads
 * "KEY_RECIPE_ID". A missing bundle, a missing key or a failed read gives an empty string instead
 * of null, so callers can use the result without a null check.
 */
package app.boost.recipe;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.lanvafen.recipe.WSRecipeDetailFragment;

public final class BundleStringLambda implements Function0 {
    public final int mode;
    public final WSRecipeDetailFragment fragment;

    public BundleStringLambda(WSRecipeDetailFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.mode) {
            case 0:
                String str2 = null;
                BaseBundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    try {
                        // The cast sits inside the try. A non-String value under the key therefore
                        // throws ClassCastException, which is caught and discarded, so the result
                        // stays null and later becomes "".
                        str2 = (String) bundle.get("KEY_BOOST_ID");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                str = "";
                if (str2 == null) {
                    return str;
                }
                return str2;
            default:
                String str3 = null;
                BaseBundle bundle2 = this.fragment.getArguments();
                if (bundle2 != null) {
                    try {
                        str3 = (String) bundle2.get("KEY_RECIPE_ID");
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
                str = "";
                if (str3 == null) {
                    return str;
                }
                return str3;
        }
    }
}
