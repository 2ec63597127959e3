package factories

import app.database.dao.ActionQueries
import app.database.dao.AlarmQueries
import app.database.dao.ChallengeQueries
import app.database.dao.DeviceQueries
import app.database.dao.EventQueries
import life.enerjoy.testsolution.room.TSInstanceDB_Impl

/**
 * Builds one DAO of TSInstanceDB, chosen by index in the order of its DAO methods.
 */
class InstanceDaoFactory(private val database: TSInstanceDB_Impl, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> ActionQueries(database)
        1 -> AlarmQueries(database)
        2 -> ChallengeQueries(database)
        3 -> DeviceQueries(database)
        else -> EventQueries(database)
    }
}
