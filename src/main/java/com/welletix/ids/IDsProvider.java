/*
 * Content provider that holds the CUID, its type, GAID and app install id in memory and in a
 * private SharedPreferences file, exposing them only through call(). "m_get" returns a snapshot
 * and can replace the CUID, while "m_enable_gaid" clears the GAID opt-out and schedules a refresh.
 * Its static helpers and the single-thread executor are shared with IDs, so tasks scheduled by
 * either class run one at a time in scheduling order. The query, insert, update and delete methods
 * do no work.
 */
package com.welletix.ids;

import app.billing.ProviderTask;
import app.ids.IdType;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
public class IDsProvider extends ContentProvider {
    /**
     * Compared case-insensitively, so "NULL" or "Unknown" is rejected as well.
     */
    public static final List invalidIdValues = Collections.unmodifiableList(Arrays.asList("", "null", "others", "unknown", "none"));
    /**
     * isValidId starts each pattern with the first part and appends the second part zero to five
     * times.
     */
    public static final Pair<String, String> zeroPattern = new Pair<>("0+", "-0+");
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Null until fetchGaid first reads the manifest; being static, the answer is cached for the
     * whole process.
     */
    public static Boolean disableGaid;
    public static Uri providerUri;
    /**
     * Guards the four id fields while call() reads or replaces them.
     */
    public final Object lock = new Object();
    public SharedPreferences prefs;
    public String cuid = "";
    public IdType cuidType = IdType.NULL;
    public String gaid = "";
    public String appInstallId = "";

    // Calls the provider, retrying a few times while it returns no result.
    public static Bundle callProvider(Context context, Bundle params, String method) {
        Bundle bundle = null;
        // The URI is built from the package name once and then reused from providerUri.
        Uri uri = providerUri;
        if (uri == null) {
            uri = Uri.parse("content://" + context.getPackageName() + ".IDsProvider");
            providerUri = uri;
        }
        try {
            // Three calls with 5 ms pauses after empty answers, then one last call, so a provider
            // that keeps answering null is asked four times. Security, state and argument
            // exceptions end the attempts early, and an empty Bundle replaces a missing answer, so
            // the result is never null.
            for (int i = 0; i < 3; i++) {
                bundle = context.getContentResolver().call(uri, method, null, params);
                if (bundle != null) return bundle;
                try {
                    Thread.sleep(5L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            bundle = context.getContentResolver().call(uri, method, null, params);
        } catch (SecurityException | IllegalStateException | IllegalArgumentException ignored) {
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * The opt-out is the boolean meta-data "<package>.disableGaid"; a missing key reads as false,
     * and a missing meta-data bundle throws inside the try and also ends as false. The opt-out and
     * any failure of the Play services lookup, including its refusal to run on the main thread,
     * both yield an empty string.
     */
    public static String fetchGaid(Context context) {
        boolean isDisable = false;
        if (disableGaid != null) {
            isDisable = disableGaid;
        } else {
            try {
                disableGaid = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean(context.getPackageName() + ".disableGaid");
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                e.printStackTrace();
            }
            // Still null only when the lookup threw; setting it here anyway means the manifest is
            // read once per process.
            if (disableGaid == null) {
                disableGaid = Boolean.FALSE;
            } else {
                isDisable = disableGaid;
            }
        }
        if (!isDisable) {
            try {
                String id = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                return id != null ? id : "";
            } catch (Throwable ignored) {
                return "";
            }
        }
        return "";
    }

    // Rejects placeholder values and ids made only of zeros, such as "000" or "0-00-0".
    public static boolean isValidId(String str) {
        if (str == null) return false;
        for (Object invalidIdValue : invalidIdValues) {
            if (((String) invalidIdValue).equalsIgnoreCase(str)) return false;
        }
        // Builds "0+", then "0+-0+", and so on up to five "-0+" groups. matches() needs the whole
        // string to fit, so an all-zero UUID, five groups, is caught when i is 4, while "0a0"
        // passes.
        for (int i = 0; i <= 5; i++) {
            StringBuilder builder = new StringBuilder(zeroPattern.first);
            for (int i2 = 0; i2 < i; i2++) {
                builder.append(zeroPattern.second);
            }
            if (str.matches(builder.toString())) return false;
        }
        return true;
    }

    /**
     * Lazy cache; mode 0 is MODE_PRIVATE and the file is named after the package plus ".IDs".
     */
    public final SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) return sharedPreferences;
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + ".IDs", 0);
        this.prefs = prefs;
        return prefs;
    }

    /**
     * Other method names fall through to ContentProvider's default, which returns null, so
     * callProvider treats them as no answer and retries.
     */
    @Override
    public final Bundle call(String str, String str2, Bundle params) {
        if (str.equals("m_get")) {
            Bundle bundle;
            synchronized (lock) {
                Context context = getContext();
                // A "cuid" in params replaces the stored CUID, marks its type as UUID and persists
                // both before the snapshot is built, so the returned bundle already holds the new
                // value.
                if (params != null && context != null) {
                    String cuid = params.getString("cuid", null);
                    if (cuid != null) {
                        SharedPreferences prefs = getPrefs(context);
                        this.cuid = cuid;
                        this.cuidType = IdType.UUID;
                        // The type is stored by enum name so onCreate can rebuild it with valueOf.
                        prefs.edit().putString("cuid", this.cuid).putString("cuid_t", this.cuidType.name()).apply();
                    }
                }
                bundle = new Bundle();
                bundle.putString("cuid", this.cuid);
                bundle.putString("cuid_t", this.cuidType.name());
                bundle.putString("gaid", this.gaid);
                bundle.putString("app_install_id", this.appInstallId);
            }
            return bundle;
        }
        if (str.equals("m_enable_gaid")) {
            synchronized (this.lock) {
                // Clearing the static cache means the next fetchGaid skips the manifest check and
                // tries the lookup.
                disableGaid = false;
                Context context = getContext();
                if (context != null) {
                    SharedPreferences prefs = getPrefs(context);
                    executor.schedule(new ProviderTask(this, context, prefs, 18), 0L, TimeUnit.MILLISECONDS);
                }
            }
            // Non-null, so callProvider stops after its first call.
            return new Bundle();
        }
        return super.call(str, str2, params);
    }

    /**
     * Writes report 0 rows and the read methods return null.
     */
    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    /**
     * Restores persisted values before any call can read them, then queues the same ProviderTask
     * as "m_enable_gaid" on the shared executor. Returns false only when no context is attached.
     */
    @Override
    public final boolean onCreate() {
        Context context = getContext();
        if (context == null) return false;
        SharedPreferences prefs = getPrefs(context);
        this.cuid = prefs.getString("cuid", "");
        this.cuidType = IdType.valueOf(prefs.getString("cuid_t", IdType.NULL.name()));
        this.gaid = prefs.getString("gaid", "");
        this.appInstallId = prefs.getString("app_install_id", "");
        executor.schedule(new ProviderTask(this, context, prefs, 18), 0L, TimeUnit.MILLISECONDS);
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
