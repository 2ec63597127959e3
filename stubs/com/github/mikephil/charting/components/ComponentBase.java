// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** What every chart part has: whether it shows, its offsets and its label text. */
public abstract class ComponentBase {
    public boolean enabled = true;
    public float xOffset = 5f;
    public float yOffset = 5f;
    public Typeface typeface;
    public float textSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(10f);
    public int textColor = 0xff000000;

    public boolean isEnabled() { return enabled; }
}
