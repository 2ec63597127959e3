/*
 * Declares storage operations on RoomWSStatistical records: lookup by id, insert, update and
 * delete, range lookup and range count by from and to, and aggregates for count, average, latest
 * id and total.
 */
package app.achievement.dao;

import java.util.List;

import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical;

public interface StatisticalDao {
    int count();

    RoomWSStatistical findStatistical(int id);

    List findRange(int from, int to);

    long insertStatistical(RoomWSStatistical roomWSStatistical);

    int updateStatistical(RoomWSStatistical roomWSStatistical);

    int deleteStatistical(RoomWSStatistical roomWSStatistical);

    float getAverageValue();

    int getLatestId();

    int getTotal();

    int countInRange(int from, int to);
}
