/*
 * Room database over five query interfaces, reached through abstract accessors whose names differ
 * from the interface types; TSInstanceDB_Impl backs each accessor with a lazily built DAO.
 */
package life.enerjoy.testsolution.room

import app.database.dao.ActionQueries
import app.database.dao.AlarmQueries
import app.database.dao.ChallengeQueries
import app.database.dao.DeviceQueries
import app.database.dao.EventQueries
import androidx.room.RoomDatabase

abstract class TSInstanceDB : RoomDatabase() {

    abstract fun appForeverPrideTroDao(): ActionQueries

    abstract fun clientEtMetaDao(): AlarmQueries

    abstract fun defaultPrideTroDao(): ChallengeQueries

    abstract fun etInfoDao(): DeviceQueries

    abstract fun issueMetaDao(): EventQueries
}
