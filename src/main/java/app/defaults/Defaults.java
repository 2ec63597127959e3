/*
 * Holds one ContentCaptureWrapper, created once when the class initialises.
 */
package app.defaults;

public abstract class Defaults {

    public static final ContentCaptureWrapper instance = new ContentCaptureWrapper(0);
}
