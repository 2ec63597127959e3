package factories

import app.database.dao.BodyMetricQueries
import app.database.dao.GoalQueries
import app.database.dao.HistoryQueries
import app.database.dao.LogQueries
import life.enerjoy.testsolution.room.TSSeparatedDB_Impl

/**
 * Builds one DAO of TSSeparatedDB, chosen by index in the order of its DAO methods.
 */
class SeparatedDaoFactory(private val database: TSSeparatedDB_Impl, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> BodyMetricQueries(database)
        1 -> GoalQueries(database)
        2 -> HistoryQueries(database)
        else -> LogQueries(database)
    }
}
