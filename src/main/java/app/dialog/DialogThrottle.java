/*
 * Keeps throttling state for dialogs. A single shared instance registers itself as a dialog
 * observer when the class loads. When a dialog is cancelled, the observer removes it from the
 * shown list. If dialogs are still pending, it posts the shared pool runnable to the main looper
 * 50 ms later. Per-dialog statistics live in a preferences store named "dialog_" plus the dialog
 * id. The daily count is zeroed before it is read whenever the last show time falls on another
 * day.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;

import app.billing.DelayedRunnable;
import app.common.DateUtils;
import app.preferences.SharedPrefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class DialogThrottle implements DialogObserver {

    public static final DialogThrottle INSTANCE = new DialogThrottle();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final DelayedRunnable pool = new DelayedRunnable(15);

    public static WeakReference activityRef;
    public static int activeCount = 0;

    public static final ArrayList<QueuedDialog> pendingQueue = new ArrayList<>();
    public static final ArrayList activeDialogs = new ArrayList<>();
    /** The dialogs on screen; a queued dialog waits while one is here. */
    public static final ArrayList<BaseDialogFragment> shownQueue = new ArrayList<>();

    static {
        // Runs once, when the class is first initialized, so INSTANCE gets no dialog callbacks
        // before something touches this class.
        BaseDialogFragment.Companion.getDialogObservers().add(INSTANCE);
    }

    /** A dismissed dialog leaves the shown queue, and the next pending one is dispatched. */
    @Override
    public void onDialogCancelled(BaseDialogFragment dialog) {
        shownQueue.remove(dialog);
        // The hasMessages(1) check keeps at most one dispatch message of kind 1 queued, so several
        // quick dismissals post the pool only once.
        if (!pendingQueue.isEmpty() && !mainHandler.hasMessages(1)) {
            // A message obtained with a Runnable runs pool itself on delivery; what is set to 1 so
            // hasMessages can find it.
            android.os.Message msg = android.os.Message.obtain(mainHandler, pool);
            msg.what = 1;
            mainHandler.sendMessageDelayed(msg, 50L);
        }
    }

    public static int getDailyShowCount(DialogInfo dialog) {
        HashMap cache = SharedPrefs.cache;
        SharedPrefs prefs = SharedPrefs.get("dialog_" + dialog.id);
        String pattern = DateUtils.DATE_PATTERN;
        // The daily counter starts over when the last show was on another day.
        if (DateUtils.INSTANCE.daysBetween(getLastShowTime(dialog), System.currentTimeMillis()) != 0) {
            // In this putInt the value comes first and the key second.
            prefs.putInt(0, "KV_KEY_DAILY_SHOW_COUNT");
        }
        // Example: a last show yesterday zeroes the counter and 0 is returned, while a show
        // earlier today leaves the stored count as it is.
        return prefs.getInt("KV_KEY_DAILY_SHOW_COUNT", 0);
    }

    public static long getLastShowTime(DialogInfo dialog) {
        HashMap cache = SharedPrefs.cache;
        // Yields 0 when no time has been stored for this dialog.
        return SharedPrefs.get("dialog_" + dialog.id).getLong("KV_KEY_LAST_SHOW_TIME", 0L);
    }
}
