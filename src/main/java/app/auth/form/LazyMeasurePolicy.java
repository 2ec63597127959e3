/*
 * Measures a Compose layout by delegating to measurer and returns a result whose placement step is
 * a ForEachLambda built from the same measurer and children. On each pass the measure method reads
 * preState, asks measurer to size the layout into a fresh map, reads postState, and then reports
 * the packed width and height together with the placement lambda. The map is shared only between
 * that measuring call and the lambda created in the same pass. The mode fixed at construction does
 * not change how measuring is done and only tells the placement lambda which variant to run.
 */
package app.auth.form;


import app.util7.n_2;
import app.util7.r_2;

import java.util.LinkedHashMap;
import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public final class LazyMeasurePolicy implements MeasurePolicy {
    /**
     * Values 0 to 28 reach ForEachLambda unchanged, and any other value, negative or above 28, is
     * sent as 29.
     */
    public final int mode;
    /**
     * Read before measuring and its value discarded, so that reading it during measurement makes a
     * change to this state trigger a new measure pass.
     */
    public final androidx.compose.runtime.MutableState preState;
    /**
     * Does the actual sizing through f and is also handed to the placement lambda, so both steps
     * use the same instance.
     */
    public final r_2 measurer;
    /**
     * Passed to f on every pass as the configuration of the layout being measured.
     */
    public final n_2 layoutConfig;
    /**
     * Read after measuring with its value discarded, so the layout is measured again whenever this
     * state changes.
     */
    public final androidx.compose.runtime.MutableState postState;

    public LazyMeasurePolicy(androidx.compose.runtime.MutableState preState, r_2 measurer, n_2 layoutConfig, androidx.compose.runtime.MutableState postState, int mode) {
        this.mode = mode;
        this.preState = preState;
        this.measurer = measurer;
        this.layoutConfig = layoutConfig;
        this.postState = postState;
    }

    // Every mode measures the same way; the measured size packs the width into the high
    // and the height into the low 32 bits, and the mode is handed on to the placement lambda.
    @Override
    public final MeasureResult e(MeasureScope measureScope, List list, long constraints) {
        switch (this.mode) {
            case 0:
                // A new map is created on every pass, so nothing recorded while measuring one pass
                // is carried into the next.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                this.preState.getValue();
                // Constraints and the child list go to f unchanged, and the layout direction is
                // taken from the scope each time so a change of direction is seen on the next
                // pass.
                long layoutSize = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap);
                this.postState.getValue();
                // For example, layoutSize = (320L << 32) | 180 reports width 320 and height 180;
                // the map f filled is passed with mode 0 to the placement lambda.
                return MeasureScope.p0(measureScope, (int) (layoutSize >> 32), (int) (layoutSize & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap, 0));
            case 1:
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                this.preState.getValue();
                // Same measuring call as case 0, with its own map; only the mode handed on below
                // differs.
                long layoutSize2 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap2);
                this.postState.getValue();
                // The placement lambda receives mode 1 together with this pass's map.
                return MeasureScope.p0(measureScope, (int) (layoutSize2 >> 32), (int) (layoutSize2 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap2, 1));
            case 2:
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                this.preState.getValue();
                // The map is filled here and then read back only by the placement lambda built
                // below.
                long layoutSize3 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap3);
                this.postState.getValue();
                // The placement lambda is told mode 2.
                return MeasureScope.p0(measureScope, (int) (layoutSize3 >> 32), (int) (layoutSize3 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap3, 2));
            case 3:
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize4 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap4);
                this.postState.getValue();
                // The placement lambda is told mode 3.
                return MeasureScope.p0(measureScope, (int) (layoutSize4 >> 32), (int) (layoutSize4 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap4, 3));
            case 4:
                LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize5 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap5);
                this.postState.getValue();
                // The placement lambda is told mode 4.
                return MeasureScope.p0(measureScope, (int) (layoutSize5 >> 32), (int) (layoutSize5 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap5, 4));
            case 5:
                LinkedHashMap linkedHashMap6 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize6 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap6);
                this.postState.getValue();
                // The placement lambda is told mode 5.
                return MeasureScope.p0(measureScope, (int) (layoutSize6 >> 32), (int) (layoutSize6 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap6, 5));
            case 6:
                LinkedHashMap linkedHashMap7 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize7 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap7);
                this.postState.getValue();
                // The placement lambda is told mode 6.
                return MeasureScope.p0(measureScope, (int) (layoutSize7 >> 32), (int) (layoutSize7 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap7, 6));
            case 7:
                LinkedHashMap linkedHashMap8 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize8 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap8);
                this.postState.getValue();
                // The placement lambda is told mode 7.
                return MeasureScope.p0(measureScope, (int) (layoutSize8 >> 32), (int) (layoutSize8 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap8, 7));
            case 8:
                LinkedHashMap linkedHashMap9 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize9 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap9);
                this.postState.getValue();
                // The placement lambda is told mode 8.
                return MeasureScope.p0(measureScope, (int) (layoutSize9 >> 32), (int) (layoutSize9 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap9, 8));
            case 9:
                LinkedHashMap linkedHashMap10 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize10 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap10);
                this.postState.getValue();
                // The placement lambda is told mode 9.
                return MeasureScope.p0(measureScope, (int) (layoutSize10 >> 32), (int) (layoutSize10 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap10, 9));
            case 10:
                LinkedHashMap linkedHashMap11 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize11 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap11);
                this.postState.getValue();
                // The placement lambda is told mode 10.
                return MeasureScope.p0(measureScope, (int) (layoutSize11 >> 32), (int) (layoutSize11 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap11, 10));
            case 11:
                LinkedHashMap linkedHashMap12 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize12 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap12);
                this.postState.getValue();
                // The placement lambda is told mode 11.
                return MeasureScope.p0(measureScope, (int) (layoutSize12 >> 32), (int) (layoutSize12 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap12, 11));
            case 12:
                LinkedHashMap linkedHashMap13 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize13 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap13);
                this.postState.getValue();
                // The placement lambda is told mode 12.
                return MeasureScope.p0(measureScope, (int) (layoutSize13 >> 32), (int) (layoutSize13 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap13, 12));
            case 13:
                LinkedHashMap linkedHashMap14 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize14 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap14);
                this.postState.getValue();
                // The placement lambda is told mode 13.
                return MeasureScope.p0(measureScope, (int) (layoutSize14 >> 32), (int) (layoutSize14 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap14, 13));
            case 14:
                LinkedHashMap linkedHashMap15 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize15 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap15);
                this.postState.getValue();
                // The placement lambda is told mode 14.
                return MeasureScope.p0(measureScope, (int) (layoutSize15 >> 32), (int) (layoutSize15 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap15, 14));
            case 15:
                LinkedHashMap linkedHashMap16 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize16 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap16);
                this.postState.getValue();
                // The placement lambda is told mode 15.
                return MeasureScope.p0(measureScope, (int) (layoutSize16 >> 32), (int) (layoutSize16 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap16, 15));
            case 16:
                LinkedHashMap linkedHashMap17 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize17 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap17);
                this.postState.getValue();
                // The placement lambda is told mode 16.
                return MeasureScope.p0(measureScope, (int) (layoutSize17 >> 32), (int) (layoutSize17 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap17, 16));
            case 17:
                LinkedHashMap linkedHashMap18 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize18 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap18);
                this.postState.getValue();
                // The placement lambda is told mode 17.
                return MeasureScope.p0(measureScope, (int) (layoutSize18 >> 32), (int) (layoutSize18 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap18, 17));
            case 18:
                LinkedHashMap linkedHashMap19 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize19 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap19);
                this.postState.getValue();
                // The placement lambda is told mode 18.
                return MeasureScope.p0(measureScope, (int) (layoutSize19 >> 32), (int) (layoutSize19 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap19, 18));
            case 19:
                LinkedHashMap linkedHashMap20 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize20 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap20);
                this.postState.getValue();
                // The placement lambda is told mode 19.
                return MeasureScope.p0(measureScope, (int) (layoutSize20 >> 32), (int) (layoutSize20 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap20, 19));
            case 20:
                LinkedHashMap linkedHashMap21 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize21 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap21);
                this.postState.getValue();
                // The placement lambda is told mode 20.
                return MeasureScope.p0(measureScope, (int) (layoutSize21 >> 32), (int) (layoutSize21 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap21, 20));
            case 21:
                LinkedHashMap linkedHashMap22 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize22 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap22);
                this.postState.getValue();
                // The placement lambda is told mode 21.
                return MeasureScope.p0(measureScope, (int) (layoutSize22 >> 32), (int) (layoutSize22 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap22, 21));
            case 22:
                LinkedHashMap linkedHashMap23 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize23 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap23);
                this.postState.getValue();
                // The placement lambda is told mode 22.
                return MeasureScope.p0(measureScope, (int) (layoutSize23 >> 32), (int) (layoutSize23 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap23, 22));
            case 23:
                LinkedHashMap linkedHashMap24 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize24 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap24);
                this.postState.getValue();
                // The placement lambda is told mode 23.
                return MeasureScope.p0(measureScope, (int) (layoutSize24 >> 32), (int) (layoutSize24 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap24, 23));
            case 24:
                LinkedHashMap linkedHashMap25 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize25 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap25);
                this.postState.getValue();
                // The placement lambda is told mode 24.
                return MeasureScope.p0(measureScope, (int) (layoutSize25 >> 32), (int) (layoutSize25 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap25, 24));
            case 25:
                LinkedHashMap linkedHashMap26 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize26 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap26);
                this.postState.getValue();
                // The placement lambda is told mode 25.
                return MeasureScope.p0(measureScope, (int) (layoutSize26 >> 32), (int) (layoutSize26 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap26, 25));
            case 26:
                LinkedHashMap linkedHashMap27 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize27 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap27);
                this.postState.getValue();
                // The placement lambda is told mode 26.
                return MeasureScope.p0(measureScope, (int) (layoutSize27 >> 32), (int) (layoutSize27 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap27, 26));
            case 27:
                LinkedHashMap linkedHashMap28 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize28 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap28);
                this.postState.getValue();
                // The placement lambda is told mode 27.
                return MeasureScope.p0(measureScope, (int) (layoutSize28 >> 32), (int) (layoutSize28 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap28, 27));
            case 28:
                LinkedHashMap linkedHashMap29 = new LinkedHashMap();
                this.preState.getValue();
                long layoutSize29 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap29);
                this.postState.getValue();
                // The placement lambda is told mode 28, the last value that is passed through as
                // given.
                return MeasureScope.p0(measureScope, (int) (layoutSize29 >> 32), (int) (layoutSize29 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap29, 28));
            // Covers mode 29 and every value outside 0 to 28; for example mode 35 or -1 both reach
            // the placement lambda as 29.
            default:
                LinkedHashMap linkedHashMap30 = new LinkedHashMap();
                // The state reads keep the same order as in every other case, preState before f
                // and postState after it, so both states are observed in every mode.
                this.preState.getValue();
                long layoutSize30 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.layoutConfig, list, linkedHashMap30);
                this.postState.getValue();
                // The low 32 bits are masked before the cast so the height keeps the exact bits f
                // stored, while the shift moves the width down from the high half.
                return MeasureScope.p0(measureScope, (int) (layoutSize30 >> 32), (int) (layoutSize30 & 0xffffffffL), new ForEachLambda(this.measurer, list, linkedHashMap30, 29));
        }
    }
}
