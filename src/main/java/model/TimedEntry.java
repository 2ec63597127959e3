/*
 * Stores a string value with tag 1, plus a code, a time in milliseconds and a flag; valueOrEmpty
 * returns the value, or "" when it is null.
 */
package model;

import app.playback.PlayerDelegate;

/**
 * Item holding a string code, a time and a flag.
 */
public final class TimedEntry extends PlayerDelegate {
    public final String code;
    public final long timeMillis;
    public final boolean enabled;

    public TimedEntry(String value, String code, long timeMillis, boolean enabled) {
        super(value, 1);
        this.code = code;
        this.timeMillis = timeMillis;
        this.enabled = enabled;
    }

    public final String valueOrEmpty() {
        String str = (String) this.value;
        return str == null ? "" : str;
    }
}
