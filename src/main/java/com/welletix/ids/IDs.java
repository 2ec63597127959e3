/*
 * Keeps process-wide device and app identifiers behind one shared instance, for both synchronous
 * getters and callback requests. init stores the application context, derives deviceInstallId from
 * the Android ID and schedules a background task on IDsProvider's single-thread executor. Results
 * come back through the static on...Result entry points into the set...AndNotify methods, which
 * set the done flags, store the value and flush queued callbacks. Every read and write of the id
 * fields and flags in the getters, set...AndNotify, notify and async methods happens under this
 * object's monitor. Until init has run, the getters report NOT_INIT and async requests only queue.
 */
package com.welletix.ids;

import app.ids.IdResultHandler;
import app.ids.IdTask;
import app.ids.IdType;
import app.ids.InitStatus;
import app.ids.ResultCallback;
import app.task.BackgroundTask;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
public final class IDs {
    /**
     * Sole instance: the constructor is private, so all callers share this state.
     */
    public final static IDs instance = new IDs();
    private Context context;
    /**
     * Null unless setCUID ran before init; updateIds hands it to every BackgroundTask it
     * schedules.
     */
    private String upgradeCuid;
    private String cuid = "";

    private IdType cuidType = IdType.NULL;
    private String gaid = "";
    private String deviceInstallId = "";
    private String appInstallId;
    /**
     * Set by each of the three results, not only GAID, so the GAID getters treat any arrival as
     * GAID being ready.
     */
    private boolean isDone = false;
    private boolean cuidDone = false;
    private boolean aiidDone = false;

    /**
     * Callbacks queued before their result arrives. They are guarded by this object's monitor and
     * emptied by the matching set...AndNotify method.
     */
    private final List<ResultCallback> pendingCuid = new ArrayList<>();
    private final List<ResultCallback> pendingGaid = new ArrayList<>();
    private final List<ResultCallback> pendingAiid = new ArrayList<>();

    private IDs() {}

    // Entry points used by the task and handler classes scheduled from this class.
    public static void onAppInstallIdResult(IDs ids, String appInstallId) {
        ids.setAppInstallIdAndNotify(appInstallId);
    }

    public static void notifyAppInstallId(IDs ids, ResultCallback callback) {
        ids.notifyAppInstallIdCallback(callback);
    }

    public static void onCuidResult(IDs ids, Pair pair) {
        ids.setCuidAndNotify(pair);
    }

    public static void notifyCuid(IDs ids, ResultCallback callback) {
        ids.notifyCuidCallback(callback);
    }

    public static void notifyGaid(IDs ids, ResultCallback callback) {
        ids.notifyGaidCallback(callback);
    }

    public static void onGaidResult(IDs ids, String gaid) {
        ids.setGaidAndNotify(gaid);
    }

    /**
     * Takes effect only before init, because isInit turns true once init stores a context. To
     * reach the first background task it must therefore be called before init. Returns this in
     * both cases.
     */
    public IDs setCUID(String upgrade_cuid) {
        synchronized (this) {
            if (!isInit()) {
                upgradeCuid = upgrade_cuid;
                cuid = upgrade_cuid;
            }
            return this;
        }
    }

    /**
     * Does nothing before init. After it, it asks the provider to enable GAID and then schedules a
     * fresh fetch, in that order, while holding the monitor.
     */
    public void enableGaid() {
        if (context != null) {
            synchronized (this) {
                IDsProvider.callProvider(context, null, "m_enable_gaid");
                updateIds(context);
            }
        }
    }

    public Pair<Pair<String, IdType>, InitStatus> getCUID() {
        synchronized (this) {
            if (isInit()) {
                // cuidDone is set only by the CUID result.
                if (cuidDone) {
                    // Once the CUID result has arrived, an empty CUID is reported as INIT_ERR rather than
                    // NOT_GOT.
                    if (TextUtils.isEmpty(cuid) || cuidType == null) {
                        return new Pair<>(new Pair<>("", IdType.NULL), InitStatus.INIT_ERR);
                    } else {
                        return new Pair<>(new Pair<>(cuid, cuidType), InitStatus.NOT_ERR);
                    }
                }
                return new Pair<>(new Pair<>("", IdType.NULL), InitStatus.NOT_GOT);
            }
            return new Pair<>(new Pair<>("", IdType.NULL), InitStatus.NOT_INIT);
        }
    }

    /**
     * Because the CUID and app install id results also set isDone, this can return NOT_ERR with an
     * empty GAID when another result came first. In that case each call schedules another fetch
     * but still returns the current empty value without waiting.
     */
    public Pair<String, InitStatus> getGAID() {
        synchronized (this) {
            if (isInit()) {
                if (isDone) {
                    if (TextUtils.isEmpty(gaid)) {
                        updateIds(context);
                    }
                    return new Pair<>(gaid, InitStatus.NOT_ERR);
                }
                return new Pair<>("", InitStatus.NOT_GOT);
            }
            return new Pair<>("", InitStatus.NOT_INIT);
        }
    }

    /**
     * Before aiidDone an empty string is returned, not the field's initial null.
     */
    public Pair<String, InitStatus> getAppInstallID() {
        synchronized (this) {
            if (isInit()) {
                if (aiidDone) {
                    return new Pair<>(appInstallId, InitStatus.NOT_ERR);
                }
                return new Pair<>("", InitStatus.NOT_GOT);
            }
            return new Pair<>("", InitStatus.NOT_INIT);
        }
    }

