/*
 * Stateless value class: any two instances are equal, the hash is always 0 (0 + 0 * 31), and
 * toString is fixed.
 */
package app.calendar2;

public final class MonthStyle {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MonthStyle;
    }

    public final int hashCode() {
        return Integer.hashCode(0) + Integer.hashCode(0) * 31;
    }

    public final String toString() {
        return "MonthStyle(backgroundColor=0, dividerColor=0)";
    }
}
