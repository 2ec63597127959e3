/*
 * Decides, when the device is online, whether the current session snapshot can be passed on
 * directly or must first go through a remote request. handleFetch captures the queued actions and
 * the session state into a FeedbackAnalytics snapshot. If nothing differs from the stored form and
 * no actions wait, or no language is set, it posts that snapshot through enqueue with no message.
 * Otherwise it sends a request through the fetcher with a SessionNotifier and keeps the snapshot
 * and the store's counter.
 */
package app.sync.pipeline;

import app.form2.FormReader;
import app.session6.SessionState;
import analytics.AnalyticsEvent;
import callbacks.SessionNotifier;
import dispatch.FeedbackAnalytics;
import fetch.ConfigFetcher;
import model.TypeTag;
import network.NetworkState;
import queue.ActionQueue;
import repository.SessionRepository;
import app.session.SessionStore;
import util.concurrent.EventBus;

import com.google.firebase.messaging.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MessagingHandler {
    public final AnalyticsEvent context;
    public final SyncManager settings;
    public final ConfigFetcher fetcher;
    public final NetworkState analytics;
    public final SessionStore cache;
    public FeedbackAnalytics pendingSession;
    public TypeTag listener;
    public Boolean enabled;
    public Integer cachedValue;

    public MessagingHandler(AnalyticsEvent context, SyncManager settings, ConfigFetcher fetcher, NetworkState analytics, SessionStore cache) {
        this.context = context;
        this.settings = settings;
        this.fetcher = fetcher;
        this.analytics = analytics;
        this.cache = cache;
    }

    /**
     * Posts a TaskRunnable onto the EventBus carrying the snapshot, this handler, the message
     * (null from handleFetch) and 0.
     */
    public final void enqueue(FeedbackAnalytics cloned, s message) {
        EventBus.post(new TaskRunnable(cloned, this, message, 0));
    }

    public final void handleFetch(TypeTag listener) {
        // When offline, nothing is posted and no request is sent.
        if (!analytics.isOnline()) {
            return;
        }

        ArrayList actionQueue = ((ActionQueue) context.queue).getActions();
        SessionState currentState = ((SessionRepository) context.config).getPalette();
        FeedbackAnalytics cloned = new FeedbackAnalytics(actionQueue, currentState);
        SessionStore cache = this.cache;
        FormReader formState = cache.getFormReader();

        if (formState != null) {
            HashMap session = (HashMap) currentState.overrides.values;
            Map saved = formState.fields;
            // Only keys present in the session overrides are compared, so a key held only in the
            // stored fields never counts as a change, and an empty override map leaves changed
            // false.
            Iterator iterator = session.keySet().iterator();

            boolean changed = false;

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object current = session.get(key);
                Object stored = saved.get(key);

                // Null-aware equality: two nulls count as equal and one null counts as a change;
                // otherwise equals decides, so "en" against "en" stays unchanged.
                changed = !(current == stored ? true : (current != null && stored != null) ? current.equals(stored) : false);

                if (changed)
                    break;
            }

            // nothing changed and nothing queued: hand over the snapshot without fetching
            if (!changed && actionQueue.isEmpty()) {
                enqueue(cloned, null);

                return;
            }
        }

        String language = currentState.getLanguage();

        if (language == null || language.length() == 0) {
            enqueue(cloned, null);
            return;
        }

        System.currentTimeMillis();

        SessionNotifier notifier = new SessionNotifier(8, this, listener);

        fetcher.sendRequest(listener, actionQueue, currentState, notifier);

        pendingSession = cloned;
        cachedValue = cache.getCounter();
    }
}
