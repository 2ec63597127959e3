package life.enerjoy.push.db

import I4.t
import pushdao.PushDao

/**
 * PushDao is the only DAO. PushDataBase_Impl creates it lazily.
 */
abstract class PushDataBase : t() {
    abstract fun getPushDao(): PushDao
}
