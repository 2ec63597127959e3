/*
 * Wraps one Editor, opened at construction on the given store's underlying preferences.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class PrefsEditor {
   public final SharedPreferences.Editor editor;

   public PrefsEditor(SharedPrefs prefs) {
      this.editor = prefs.getPreferences().edit();
   }
}
