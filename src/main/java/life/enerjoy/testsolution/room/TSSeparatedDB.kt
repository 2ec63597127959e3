package life.enerjoy.testsolution.room

import app.database.dao.BodyMetricQueries
import app.database.dao.GoalQueries
import app.database.dao.HistoryQueries
import app.database.dao.LogQueries
import androidx.room.RoomDatabase

/**
 * Holds four query interfaces, kept apart from TSInstanceDB with tables of their own.
 */
abstract class TSSeparatedDB : RoomDatabase() {

    abstract fun cloudPrideTroDao(): BodyMetricQueries

    abstract fun issueRenewInfoDao(): GoalQueries

    abstract fun newGodEtInfoDao(): HistoryQueries

    abstract fun usingChanceDao(): LogQueries

    /** The cloud chances' DAO under the name that the stores' lazy lookup (ThunkDispatcher kind 7) uses. */
    fun chanceStore(): BodyMetricQueries = cloudPrideTroDao()

    /** The renew infos' DAO under the name that ThunkDispatcher kind 8 uses. */
    fun renewInfoStore(): GoalQueries = issueRenewInfoDao()

    /** The third table's DAO under the name that ThunkDispatcher kind 9 (pridetro.IssueStatusStore) uses. */
    fun statusStore(): HistoryQueries = newGodEtInfoDao()

    /** The fourth table's DAO under the name that ThunkDispatcher kind 10 (app.pridetro.storage.ServiceImpl) uses. */
    fun serviceStore(): LogQueries = usingChanceDao()
}
