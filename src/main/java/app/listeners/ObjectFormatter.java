/*
 * Turns any object into a String through its single method, format2.
 */
package app.listeners;

public interface ObjectFormatter {
    String format2(Object value);
}
