/*
 * Callback with one method for a failed outcome and one for a successful outcome.
 */
package app.dialog;

public interface DialogCallback {
   void onFailure();

   void onSuccess();
}
