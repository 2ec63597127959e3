/*
 * Produces a value from a stored color string on demand: kinds 0 through 4 look the string up in
 * the AnalyticsHolder registry and build the result, while any other kind parses it as an Android
 * color and returns it boxed as a long color.
 */
package app.plan.ui;

import android.graphics.Color;
import app.dispatch6.AnalyticsHolder;
import graphics.ColorUtils;
import graphics.ColorValuesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ColorLookupAction implements Function0 {

    public final int kind;
    public final String colorHex;

    public ColorLookupAction(String str, int i) {
        this.kind = i;
        this.colorHex = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AnalyticsHolder.registry.get(this.colorHex).build();
            case 1:
                return AnalyticsHolder.registry.get(this.colorHex).build();
            case 2:
                return AnalyticsHolder.registry.get(this.colorHex).build();
            case 3:
                return AnalyticsHolder.registry.get(this.colorHex).build();
            case 4:
                return AnalyticsHolder.registry.get(this.colorHex).build();
            default:
                // A leading '#' is added only when missing, so "1E88E5" and "#1E88E5" parse alike;
                // Color.parseColor throws IllegalArgumentException for text it cannot read.
                String str = this.colorHex;
                long longColor = ColorUtils.toLongColor(Color.parseColor(!StringsKt.startsWith(str, "#", false) ? "#".concat(str) : str));
                return ColorValuesKt.boxed(longColor);
        }
    }
}
