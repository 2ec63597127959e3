package dao

import life.enerjoy.testsolution.room.entity.IssueMeta

/** The `issue_metas` table (TSInstanceDB.issueMetaDao(): EventQueries). */
interface IssueMetaDao {
    fun getByIssueId(idIssue: String): IssueMeta?

    fun getAll(): List<IssueMeta>

    /** The new rows' ids, one for each item. */
    fun insertAll(items: List<IssueMeta>): List<Long>

    /** The number of rows deleted. */
    fun deleteByIdsIssue(idsIssue: List<String>): Int
}
