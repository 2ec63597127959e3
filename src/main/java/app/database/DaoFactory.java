/*
 * Deferred constructor that keeps a generated database and an index, and on every invoke builds a
 * new DAO object over that database. Callers get a fresh instance per call, never a cached one,
 * and the index alone decides which class it is.
 */
package app.database;

import app.achievement.dao.AchievementDao2;
import app.achievement.dao.WsQueryHolderSlot2;
import app.achievement.dao.WsQueryHolderSlot3;
import app.achievement.dao.PlanDaoImpl;
import app.achievement.dao.StatisticalDaoImpl;
import app.achievement.dao.UserWeightDaoImpl;

import kotlin.jvm.functions.Function0;

import life.enerjoy.justfit.lanvafen.db.WSDatabase_Impl;

/**
 * Creates one of the DAO implementations for the database, chosen by index.
 */
public final class DaoFactory implements Function0 {
    public final WSDatabase_Impl database;
    public final int index;

    public DaoFactory(WSDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 4 pick the named cases; any other value, such as -1 or 7, falls to the
        // default and builds WsQueryHolderSlot2, so an out-of-range index never throws here.
        switch (index) {
            case 0: return new StatisticalDaoImpl(database);
            case 1: return new AchievementDao2(database);
            case 2: return new UserWeightDaoImpl(database);
            case 3: return new PlanDaoImpl(database);
            case 4: return new WsQueryHolderSlot3(database);
            default: return new WsQueryHolderSlot2(database);
        }
    }
}
