/*
 * Lets a type expose the SharedPrefs store it works with.
 */
package app.preferences;

public interface PrefsHolder {
   SharedPrefs getPrefs();
}
