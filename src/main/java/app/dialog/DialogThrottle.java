package app.dialog;

import android.os.Handler;
import android.os.Looper;

import app.billing.DelayedRunnable;
import app.common.DateUtils;
import app.preferences.SharedPrefs;
import app.util6.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Process-wide state held in static fields. Handler work is posted to the main looper.
 */
public final class DialogThrottle {

    public static final DialogThrottle INSTANCE = new DialogThrottle();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final DelayedRunnable pool = new DelayedRunnable(15);

    public static WeakReference activityRef;
    public static int activeCount = 0;

    public static final ArrayList pendingQueue = new ArrayList<>();
    public static final ArrayList activeDialogs = new ArrayList<>();

    /**
     * Each dialog has its own prefs file, e.g. id 7 uses "dialog_7".
     */
    public static int getDailyShowCount(DialogInfo dialog) {
        HashMap cache = SharedPrefs.cache;
        SharedPrefs prefs = AppUtils.openPrefs("dialog_" + dialog.id);
        String pattern = DateUtils.pattern;
        // The daily counter starts over when the last show was on another day.
        if (!DateUtils.isSameDay(getLastShowTime(dialog), System.currentTimeMillis())) {
            // Arguments are value first, then key. A dialog never shown has last time 0, so its
            // count resets on every read.
            prefs.putInt(0, "KV_KEY_DAILY_SHOW_COUNT");
        }
        return prefs.getInt("KV_KEY_DAILY_SHOW_COUNT", 0);
    }

    public static long getLastShowTime(DialogInfo dialog) {
        HashMap cache = SharedPrefs.cache;
        return AppUtils.openPrefs("dialog_" + dialog.id).getLong("KV_KEY_LAST_SHOW_TIME", 0L);
    }
}
