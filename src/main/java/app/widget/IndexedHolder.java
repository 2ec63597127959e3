/*
 * Subclass of IndexedBase that only passes its int to the base constructor.
 */
package app.widget;

import holders.IndexedBase;

public final class IndexedHolder extends IndexedBase {
    public IndexedHolder(int value) {
        super(value);
    }
}
