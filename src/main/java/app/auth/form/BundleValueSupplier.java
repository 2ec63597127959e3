/*
 * Turns a captured object into a value on demand, with kind choosing what to do with target. Kind
 * 0 flips a Compose boolean state. Kind 1 groups a list of keyed entries into a map-like table.
 * Kinds 2 to 4 and any other kind read one string from a fragment's or dialog's argument bundle,
 * each with its own fallback. Nothing is cached, so every invoke call repeats the work against the
 * current state of target.
 */
package app.auth.form;

import M0.S;
import M0.T_2;
import M0.p0_2;

import android.os.BaseBundle;

import g0.D_2;
import g0.H_2;
import g0.N_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.feature.heart.HeartDetectFragment;
import life.enerjoy.justfit.main.MainFragment;
import life.enerjoy.justfit.lanvafen.recipe.WSRecipeSetFragment;
import app.sticker.StickerDialog;

public final class BundleValueSupplier implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 4 have their own cases and every other value falls to the
     * MainFragment branch, so target must be of the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public BundleValueSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        String str = null;
        String str2 = "";
        switch (i) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) obj;
                // Reads the current value and writes its negation, so each call toggles true to
                // false or back; a null value would fail when it is unboxed.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                // Groups the entries by key; entries sharing a key are collected into one list.
                ArrayList arrayList = ((p0_2) obj).a;
                int size = arrayList.size();
                // Sized to the number of entries, which is the most groups there can be, reached
                // when no two entries share a key.
                H_2 groups = new H_2(size);
                int size2 = arrayList.size();
                for (int index = 0; index < size2; index++) {
                    T_2 keyedEntry = (T_2) arrayList.get(index);
                    Object entry = keyedEntry;
                    int key = keyedEntry.a;
                    // The key is the bare int a when b is null, and otherwise a pair of a and b,
                    // so entries with equal a but different b land in different groups.
                    Object groupKey = keyedEntry.b != null ? new S(key, keyedEntry.b) : Integer.valueOf(key);
                    // A negative slot means the key is absent and encodes where to insert it.
                    int slot = groups.f(groupKey);
                    boolean absent = slot < 0;
                    Object existing = absent ? null : groups.c[slot];
                    // The first entry for a key is stored on its own; a second one turns it into a
                    // two-element D_2, and later ones are appended to that D_2.
                    if (existing != null) {
                        if (existing instanceof D_2) {
                            D_2 entryList = (D_2) existing;
                            entryList.a(entry);
                            entry = entryList;
                        } else {
                            Object[] objects = N_2.a;
                            D_2 entryList2 = new D_2(2);
                            entryList2.a(existing);
                            entryList2.a(entry);
                            entry = entryList2;
                        }
                    }
                    if (absent) {
                        // Decodes the insertion point from the negative slot, for example slot -3
                        // gives ~(-3) = 2.
                        int insertAt = ~slot;
                        groups.b[insertAt] = groupKey;
                        groups.c[insertAt] = entry;
                    } else {
                        groups.c[slot] = entry;
                    }
                }
                return new O0.a_2(groups);
            case 2:
                HeartDetectFragment heartDetectFragment = (HeartDetectFragment) obj;
                BaseBundle baseBundle = heartDetectFragment.getArguments();
                if (baseBundle != null) {
                    try {
                        // Any exception, such as a value under the key that is not a String, is
                        // swallowed and leaves str null.
                        str = (String) baseBundle.get("KEY_FROM");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // Unlike the other bundle branches, this one returns null when the key or the
                // arguments are missing.
                return str;
            case 3:
                WSRecipeSetFragment wSRecipeSetFragment = (WSRecipeSetFragment) obj;
                BaseBundle baseBundle2 = wSRecipeSetFragment.getArguments();
                if (baseBundle2 != null) {
                    try {
                        str = (String) baseBundle2.get("KEY_BOOST_ID");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                if (str != null) {
                    str2 = str;
                }
                // Falls back to the empty string when the boost id is absent or unreadable.
                return str2;
            case 4:
                StickerDialog stickerDialog = (StickerDialog) obj;
                BaseBundle baseBundle3 = stickerDialog.getArguments();
                if (baseBundle3 != null) {
                    try {
                        str = (String) baseBundle3.get("scene");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                if (str == null) {
                    // A missing or unreadable scene defaults to "get".
                    str = "get";
                }
                return str;
            default:
                MainFragment mainFragment = (MainFragment) obj;
                BaseBundle baseBundle4 = mainFragment.getArguments();
                if (baseBundle4 != null) {
                    try {
                        str = (String) baseBundle4.get("operate");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                if (str != null) {
                    str2 = str;
                }
                // A missing or unreadable operate value becomes the empty string.
                return str2;
        }
    }
}
