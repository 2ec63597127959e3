package model;

import android.text.TextUtils;

import app.playback.PlayerDelegate;

import java.util.UUID;

/**
 * Saved item that is identified only by uniqueId, whatever its other fields hold.
 */
public final class SavedRecord extends PlayerDelegate {
    public final boolean enabled;
    public final String name;
    public final Double score;
    public final long timestamp;
    public final String tag;
    public final String value2;
    public final String extra;
    public final String uniqueId;

    public SavedRecord(Integer value, String id, boolean enabled, String name, Double score, long timestamp, String tag, String value2, String extra) {
        super(value, 1);
        this.enabled = enabled;
        this.name = name;
        this.score = score;
        this.timestamp = timestamp;
        this.tag = tag;
        this.value2 = value2;
        this.extra = extra;
        // A null or empty id gets a random UUID, so two records built without an id are never
        // equal.
        this.uniqueId = (id == null || id.length() == 0) ? UUID.randomUUID().toString() : id;
    }

    /**
     * The record's number (its row id; null before it is stored): the Integer it was built with,
     * which the base keeps as its value. SessionController reads it as id, the event upload
     * (BackgroundTask kind 2) as number.
     */
    public final Integer getNumber() {
        return (Integer) this.value;
    }

    public final Integer getId() {
        return getNumber();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;
        if (this == other) return true;
        if (other instanceof SavedRecord) {
            // Only uniqueId counts, so records with the same id but different scores or names are
            // equal.
            return TextUtils.equals(this.uniqueId, ((SavedRecord) other).uniqueId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This matches equals: records that are equal share a uniqueId and therefore a hash.
        return this.uniqueId.hashCode();
    }
}
