/*
 * Orders records by date: kind 0 for StatisticalData and any other kind for WeightData. Null
 * handling is left to NullSafeComparator.compareNullable, and passing records that do not match
 * the kind throws ClassCastException.
 */
package app.avatar;

import app.compare.NullSafeComparator;
import app.model.StatisticalData;
import app.model.WeightData;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    public final int kind;

    public ValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                return NullSafeComparator.compareNullable(((StatisticalData) arg0).getDate(), ((StatisticalData) arg1).getDate());
            }
            default: {
                return NullSafeComparator.compareNullable(((WeightData) arg0).getDate(), ((WeightData) arg1).getDate());
            }
        }
    }

}
