/*
 * Relays preference change notifications to the owning SharedPrefs. A change with a null key is
 * ignored, and for any other key the owner's listener collection is walked.
 */
package app.preferences;

import helpers.HashCombiner;

import android.content.SharedPreferences;

import java.util.Iterator;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final SharedPrefs owner;

   public PrefsChangeListener(SharedPrefs owner) {
      this.owner = owner;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      // Android passes a null key when the preferences are cleared on newer releases, and that
      // case does nothing here.
      if (key != null) {
         Iterator iterator = this.owner.listeners.iterator();
         // Any registered listener ends in an error.
         if (iterator.hasNext()) {
            throw HashCombiner.unexpectedElement(iterator);
         }
      }
   }
}
