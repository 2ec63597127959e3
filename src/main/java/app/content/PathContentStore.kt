package app.content

/** Where a path's content is loaded from (app.detail.DetailContent: loadContentForPath(pathInfo)): BoostManager. */
typealias PathContentStore = app.boost.BoostManager
