/*
 * Question2 value held in INJURED_AREA; equality is decided by the instanceof check alone, and the
 * constant hash keeps hash-based collections consistent with that.
 */
package app.compose2;

public final class InjuredArea extends Question2 {
    public static final InjuredArea INJURED_AREA = new InjuredArea("InjuredArea");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InjuredArea);
    }

    @Override
    public final int hashCode() {
        return 318197146;
    }

    @Override
    public final String toString() {
        return "InjuredArea";
    }

    public InjuredArea(String str) {
        super(str);
    }
}
