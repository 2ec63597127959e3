/*
 * Content provider that serves cuid, its IdType and gaid through call("m_get"), backed by a
 * private SharedPreferences file named after the package plus ".IDs". onCreate loads the cached
 * values and schedules x0_2 with no delay on a single-thread executor shared by all instances.
 * call can replace cuid, persists it, and returns all three values. The query, insert, update,
 * delete and getType overrides return null or 0, and isValidId screens candidate values.
 */
package life.enerjoy.common.identifier.ids;

import a0.x0_2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import identifier.IdType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class IDsProvider extends ContentProvider {
    public static final List<String> INVALID_VALUES = Collections.unmodifiableList(Arrays.asList("", "null", "others", "unknown", "none"));
    public static final Pair<String, String> numericPatterns = new Pair<>("0+", "-0+");
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static Uri contentUri = null;

    /**
     * Guards the read-or-replace of cuid in call() so a replacement and the returned Bundle stay
     * consistent.
     */
    public final Object lock = new Object();
    public SharedPreferences prefs = null;

    public String cuid = "";
    public IdType cuidType = IdType.NULL;
    public String gaid = "";

    /**
     * Returns false for null, for any of INVALID_VALUES ignoring case (so "NULL" and "Unknown"
     * fail), and for values made only of zero groups.
     */
    public static boolean isValidId(String value) {
        if (value == null) {
            return false;
        }
        for (String invalidValue : INVALID_VALUES) {
            if (invalidValue.equalsIgnoreCase(value)) {
                return false;
            }
        }
        // Reject all-zero values such as "000" or "0-0-0"
        for (int i = 0; i <= 5; i++) {
            StringBuilder re = new StringBuilder(numericPatterns.first);
            for (int j = 0; j < i; j++) {
                re.append(numericPatterns.second);
            }
            if (value.matches(re.toString())) {
                return false;
            }
        }
        return true;
    }

    public final SharedPreferences getPrefs(Context context) {
        // Opened once and cached in prefs; later calls ignore the context argument.
        return prefs != null ? prefs : (prefs = context.getSharedPreferences(context.getPackageName() + ".IDs", Context.MODE_PRIVATE));
    }

    @Override
    public final boolean onCreate() {
        final Context context = getContext();
        if (context == null) {
            return false;
        }
        final SharedPreferences prefs = getPrefs(context);
        cuid = prefs.getString("cuid", "");
        // Enum valueOf throws IllegalArgumentException if the stored name is not an IdType
        // constant; a missing key yields NULL.
        cuidType = IdType.valueOf(prefs.getString("cuid_t", "NULL"));
        gaid = prefs.getString("gaid", "");
        executor.schedule(new x0_2(this, context, prefs, 6), 0, TimeUnit.MILLISECONDS);
        return true;
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        if (method.equals("m_get")) {
            synchronized (lock) {
                final Context context = getContext();
                if (extras != null && context != null) {
                    final String newCuid = extras.getString("cuid", null);
                    // Any non-null value, even an empty string, replaces cuid and sets its type to
                    // UUID; apply() writes to disk asynchronously.
                    if (newCuid != null) {
                        final SharedPreferences prefs = getPrefs(context);
                        cuid = newCuid;
                        cuidType = IdType.UUID;
                        prefs.edit()
                                .putString("cuid", cuid)
                                .putString("cuid_t", cuidType.name())
                                .apply();
                    }
                }
                // The result always carries all three keys, even without a context or extras.
                final Bundle result = new Bundle();
                result.putString("cuid", cuid);
                result.putString("cuid_t", cuidType.name());
                result.putString("gaid", gaid);
                return result;
            }
        } else {
            // Other methods fall through to ContentProvider.call, which returns null by default.
            return super.call(method, arg, extras);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
}
