package app.main.ui;

import tabs.MainTab;

// Lookup table used when switching over MainTab constants.
public abstract class BoostTabSwitchMap {
    public static final int[] $SwitchMap$tabs$MainTab;

    static {
        int[] map = new int[MainTab.values().length];
        // Catching NoSuchFieldError keeps class setup alive; unset slots stay 0.
        try {
            MainTab tab = MainTab.BoostTab;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tabs$MainTab = map;
    }
}
