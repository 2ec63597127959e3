package app.player

/** The workout screen's player maker under the name app.db.query.DispatchFunction kind 27 imports (create = createPlayer). */
typealias PlayerHolder = media.PlayerHolder
