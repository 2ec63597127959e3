package dao

import life.enerjoy.testsolution.room.entity.EtInfo

/** The `et_infos` table of the test-solution database (TSInstanceDB.etInfoDao(): DeviceQueries). */
interface EtInfoDao {
    fun getById(id: Int): EtInfo?

    fun getAll(): List<EtInfo>

    /** The new rows' ids, one for each item. */
    fun insertAll(items: List<EtInfo>): List<Long>

    /** The number of rows deleted. */
    fun deleteByIds(ids: List<Int>): Int

    fun deleteAll(): Int
}
