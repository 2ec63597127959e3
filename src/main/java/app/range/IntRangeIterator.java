/*
 * Yields start, start + step and so on up to and including endInclusive, stopping only when the
 * returned value equals that bound. endInclusive must therefore be reachable from start in whole
 * steps; start 1, end 7, step 3 gives 1, 4, 7.
 */
package app.range;

import kotlin.collections.IntIterator;
import java.util.NoSuchElementException;


public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasNextValue;
    public int nextValue;

    public IntRangeIterator(int start, int endInclusive, int step) {
        super();
        this.step = step;
        this.last = endInclusive;
        boolean hasElements;
        if (step > 0) {
            hasElements = start <= endInclusive;
        } else {
            hasElements = start >= endInclusive;
        }

        this.hasNextValue = hasElements;
        hasElements = true;
        if (!this.hasNextValue) {
            hasElements = false;
        }

        // An empty range parks nextValue on last with hasNextValue false, so the first nextInt
        // throws NoSuchElementException.
        this.nextValue = hasElements ? start : endInclusive;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final int nextInt() {
        int value = this.nextValue;
        // The bound is returned once; after that hasNextValue is false and any later call throws.
        if (value == this.last) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            } else {
                this.hasNextValue = false;
                return value;
            }
        } else {
            this.nextValue = this.step + value;
            return value;
        }
    }
}