    /**
     * After the CUID result, the callback runs later on the shared single-thread executor. Before that,
     * it waits in pendingCuid. The 0, 1 and 2 passed to IdTask follow the same numbering given to
     * IdResultHandler in updateIds.
     */
    public void getCUIDAsync(final ResultCallback callback) {
        synchronized (this) {
            if (cuidDone) {
                IDsProvider.executor.schedule(new IdTask(this, callback, 1), 0L, TimeUnit.MILLISECONDS);
                return;
            }
            pendingCuid.add(callback);
        }
    }

    /**
     * Gated by isDone like getGAID, so a callback may be scheduled while the GAID is still empty
     * if the CUID or app install id result came first.
     */
    public void getGAIDAsync(final ResultCallback callback) {
        synchronized (this) {
            if (isDone) {
                IDsProvider.executor.schedule(new IdTask(this, callback, 0), 0L, TimeUnit.MILLISECONDS);
                return;
            }
            pendingGaid.add(callback);
        }
    }

    public void getAppInstallIDAsync(final ResultCallback callback) {
        synchronized (this) {
            if (aiidDone) {
                IDsProvider.executor.schedule(new IdTask(this, callback, 2), 0L, TimeUnit.MILLISECONDS);
                return;
            }
            pendingAiid.add(callback);
        }
    }

    /**
     * Empty until init has run, and stays empty if MD5 is unavailable. Unlike the other getters it
     * does not take the monitor.
     */
    public String getDeviceInstallId() {
        return deviceInstallId;
    }

    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    private boolean isInit() {
        return context != null;
    }

    /**
     * The callback runs under the monitor, so a callback that blocks holds up every getter and
     * result for this instance.
     */
    private void notifyCuidCallback(ResultCallback callback) {
        synchronized (this) {
            callback.accept(new Pair<>(new Pair<>(cuid, cuidType), InitStatus.NOT_ERR));
        }
    }

    private void notifyGaidCallback(ResultCallback callback) {
        synchronized (this) {
            callback.accept(new Pair<>(gaid, InitStatus.NOT_ERR));
        }
    }

    private void notifyAppInstallIdCallback(ResultCallback callback) {
        synchronized (this) {
            callback.accept(new Pair<>(appInstallId, InitStatus.NOT_ERR));
        }
    }

    /**
     * The flags are set before the queued callbacks run. Because the monitor is reentrant, a
     * callback that calls getCUIDAsync on this thread takes the scheduling branch instead of
     * adding to pendingCuid mid-iteration. Queued callbacks receive the pair exactly as given,
     * while later readers get a pair rebuilt from cuid and cuidType. The casts throw if the pair
     * holds other types.
     */
    private void setCuidAndNotify(Pair pair) {
        synchronized (this) {
            isDone = true;
            cuidDone = true;
            cuid = (String) pair.first;
            IdType cuidIdType = (IdType) pair.second;
            cuidType = cuidIdType;
            if (!pendingCuid.isEmpty()) {
                for (ResultCallback cb : pendingCuid) {
                    cb.accept(new Pair<>(pair, InitStatus.NOT_ERR));
                }
                pendingCuid.clear();
            }
        }
    }

    /**
     * Sets only isDone, since GAID has no flag of its own; cuidDone and aiidDone are left as they
     * are.
     */
    private void setGaidAndNotify(String next) {
        synchronized (this) {
            isDone = true;
            gaid = next;
            if (!pendingGaid.isEmpty()) {
                for (ResultCallback cb : pendingGaid) {
                    cb.accept(new Pair<>(gaid, InitStatus.NOT_ERR));
                }
                pendingGaid.clear();
            }
        }
    }

    private void setAppInstallIdAndNotify(String next) {
        synchronized (this) {
            isDone = true;
            aiidDone = true;
            appInstallId = next;
            if (!pendingAiid.isEmpty()) {
                for (ResultCallback cb : pendingAiid) {
                    cb.accept(new Pair<>(appInstallId, InitStatus.NOT_ERR));
                }
                pendingAiid.clear();
            }
        }
    }

    /**
     * Each call overwrites context and deviceInstallId and schedules another fetch.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        String androidId = getAndroidId(this.context);
        String str = "";
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(androidId.getBytes());
            // Signum 1 reads the digest as a positive number. toString(16) drops leading zeros, so
            // a digest whose first byte is 0x00 gives 30 hex digits and the loop prepends two '0's
            // to reach the fixed 32.
            String bigInteger = new BigInteger(1, instance.digest()).toString(16);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 32 - bigInteger.length(); i++) {
                sb.append('0');
            }
            str = sb.append(bigInteger).toString();
        }
        catch (NoSuchAlgorithmException ignored) {}
        deviceInstallId = str;
        updateIds(context);
    }

    /**
     * All three results come back through IdResultHandler, with 0 for GAID, 1 for CUID and 2 for
     * the app install id, matching the static entry points above.
     */
    private void updateIds(Context context) {
        // The task has no delay but runs only after anything already queued on the single-thread
        // executor.
        synchronized (this) {
            IDsProvider.executor.schedule(new BackgroundTask(upgradeCuid, context, new IdResultHandler(this, 0), new IdResultHandler(this, 1), new IdResultHandler(this, 2)), 0L, TimeUnit.MILLISECONDS);
        }
    }

}
