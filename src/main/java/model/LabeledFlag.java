/*
 * Item with a string value and tag 1, an enabled flag, and a label that a null argument turns into
 * an empty string.
 */
package model;

import app.playback.PlayerDelegate;

public final class LabeledFlag extends PlayerDelegate {
    public final boolean enabled;
    public final String label;

    public LabeledFlag(String value, String label, boolean enabled) {
        super(value, 1);
        this.enabled = enabled;
        this.label = label == null ? "" : label;
    }
}
