package life.enerjoy.account.sync.action.db

import I4.t
import app.config.DatabaseHolder

abstract class ActionDatabase : t() {

    /**
     * ActionDatabase_Impl returns one lazily built instance on every call.
     */
    abstract fun actionDao(): DatabaseHolder
}
