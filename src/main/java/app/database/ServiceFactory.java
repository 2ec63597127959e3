/*
 * Deferred builder that, on each invoke, asks the database for one DAO and wraps it in the
 * matching sync class, returning a new wrapper object every call.
 */
package app.database;

import app.sync3.AchievementSyncDao;
import app.sync3.PlanSyncDao;
import app.sync3.StatisticalSyncDao;
import app.sync3.UserWeightSyncDao;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.lanvafen.db.WSDatabase;

/**
 * Creates one of the sync wrappers around the database's DAOs, chosen by index.
 */
public final class ServiceFactory implements Function0 {
    public final WSDatabase database;
    public final int index;

    public ServiceFactory(WSDatabase database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the user weight wrapper, 1 statistical and 2 plan; any other value, for
        // example 3 or -1, reaches the default and gives the achievement wrapper.
        switch (index) {
            case 0:
                return new UserWeightSyncDao(database.userWeightDao());
            case 1:
                return new StatisticalSyncDao(database.statisticalDao());
            case 2:
                return new PlanSyncDao(database.planDao());
            default:
                return new AchievementSyncDao(database.achievementDao());
        }
    }
}
