/*
 * Callback that receives three int values together in one call.
 */
package app.listeners;

public interface IntTripleListener {
    void onValues(int value0, int value1, int value2);
}
