/*
 * Declares storage operations for RoomWSPlan records: insert, lookup by key, full update,
 * status-only update by key, count and delete.
 */
package app.achievement.dao;

import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan;

public interface PlanDao {
    long insertPlan(RoomWSPlan roomWSPlan);

    RoomWSPlan findPlanByKey(String key);

    int updatePlan(RoomWSPlan roomWSPlan);

    int updatePlanStatus(int status, String key);

    int count();

    int deletePlan(RoomWSPlan roomWSPlan);
}
