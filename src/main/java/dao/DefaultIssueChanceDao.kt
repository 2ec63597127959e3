package dao

import life.enerjoy.testsolution.room.entity.DefaultPrideTro

/** The `default_issue_chances` table (TSInstanceDB.defaultPrideTroDao(): ChallengeQueries). */
interface DefaultIssueChanceDao {
    fun getByIdIssue(idIssue: String): DefaultPrideTro?

    /** The new rows' ids, one for each item. */
    fun insertAll(items: List<DefaultPrideTro>): List<Long>

    /** The number of rows deleted. */
    fun deleteByIdsIssue(idsIssue: List<String>): Int
}
