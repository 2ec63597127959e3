package life.enerjoy.testsolution;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import e1.ValuePair;

import e2.BundleUtils;

import fr.AlreadyInitializedTask;
import fr.AppHolder;
import fr.ApplyAttributesTask;
import fr.ApplyProfileTask;
import fr.AttributeEditor;
import fr.AttributeManager;
import fr.AttributeStore;
import fr.Completion;
import fr.ConsentState;
import fr.DeviceIdentity;
import fr.EventCategory;
import fr.EventRecord;
import fr.EventRecorder;
import fr.EventRecorderImpl;
import fr.InitializeTask;
import fr.Issue;
import fr.IssueImpl;
import fr.KeyValueStore;
import fr.LivelyTracker;
import fr.Profile;
import fr.ProfileEditor;
import fr.RecordEventTask;
import fr.RecordIssueEventTask;
import fr.SdkModule;
import fr.SessionEndTask;
import fr.SessionEndedTask;
import fr.SessionListener;
import fr.SessionStartTask;
import fr.SessionStartedTask;
import fr.TaskRunner;
import fr.TestSolution;
import fr.TsClient;
import fr.TsConfig;
import fr.TsError;
import fr.UserSession;

import java.util.ArrayList;
import java.util.Objects;

import li.IssueAsset;
import li.IssueClass;

import w.ValueHolder;

/**
 * Used only through call(); each table-style override is a no-op returning null or zero.
 */
public final class TestSolutionProvider extends ContentProvider {
    /**
     * Static, so it is shared by every provider instance; in this class only the "id_login" key is
     * read or written. Login compares a new id against it, and a successful logout clears it.
     */
    public static final KeyValueStore optionsStore = new KeyValueStore("ts_base.options");

    /**
     * Client read by the issue, event and attribute handlers; each treats null as "nothing found"
     * rather than failing. A successful logout sets it to TestSolution.INSTANCE.
     */
    public TsClient session;
    /**
     * Set by start_sen and subtracted by end_sen. Example: start at 10000 ms and end at 25500 ms
     * give a duration of 15500 ms. Without a prior start_sen it is 0, so the duration becomes the
     * whole elapsed time since boot.
     */
    public long startTime;
    /**
     * Volatile because call() may run on more than one thread. Here only "init" writes it, setting
     * INITING, then its listener INIT_SUCCESSFUL or INIT_FAILED; most methods require INIT_SUCCESSFUL.
     */
    public volatile InitState initState = InitState.NOT_INIT_YET;
    /**
     * One listener instance is handed both to the session start and end tasks and, through
     * TsConfig.Builder, to init, so all of these share it.
     */
    public final ProviderConfig config = new ProviderConfig();

    /**
     * Codes used by the helpers below: 1 not initialized, 2 null argument, 4 issue not found, 5
     * issue input not found. The async handlers put their codes into a failure URI instead.
     */
    public static Bundle errorBundle(int errorCode, String errMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("error_code", errorCode);
        bundle.putString("error_message", errMsg);
        return bundle;
    }

    public static Bundle issueNotFoundError(String issueId) {
        return errorBundle(4, "error: issue " + issueId + " not found");
    }

    /**
     * Example: argNullError("record_client_et", "et_key") gives code 2 with "error: arg
     * record_client_et.et_key is null".
     */
    public static Bundle argNullError(String methodName, String argName) {
        return errorBundle(2, "error: arg " + methodName + "." + argName + " is null");
    }

    /**
     * Used when the issue exists but has no input of the requested type under the key.
     */
    public static Bundle issueInputNotFoundError(String issueId, String inputName) {
        return errorBundle(5, "error: issue input " + issueId + "." + inputName + " not found");
    }

    public static Bundle notInitError() {
        return errorBundle(1, "error: ts not init yet");
    }

