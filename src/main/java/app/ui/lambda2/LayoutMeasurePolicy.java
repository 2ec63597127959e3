/*
 * Measure policy that hands measurement to MeasureStateHolder and lays out at the size it returns.
 * Both variants do the same steps and differ only in the last int given to PageItemsAction.
 * Reading leadingState and trailingState inside measure records them as Compose snapshot reads, so
 * a change to either value leads to remeasurement.
 */
package app.ui.lambda2;

import app.util7.MeasureStateHolder;
import app.util7.ScrollEffectHolder;

import java.util.LinkedHashMap;
import java.util.List;

import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;

import androidx.compose.runtime.MutableState;

import styles.TextStyleSpec;

public final class LayoutMeasurePolicy implements MeasurePolicy {

    public final int variant;

    public final ScrollEffectHolder scrollEffect;

    public final MeasureStateHolder stateHolder;

    public final MutableState leadingState;

    public final MutableState trailingState;

    public LayoutMeasurePolicy(MutableState mutableState, MeasureStateHolder measureStateHolder, ScrollEffectHolder scrollEffectHolder, MutableState mutableState2, int variant) {
        this.variant = variant;
        this.leadingState = mutableState;
        this.stateHolder = measureStateHolder;
        this.scrollEffect = scrollEffectHolder;
        this.trailingState = mutableState2;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        switch (this.variant) {
            case 0:
                // A fresh map for each measure pass; the same instance goes to stateHolder.measure
                // and then to PageItemsAction, so both work on one map.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                this.leadingState.getValue();
                TextStyleSpec layoutDirection = measureScope.getLayoutDirection();
                ScrollEffectHolder scrollEffectHolder = this.scrollEffect;
                long size = this.stateHolder.measure(constraints, layoutDirection, scrollEffectHolder, list, linkedHashMap);
                this.trailingState.getValue();
                // The returned long packs two ints, the upper 32 bits and the lower 32 bits. For
                // example (100L << 32) | 50 yields 100 and 50 for layout.
                return MeasureScope.layout(measureScope, (int) (size >> 32), (int) (size & 4294967295L), new PageItemsAction(this.stateHolder, list, linkedHashMap, 0));
            // Covers variant 1, and would also catch any other value.
            default:
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                this.leadingState.getValue();
                TextStyleSpec layoutDirection2 = measureScope.getLayoutDirection();
                ScrollEffectHolder scrollEffectHolder2 = this.scrollEffect;
                long size2 = this.stateHolder.measure(constraints, layoutDirection2, scrollEffectHolder2, list, linkedHashMap2);
                this.trailingState.getValue();
                return MeasureScope.layout(measureScope, (int) (size2 >> 32), (int) (size2 & 4294967295L), new PageItemsAction(this.stateHolder, list, linkedHashMap2, 1));
        }
    }
}
