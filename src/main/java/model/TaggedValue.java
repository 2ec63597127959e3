package model;

import app.playback.PlayerDelegate;

/**
 * Item wrapping a value and an integer tag.
 */
public final class TaggedValue extends PlayerDelegate {
    /**
     * The tag is passed through unchanged, unlike the other items here, which always pass 1.
     */
    public TaggedValue(Object value, int tag) {
        super(value, tag);
    }
}
