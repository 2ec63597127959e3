package app.dialog;

/**
 * A dialog's id; its show counts live in the prefs file "dialog_" + id (DialogThrottle).
 */
public final class DialogInfo {
   public final int id;

   public DialogInfo(int id) {
      this.id = id;
   }
}
