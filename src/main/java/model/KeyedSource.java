/*
 * Item with a string value and tag 1 that also carries a key, a source, a metadata map and an
 * active flag. Identity rests on the key and the value alone, so two items differing only in
 * source, metadata or active are equal and hash alike.
 */
package model;

import android.text.TextUtils;

import app.playback.PlayerDelegate;

import app.status.ItemGroup;

import model2.ResultCode;

import java.util.Map;

public final class KeyedSource extends PlayerDelegate {
    public final String key;
    public final ResultCode source;
    public final Map<String, ItemGroup> metadata;
    public final boolean active;

    public KeyedSource(String value, String key, ResultCode source, Map<String, ItemGroup> metadata, boolean active) {
        super(value, 1);
        this.key = key;
        this.source = source;
        this.metadata = metadata;
        this.active = active;
    }

    /** The item's text: its value (the stores keep it as the chance's issue id). */
    public final String getText() {
        return (String) this.value;
    }

    public final String valueOrEmpty() {
        String str = (String) this.value;
        return str == null ? "" : str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Equality treats a null value as the empty string: a null value and "" with the same key
        // compare equal.
        if (obj instanceof KeyedSource) {
            KeyedSource other = (KeyedSource) obj;
            // TextUtils.equals also counts two null keys as equal.
            return TextUtils.equals(this.key, other.key) && TextUtils.equals(valueOrEmpty(), other.valueOrEmpty());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses valueOrEmpty for the same reason as equals, so items that are equal through a null
        // and an empty value still get the same hash.
        return this.key.hashCode() + valueOrEmpty().hashCode();
    }
}
