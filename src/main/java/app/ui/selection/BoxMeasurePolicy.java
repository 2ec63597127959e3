/*
 * Stacks children in a single box. Each child is measured with the same incoming constraints, and
 * the layout takes the widest child's width and the tallest child's height, chosen separately.
 */
package app.ui.selection;

import java.util.ArrayList;
import java.util.List;

import layout.LayoutPlaceable;
import layout.Measurable;
import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;

public final class BoxMeasurePolicy implements MeasurePolicy {
    public static final BoxMeasurePolicy DefaultInstance = new BoxMeasurePolicy();

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int length = measurables.size();
        int maxChildWidth = 0;
        int maxChildHeight = 0;
        // For example, children of 40x10 and 20x30 give a 40x30 layout. An empty list gives 0x0
        // with nothing to place.
        for (int index = 0; index < length; index++) {
            LayoutPlaceable childPlaceable = ((Measurable) measurables.get(index)).measure(constraints);
            maxChildWidth = Math.max(maxChildWidth, childPlaceable.width);
            maxChildHeight = Math.max(maxChildHeight, childPlaceable.height);
            arrayList.add(childPlaceable);
        }
        // The placeables keep their measurement order and are handed to ListActionLambda(0, ...)
        // for placement.
        return MeasureScope.layout(scope, maxChildWidth, maxChildHeight, new ListActionLambda(0, arrayList));
    }
}
