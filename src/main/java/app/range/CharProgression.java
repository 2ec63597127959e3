/*
 * Char range stepped by 1: first is start, last is what StepMath.alignToStep returns for start,
 * endExclusive and 1, and iterator hands first, last and step to a new CharIterator on each call.
 */
package app.range;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import app.collections.ClosedRange;
import app.math.StepMath;

public abstract class CharProgression implements Iterable, ClosedRange {
    @NotNull
    public static final CharProgressionCompanion Companion = new CharProgressionCompanion(null);
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char start, char endExclusive) {
        this.first = start;
        this.last = (char)StepMath.alignToStep((int)start, (int)endExclusive, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharIterator(this.first, this.last, this.step);
    }
}
