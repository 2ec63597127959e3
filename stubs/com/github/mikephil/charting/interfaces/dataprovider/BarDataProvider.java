// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): own code
// written from the app's callers, with only the members that they use.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

/** What a bar renderer reads from its chart. */
public interface BarDataProvider {
    BarData getBarData();

    /** The transformer of an axis (0 left, 1 right). */
    Transformer getTransformer(int axisDependency);

    /** Readies the axis' transformer for the current ranges and content rectangle. */
    void prepare(int axisDependency);
}
