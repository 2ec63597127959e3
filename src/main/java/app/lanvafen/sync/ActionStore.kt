package app.lanvafen.sync

/**
 * The action database's DAO under the name that the sync and the merged lambdas use: built by
 * ActionDatabase_Impl (ThunkDispatcher's last kind), its companion holds the process's actions.
 */
typealias ActionStore = dao.ActionDao_Impl
