package life.enerjoy.parrot.db

import I4.t
import xh.ContentStringsDao
import xh.StringsDao

/**
 * Both DAO getters are implemented in ParrotDatabase_Impl, which creates each one lazily.
 */
abstract class ParrotDatabase : t() {
    abstract fun stringsDao(): StringsDao
    abstract fun contentStringsDao(): ContentStringsDao
}
