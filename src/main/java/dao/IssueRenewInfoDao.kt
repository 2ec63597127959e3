package dao

import life.enerjoy.testsolution.room.entity.IssueRenewInfo

/** The `issue_renew_infos` table (TSSeparatedDB.issueRenewInfoDao(): GoalQueries). */
interface IssueRenewInfoDao {
    fun getByIdIssue(idIssue: String): IssueRenewInfo?

    fun getByIdsIssue(idsIssue: List<String>): List<IssueRenewInfo>

    fun getAll(): List<IssueRenewInfo>

    /** The new rows' ids, one for each item. */
    fun insertAll(items: List<IssueRenewInfo>): List<Long>

    /** The number of rows deleted. */
    fun deleteByIdsIssue(idsIssue: List<String>): Int
}