    /**
     * Handlers that post a task return an empty Bundle at once. That Bundle means the request was
     * accepted, not that the work has finished. An unknown method also returns an empty Bundle.
     */
    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        // Local aliases for the enum constants; the init listener below captures initSuccessful.
        InitState initing = InitState.INITING;
        InitState initSuccessful = InitState.INIT_SUCCESSFUL;
        Objects.toString(extras);
        switch (method) {
            // Needs no init. The two session tasks are posted in this order, start then started,
            // after the start time is captured.
            case "start_sen": {
                startTime = SystemClock.elapsedRealtime();
                TaskRunner runner = TaskRunner.INSTANCE;
                TaskRunner.post(runner, new SessionStartTask(config));
                TaskRunner.post(runner, new SessionStartedTask(config));
                return new Bundle();
            }
            // Checks run in order: init state, id_issue, et_key, session and issue. So a missing
            // id_issue is reported before a missing et_key.
            case "record_issue_et": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                if (extras != null) {
                    String issueId = extras.getString("id_issue");
                    if (issueId != null) {
                        String eventKey = extras.getString("et_key");
                        if (eventKey == null) {
                            return argNullError(method, "et_key");
                        }
                        // Optional; null when "et_input" is absent, and then it is passed on as
                        // null.
                        Double eventInput = BundleUtils.getDoubleOrNull(extras, "et_input");
                        TsClient client = session;
                        if (client != null) {
                            Issue issue = client.getIssue(issueId);
                            if (issue != null) {
                                TaskRunner.post(TaskRunner.INSTANCE,
                                        new RecordIssueEventTask((IssueImpl) issue, eventInput, eventKey));
                                return new Bundle();
                            }
                        }
                        // Reached both when session is null and when the client has no issue with
                        // this id.
                        return issueNotFoundError(issueId);
                    }
                }
                // Reached when extras is null or has no "id_issue" string.
                return argNullError(method, "id_issue");
            }
            case "end_sen": {
                // The duration is computed before either task is posted, so it covers only the
                // time up to this call.
                long duration = SystemClock.elapsedRealtime() - startTime;
                TaskRunner runner = TaskRunner.INSTANCE;
                TaskRunner.post(runner, new SessionEndTask(config));
                TaskRunner.post(runner, new SessionEndedTask(config, duration));
                return new Bundle();
            }
            // Copies the current profile into a ProfileEditor, sets godId, and applies it
            // asynchronously. If no profile entry exists, it still returns an empty Bundle and
            // changes nothing.
            case "set_id_god": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                if (extras != null) {
                    String godId = extras.getString("id_god");
                    if (godId != null) {
                        // The pair carries the Profile in first and the storage object that
                        // ProfileEditor needs in second.
                        ValuePair entry = TestSolution.INSTANCE.getProfileEntry();
                        if (entry != null) {
                            android.support.v4.media.a_2 storage = (android.support.v4.media.a_2) entry.second;
                            Profile profile = (Profile) entry.first;
                            ProfileEditor editor = new ProfileEditor(storage, profile);
                            editor.profile.godId = godId;
                            TaskRunner.post(TaskRunner.INSTANCE, new ApplyProfileTask(editor));
                            return new Bundle();
                        }
                        return new Bundle();
                    }
                }
                return argNullError(method, "id_god");
            }
            // Both method names record the same CUSTOM event: the tracker's event name with no
            // value. It returns an empty Bundle even when the session, recorder or tracker is
            // missing and nothing is recorded.
            case "record_lively":
            case "record_addition_lively": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                TsClient client = session;
                if (client != null) {
                    EventRecorder recorder = client.getEventRecorder();
                    if (recorder != null) {
                        EventRecorderImpl recorderImpl = (EventRecorderImpl) recorder;
                        LivelyTracker tracker = recorderImpl.livelyTracker;
                        if (tracker != null) {
                            String eventName = tracker.getEventName();
                            EventRecord record = new EventRecord(EventCategory.CUSTOM, null, eventName, null, null);
                            TaskRunner.post(TaskRunner.INSTANCE, new RecordEventTask(recorderImpl, record));
                        }
                    }
                }
                return new Bundle();
            }
            // Always returns an empty Bundle immediately; the outcome arrives on
            // .../on_logout_finish/success or /fail. Not initialized gives fail code 1. With no
            // stored login id, it reports success without any logout.
            case "logout": {
                // Final because the anonymous logout callback below captures it.
                final Uri logoutUri = ContentUris.getContentUri().buildUpon().appendEncodedPath("on_logout_finish").build();
                if (initState != initSuccessful) {
                    notifyOfAsyncCallFailure(logoutUri, 1, "ts_not_init_yet");
                    return new Bundle();
                }
                String loginId = (String) optionsStore.get(String.class, "id_login");
                if (loginId == null) {
                    notifyOfAsyncCallSuccess(logoutUri);
                    return new Bundle();
                }
                // If no user object exists for the stored id, no logout runs and no notification
                // is sent from here.
                UserSession user = TestSolution.INSTANCE.getUser(loginId);
                if (user != null) {
                    user.logout(new Completion.Callback() {
                        @Override
                        public final void onComplete(boolean success, TsError error) {
                            if (success) {
                                // Clearing the stored id means a later login with the same id is
                                // not answered as "already logged in" by the equality check in the
                                // login handler.
                                TestSolutionProvider.this.session = TestSolution.INSTANCE;
                                TestSolutionProvider.optionsStore.put(null, "id_login");
                                TestSolutionProvider.this.notifyOfAsyncCallSuccess(logoutUri);
                            } else {
                                String reason;
                                // Falls back to "unknown" when the error or its message is null.
                                // Example: the message "timeout" gives logout_error_timeout with
                                // code 7.
                                if (error == null || (reason = error.message) == null) {
                                    reason = "unknown";
                                }
                                TestSolutionProvider.this.notifyOfAsyncCallFailure(logoutUri, 7, "logout_error_" + reason);
                            }
                        }
                    });
                }
                return new Bundle();
            }
            // Returns the input as a double under "return_value". The order of checks and the
            // error codes match the other get_*_from_issue handlers.
            case "get_double_from_issue": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                if (extras != null) {
                    String issueId = extras.getString("id_issue");
                    if (issueId != null) {
                        String inputKey = extras.getString("issue_input_key");
                        if (inputKey == null) {
                            return argNullError(method, "issue_input_key");
                        }
                        TsClient client = session;
                        if (client != null) {
                            Issue issue = client.getIssue(issueId);
                            if (issue != null) {
                                // getInput is asked for a double input under the key; null here
                                // yields code 5 while the issue itself exists.
                                Double value = (Double) ((IssueImpl) issue).getInput(double.class, inputKey);
                                if (value != null) {
                                    Bundle result = new Bundle();
                                    result.putDouble("return_value", value);
                                    return result;
                                }
                                return issueInputNotFoundError(issueId, inputKey);
                            }
                        }
                        return issueNotFoundError(issueId);
                    }
                }
                return argNullError(method, "id_issue");
            }
            // Same flow as get_double_from_issue but asks for a boolean input and stores it with
            // putBoolean.
            case "get_boolean_from_issue": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                if (extras != null) {
                    String issueId = extras.getString("id_issue");
                    if (issueId != null) {
                        String inputKey = extras.getString("issue_input_key");
                        if (inputKey == null) {
                            return argNullError(method, "issue_input_key");
                        }
                        TsClient client = session;
                        if (client != null) {
                            Issue issue = client.getIssue(issueId);
                            if (issue != null) {
                                // Null means the issue has no boolean input under this key.
                                Boolean value = (Boolean) ((IssueImpl) issue).getInput(boolean.class, inputKey);
                                if (value != null) {
                                    Bundle result = new Bundle();
                                    result.putBoolean("return_value", value);
                                    return result;
                                }
                                return issueInputNotFoundError(issueId, inputKey);
                            }
                        }
                        return issueNotFoundError(issueId);
                    }
                }
                return argNullError(method, "id_issue");
            }
            // Init is asynchronous. The result is announced on .../on_init_finish/success or
            // /fail, and the Bundle returned here is always empty.
            case "init": {
                InitState state;
                // Reading and moving the state under one lock lets only one concurrent caller see
                // NOT_INIT_YET or INIT_FAILED and start init. Later callers see INITING and do
                // nothing; they learn the result from the same notification URI.
                synchronized (this) {
                    state = initState;
                    if (state == InitState.NOT_INIT_YET || state == InitState.INIT_FAILED) {
                        initState = initing;
                    }
                }
                // The switch uses the snapshot taken under the lock, not the field, which may
                // already read INITING.
                switch (state) {
                    case INITING:
                        initing.toString();
                        break;
                    case INIT_SUCCESSFUL:
                        initSuccessful.toString();
                        // A repeated init after success is answered at once with another success
                        // notification, without running init again.
                        notifyOfAsyncCallSuccess(ContentUris.getInitUri());
                        break;
                    case NOT_INIT_YET:
                    case INIT_FAILED: {
                        Objects.toString(initState);
                        initState = initing;
                        Uri initUri = ContentUris.getInitUri();
                        Boolean upgradeFlag;
                        boolean upgrade;
                        // An absent "is_upgrade_god" (or null extras) leaves upgrade false; only
                        // true switches the builder's upgrade flag on.
                        if (extras != null && (upgradeFlag = BundleUtils.getBooleanOrNull(extras, "is_upgrade_god")) != null) {
                            upgrade = upgradeFlag;
                        } else {
                            upgrade = false;
                        }
                        TestSolution sdk = TestSolution.INSTANCE;
                        Application application = AppHolder.getApplication();
                        // The builder starts from the application and the shared config. Host,
                        // channel, region and modules keep whatever values the builder supplies,
                        // because only upgrade is changed here.
                        TsConfig.Builder builder = new TsConfig.Builder(application, config);
                        if (upgrade) {
                            builder.upgrade = true;
                        }
                        Application builderApplication = builder.application;
                        SessionListener listener = builder.listener;
                        boolean builderUpgrade = builder.upgrade;
                        String host = builder.host;
                        String channel = builder.channel;
                        String region = builder.region;
                        ArrayList<SdkModule> modules = builder.modules;
                        // The config is assembled directly from the builder's fields, so the host,
                        // channel and region used below are the same values placed into it.
                        TsConfig tsConfig = new TsConfig(builderApplication, listener, builderUpgrade, host, channel, region, modules);
                        // The init result comes back through this listener, which sets initState
                        // and notifies the on_init_finish URI.
                        TestSolution.InitListener initListener = new TestSolution.InitListener() {
                            @Override
                            public void onInitFinished(boolean success) {
                                // initState is volatile, so other threads entering call() see the
                                // new state once this write happens.
                                initState = success ? initSuccessful : InitState.INIT_FAILED;
                                if (success) {
                                    notifyOfAsyncCallSuccess(initUri);
                                } else {
                                    notifyOfAsyncCallFailure(initUri, 7, "init_failed");
                                }
                            }
                        };
                        Runnable initTask;
                        // If the SDK is already initialized, the listener is told through
                        // AlreadyInitializedTask without repeating setup. Otherwise TaskRunner
                        // settings and modules are prepared first, and only then is InitializeTask
                        // posted.
                        if (sdk.initialized) {
                            initTask = new AlreadyInitializedTask(initListener);
                        } else {
                            // These static TaskRunner fields are written before the init task is
                            // posted.
                            TaskRunner.host = host;
                            TaskRunner.channel = channel;
                            TaskRunner.region = region;
                            // Modules are initialized synchronously on the calling thread, before
                            // the init task is queued.
                            for (SdkModule module : modules) {
                                module.initialize();
                            }
                            initTask = new InitializeTask(builderApplication, tsConfig, initListener);
                        }
                        TaskRunner.post(TaskRunner.INSTANCE, initTask);
                        break;
                    }
                    default:
                        break;
                }
                return new Bundle();
            }
            // Always returns an empty Bundle; the outcome arrives on .../on_login_finish/success
            // or /fail. Not initialized gives code 1. A null or empty id gives code 2 with
            // id_login_is_null.
            case "login": {
                Uri loginUri = ContentUris.getContentUri().buildUpon().appendEncodedPath("on_login_finish").build();
                if (initState != initSuccessful) {
                    notifyOfAsyncCallFailure(loginUri, 1, "ts_not_init_yet");
                    return new Bundle();
                }
                String loginId = extras != null ? extras.getString("id_login") : null;
                // An empty string is treated the same as a missing id.
                if (loginId != null && loginId.length() == 0) {
                    loginId = null;
                }
                if (loginId == null) {
                    notifyOfAsyncCallFailure(loginUri, 2, "id_login_is_null");
                    return new Bundle();
                }
                String previousLoginId = (String) optionsStore.get(String.class, "id_login");
                // Asking for the id already stored reports success immediately, with no work.
                // Example: stored "u1" and requested "u1".
                if (Objects.equals(loginId, previousLoginId)) {
                    notifyOfAsyncCallSuccess(loginUri);
                    return new Bundle();
                }
                // The task receives the new id, this provider, the result URI and the code 7. It
                // runs either now or after the previous user's logout.
                s.k_2 loginTask = new s.k_2(loginId, this, loginUri, 7);
                // With no previous id, null or empty, the task runs synchronously on the calling
                // thread.
                if (previousLoginId == null || previousLoginId.length() == 0) {
                    loginTask.run();
                    return new Bundle();
                }
                // The previous user is logged out first; the login task runs afterwards
                UserSession previousUser = TestSolution.INSTANCE.getUser(previousLoginId);
                if (previousUser != null) {
                    // RunnableCallback runs the login task whether or not the logout succeeded. If
                    // no user object exists for the previous id, the task is not run from here.
                    previousUser.logout(new RunnableCallback(loginTask));
                }
                return new Bundle();
            }
            // Returns the IssueAsset as a Parcelable under "return_value"; the checks and error
            // codes match the other issue getters.
            case "get_asset_from_issue": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                if (extras != null) {
                    String issueId = extras.getString("id_issue");
                    if (issueId != null) {
                        String inputKey = extras.getString("issue_input_key");
                        if (inputKey == null) {
                            return argNullError(method, "issue_input_key");
                        }
                        TsClient client = session;
                        if (client != null) {
                            Issue issue = client.getIssue(issueId);
                            if (issue != null) {
                                IssueAsset asset = (IssueAsset) ((IssueImpl) issue).getInput(IssueAsset.class, inputKey);
                                if (asset == null) {
                                    return issueInputNotFoundError(issueId, inputKey);
                                }
                                Bundle result = new Bundle();
                                result.putParcelable("return_value", asset);
                                return result;
                            }
                        }
                        return issueNotFoundError(issueId);
                    }
                }
                return argNullError(method, "id_issue");
            }
            // Returns the String input under "return_value"; the checks and error codes match the
            // other issue getters.
            case "get_string_from_issue": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                if (extras != null) {
                    String issueId = extras.getString("id_issue");
                    if (issueId != null) {
                        String inputKey = extras.getString("issue_input_key");
                        if (inputKey == null) {
                            return argNullError(method, "issue_input_key");
                        }
                        TsClient client = session;
                        if (client != null) {
                            Issue issue = client.getIssue(issueId);
                            if (issue != null) {
                                String value = (String) ((IssueImpl) issue).getInput(String.class, inputKey);
                                if (value == null) {
                                    return issueInputNotFoundError(issueId, inputKey);
                                }
                                Bundle result = new Bundle();
                                result.putString("return_value", value);
                                return result;
                            }
                        }
                        return issueNotFoundError(issueId);
                    }
                }
                return argNullError(method, "id_issue");
            }
            // Turns every extras entry into a pending attribute and applies them in one task. Null
            // extras returns an empty Bundle without error, unlike most handlers.
            case "set_special_attr": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                if (extras == null) {
                    return new Bundle();
                }
                TsClient client = session;
                if (client != null) {
                    AttributeStore store = client.getAttributeStore();
                    if (store != null) {
                        // The store is unwrapped to reach the AttributeManager that
                        // AttributeEditor edits.
                        AttributeManager manager = (AttributeManager) ((ValueHolder) store).value;
                        AttributeEditor editor = new AttributeEditor(manager);
                        for (String key : extras.keySet()) {
                            Object value = extras.get(key);
                            if (value instanceof String) {
                                editor.pending.strings.put(key, (String) value);
                                continue;
                            }
                            if (value instanceof Boolean) {
                                boolean booleanValue = (Boolean) value;
                                editor.pending.booleans.put(key, booleanValue);
                                continue;
                            }
                            // Any Number is widened to double; for example Integer 3 becomes 3.0
                            // and Long 7 becomes 7.0. Values of other types, including null, are
                            // skipped without error.
                            if (value instanceof Number) {
                                double doubleValue = ((Number) value).doubleValue();
                                editor.pending.doubles.put(key, doubleValue);
                            }
                        }
                        // One task applies all pending strings, booleans and doubles together,
                        // after the loop has read every key.
                        TaskRunner.post(TaskRunner.INSTANCE, new ApplyAttributesTask(editor));
                    }
                }
                return new Bundle();
            }
            // et_key is required and et_input is an optional value. Once et_key is present it
            // returns an empty Bundle even if no session or recorder exists and nothing is
            // recorded.
            case "record_client_et": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                if (extras != null) {
                    String eventKey = extras.getString("et_key");
                    if (eventKey != null) {
                        Double eventInput = BundleUtils.getDoubleOrNull(extras, "et_input");
                        TsClient client = session;
                        if (client != null) {
                            EventRecorder recorder = client.getEventRecorder();
                            if (recorder != null) {
                                EventRecorderImpl recorderImpl = (EventRecorderImpl) recorder;
                                // Unlike the lively events, this record carries the caller's key
                                // as its name and the optional numeric input.
                                EventRecord record = new EventRecord(EventCategory.CUSTOM, null, eventKey, eventInput, null);
                                TaskRunner.post(TaskRunner.INSTANCE, new RecordEventTask(recorderImpl, record));
                            }
                        }
                        return new Bundle();
                    }
                }
                return argNullError(method, "et_key");
            }
            // true maps to ConsentState.ACCEPTED and false to DECLINED. A missing flag returns
            // code 2, and a missing profile entry changes nothing yet still returns an empty
            // Bundle.
            case "set_is_gdpr_assent_accepted": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                if (extras != null) {
                    Boolean acceptedFlag = BundleUtils.getBooleanOrNull(extras, "is_gdpr_assent_accepted");
                    if (acceptedFlag != null) {
                        boolean accepted = acceptedFlag;
                        ValuePair entry = TestSolution.INSTANCE.getProfileEntry();
                        if (entry != null) {
                            android.support.v4.media.a_2 storage = (android.support.v4.media.a_2) entry.second;
                            Profile profile = (Profile) entry.first;
                            ProfileEditor editor = new ProfileEditor(storage, profile);
                            editor.profile.consentState = accepted ? ConsentState.ACCEPTED : ConsentState.DECLINED;
                            TaskRunner.post(TaskRunner.INSTANCE, new ApplyProfileTask(editor));
                            return new Bundle();
                        }
                        return new Bundle();
                    }
                }
                return argNullError(method, "is_gdpr_assent_accepted");
            }
            // Requires a successful init; the phone id is read from DeviceIdentity and returned
            // under "return_value".
            case "get_id_phone": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                String phoneId = DeviceIdentity.Companion.getPhoneId();
                Bundle result = new Bundle();
                result.putString("return_value", phoneId);
                return result;
            }
            // Returns the IssueClass as a Parcelable under "return_value"; the checks and error
            // codes match the other issue getters.
            case "get_class_from_issue": {
                if (initState != initSuccessful) {
                    return notInitError();
                }
                if (extras != null) {
                    String issueId = extras.getString("id_issue");
                    if (issueId != null) {
                        String inputKey = extras.getString("issue_input_key");
                        if (inputKey == null) {
                            return argNullError(method, "issue_input_key");
                        }
                        TsClient client = session;
                        if (client != null) {
                            Issue issue = client.getIssue(issueId);
                            if (issue != null) {
                                IssueClass issueClass = (IssueClass) ((IssueImpl) issue).getInput(IssueClass.class, inputKey);
                                if (issueClass == null) {
                                    return issueInputNotFoundError(issueId, inputKey);
                                }
                                Bundle result = new Bundle();
                                result.putParcelable("return_value", issueClass);
                                return result;
                            }
                        }
                        return issueNotFoundError(issueId);
                    }
                }
                return argNullError(method, "id_issue");
            }
            default:
                return new Bundle();
        }
    }

    public final void notifyOfAsyncCallSuccess(Uri uri) {
        Uri successUri = uri.buildUpon().appendEncodedPath("success").build();
        Context context = getContext();
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                contentResolver.notifyChange(successUri, null);
            }
        }
    }

    /**
     * Always reports zero rows deleted.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Example: a logout before init sends
     * .../on_logout_finish/fail?error_code=1&error_message=ts_not_init_yet. The message is added
     * as a query parameter, so Uri.Builder encodes it.
     */
    public final void notifyOfAsyncCallFailure(Uri uri, int errorCode, String errorMessage) {
        Uri failUri = uri.buildUpon().appendEncodedPath("fail").appendQueryParameter("error_code", String.valueOf(errorCode))
                .appendQueryParameter("error_message", errorMessage).build();
        Context context = getContext();
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                contentResolver.notifyChange(failUri, null);
            }
        }
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * No setup happens here; SDK startup waits for an explicit "init" call.
     */
    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Here "init" moves NOT_INIT_YET or INIT_FAILED to INITING, and the listener then sets
     * INIT_SUCCESSFUL or INIT_FAILED. INIT_FAILED can start again on the next init.
     */
    public enum InitState {
        NOT_INIT_YET,
        INITING,
        INIT_SUCCESSFUL,
        INIT_FAILED
    }

    /**
     * Builds the notification URIs; the name shadows android.content.ContentUris inside this
     * class.
     */
    public static final class ContentUris {
        public static Uri getInitUri() {
            return getContentUri().buildUpon().appendEncodedPath("on_init_finish").build();
        }

        public static Uri getContentUri() {
            // The authority is the application's package name plus ".le_testsolution", so
            // AppHolder must already hold the application. The URI is parsed anew on every call.
            return Uri.parse("content://" + AppHolder.getApplication().getPackageName() + ".le_testsolution");
        }
    }
}
