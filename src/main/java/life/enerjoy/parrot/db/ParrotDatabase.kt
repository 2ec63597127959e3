package life.enerjoy.parrot.db

import I4.t
import app.di.ProviderFactory
import xh.ContentStringsDao
import xh.StringsDao

/**
 * Both DAO getters are implemented in ParrotDatabase_Impl, which creates each one lazily.
 */
abstract class ParrotDatabase : t() {
    abstract fun stringsDao(): StringsDao
    abstract fun contentStringsDao(): ContentStringsDao

    companion object {
        /** The process's database ("parrot_content.db"), built by ProviderFactory(28) on first use. */
        private val instance = lazy(ProviderFactory(28))

        @JvmStatic
        fun getInstance(): ParrotDatabase = instance.value as ParrotDatabase
    }
}
