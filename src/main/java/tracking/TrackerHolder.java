/*
 * Holds one shared TagLogger, created with the tag CustomTracker.
 */
package tracking;

import app.config3.TagLogger;

public abstract class TrackerHolder {
    public static final TagLogger customTracker = new TagLogger("CustomTracker");
}
