/*
 * Read-only view of an item: its tag, its value, and whether it is ready.
 */
package app.billing2;

public interface ValueHolder {
    String getTag();
    String getValue();
    boolean isReady();
}
