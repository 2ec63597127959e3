/*
 * Reacts to a data-changed event by passing its KeyedSource items through a rule lookup, a case
 * filter and the local workout store. Surviving items become pairs of local key to event key,
 * which are handed to a BaseComponent. Every module is fetched through getModule, and a missing
 * module or a disabled session ends the work silently. No mapping is applied when no item passes.
 */
package app.sync.tasks;

import filter.BaseCaseFilter;
import component.BaseComponent;
import listeners.ItemListener;
import store.LocalWorkoutStore;
import app.session.SessionStore;
import schema.base.BaseSchema;
import model.CategorizedTitle;
import model.KeyedSource;
import model2.StateType;
import app.events2.EventRouter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Maps the locally stored keys of eligible titles to the keys carried by the event and hands the mapping on.
 */
public final class PlaylistTitleSyncer extends AbstractSyncTask implements ItemListener {


    @Override
    public final void syncTitles(EventRouter dataChangedEvent) {
        SessionStore sessionStore = (SessionStore) getModule(SessionStore.class);
        if(sessionStore == null) {
            return;
        }
        Boolean isHistorySyncEnabled = sessionStore.isEnabled();
        // A null flag counts as enabled; only an explicit false stops the sync.
        if(isHistorySyncEnabled == null) {
            isHistorySyncEnabled = true;
        }
        if(!isHistorySyncEnabled){
            return;
        }

        List<KeyedSource> titles = (List<KeyedSource>)dataChangedEvent.payload;
        if(titles == null || titles.isEmpty()) {
            return;
        }
        BaseSchema baseSchema = (BaseSchema) getModule(BaseSchema.class);
        if(baseSchema == null) {
            return;
        }
        BaseCaseFilter caseFilter = (BaseCaseFilter) getModule(BaseCaseFilter.class);
        if(caseFilter == null) {
            return;
        }

        LocalWorkoutStore localWorkoutStore = (LocalWorkoutStore) getModule(LocalWorkoutStore.class);
        if(localWorkoutStore == null) {
            return;
        }

        HashMap<String, String> cloudIdToLocalIdMap = new HashMap<>();
        for (KeyedSource title: titles) {
            String cloudId = title.getText();
            String localId = title.key;
            // The item's text, not its key, is what both the rule and the local store are looked
            // up by.
            CategorizedTitle rule = baseSchema.findRule(cloudId);
            if(rule == null || rule.category != StateType.ELIGIBLE) {
                continue;
            }
            if(!caseFilter.matches(localId)) {
                continue;
            }
            KeyedSource localTitle = localWorkoutStore.findById(cloudId);
            if(localTitle == null) {
                continue;
            }
            String localPlanShortCode = localTitle.key;
            if(TextUtils.isEmpty(localPlanShortCode)) {
                continue;
            }

            // The pair is stored only when the local key does not match the filter, while the
            // event key had to match it above. A later item with the same local key replaces the
            // earlier value.
            if(!caseFilter.matches(localPlanShortCode)) {
                cloudIdToLocalIdMap.put(localPlanShortCode, localId);
            }
        }
        if(cloudIdToLocalIdMap.size() > 0) {
            // Fetched only when there is something to apply.
            BaseComponent planTitleSyncer = (BaseComponent) getModule(BaseComponent.class);
            if(planTitleSyncer == null) {
                return;
            }
            planTitleSyncer.applyMapping(cloudIdToLocalIdMap);
        }
    }
}
