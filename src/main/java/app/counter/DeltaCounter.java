/*
 * Holds a mutable count with a value-style toString, equals and hashCode that depend on count
 * only.
 */
package app.counter;

// app.analytics.AnalyticsEventBuilder is a Kotlin typealias (Java can't see it): the object it names.
import analytics.AnalyticsEventBuilder;

public final class DeltaCounter {
    /**
     * Changing count while the object sits in a hash-based collection changes its hash, so lookups
     * can then miss it.
     */
    public int count;

    @Override
    public final String toString() {
        int i = count;
        StringBuilder sb = new StringBuilder();
        sb.append("DeltaCounter(count=");
        return AnalyticsEventBuilder.finish(sb, i, ')');
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return !(other instanceof DeltaCounter) ? false : count == ((DeltaCounter)other).count;
    }
}
