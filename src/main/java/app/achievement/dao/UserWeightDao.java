/*
 * Declares storage operations for RoomWSUserWeight records: insert, list all, lookup by id,
 * update, delete, count within a from-to range and total count.
 */
package app.achievement.dao;

import java.util.List;

import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight;

public interface UserWeightDao {
    long insertWeight(RoomWSUserWeight roomWSUserWeight);

    List getAllWeights();

    RoomWSUserWeight findWeight(int id);

    int updateWeight(RoomWSUserWeight roomWSUserWeight);

    int deleteWeight(RoomWSUserWeight roomWSUserWeight);

    int countInRange(int from, int to);

    int count();
}
