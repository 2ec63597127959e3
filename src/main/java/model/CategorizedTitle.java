/*
 * Item that passes its string value and tag 1 to PlayerDelegate and holds a category, title and
 * icon.
 */
package model;

import app.playback.PlayerDelegate;

import model2.StateType;

import icons.Icon;

public final class CategorizedTitle extends PlayerDelegate {
    public final StateType category;
    public final String title;
    public final Icon icon;

    public CategorizedTitle(String value, StateType type, String title, Icon icon) {
        super(value, 1);
        this.category = type;
        this.title = title;
        this.icon = icon;
    }

    public final String valueOrEmpty() {
        // The base keeps the value as an Object, so it is cast back; a null value comes out as the
        // empty string.
        String str = (String) this.value;
        return str == null ? "" : str;
    }
}
