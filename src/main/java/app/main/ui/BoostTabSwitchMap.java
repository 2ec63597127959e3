/*
 * Builds an int table once at class load, sized to the number of DeepLinkTarget constants, for
 * switch lookups.
 */
package app.main.ui;

import app.deeplink.DeepLinkTarget;

// Lookup table used when switching over DeepLinkTarget constants (MainActivity.interceptDestination).
public abstract class BoostTabSwitchMap {
    public static final int[] $SwitchMap$tabs$MainTab;

    static {
        int[] map = new int[DeepLinkTarget.values().length];
        try {
            DeepLinkTarget tab = DeepLinkTarget.BoostTab;
            // Slot 0 maps to case 1; every other slot stays 0, which matches no case.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tabs$MainTab = map;
    }
}
