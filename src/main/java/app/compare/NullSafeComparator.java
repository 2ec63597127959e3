/*
 * Static helper that compares Comparable values while tolerating nulls.
 */
package app.compare;

public class NullSafeComparator {

    public NullSafeComparator() {
    }

    /**
     * Nulls sort first: (null, "a") gives -1, ("a", null) gives 1, and two nulls give 0.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    public NullSafeComparator(int i) {
    }
}
