/*
 * Read-only view of a profile: twelve getters for text, ids, counts and flags, with no setters.
 */
package app.profile;

public interface ProfileInfo {
    String getEmail();
    long getId();
    String getLabel();
    String getLocale();
    String getName();
    int getCount();
    boolean isVisible();
    int getLevel();
    String getSummary();
    boolean isEnabled();
    int getIndex();
    String getTitle();
}
