package app.push.db

/** The push database's DAO as its generated database builds it lazily (app.db.query.DispatchFunction kind 14). */
typealias PushDaoHelper = pushdao.PushDao_Impl
