/*
 * Every callback has an empty default body, so an observer overrides only the events it needs;
 * onDialogStarted alone receives no dialog.
 */
package app.dialog;

/**
 * Told of each BaseDialogFragment's lifecycle (BaseDialogFragment.dialogObservers).
 */
public interface DialogObserver {
   default void onDialogCancelled(BaseDialogFragment dialog) {}

   default void onDialogStarted() {}

   default void onDialogResumed(BaseDialogFragment dialog) {}

   default void onDialogPaused(BaseDialogFragment dialog) {}

   default void onDialogShown(BaseDialogFragment dialog) {}
}
