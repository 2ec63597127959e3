// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.components;

/** The legend's settings (form size 0 shows no forms). */
public class Legend extends ComponentBase {
    public float formSize = 8f;
}
