/*
 * Declares the storage operations for RoomWSAchievement records: insert, lookup by key or by user
 * and type, full update, status-only update by user and type, count and delete.
 */
package app.achievement.dao;

import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement;

public interface AchievementDao {
    long insertAchievement(RoomWSAchievement roomWSAchievement);

    RoomWSAchievement findByKey(String key);

    RoomWSAchievement findByUserAndType(String user, String type);

    int updateAchievement(RoomWSAchievement roomWSAchievement);

    int updateStatus(int status, String user, String type);

    int count();

    int deleteAchievement(RoomWSAchievement roomWSAchievement);
}
