package app.content

/**
 * The content-strings store whose adapter inserts a fetched batch (ui.compose.DispatchingFunction1's last kind, the
 * write that xh.ContentStringsDao.insertResponse runs).
 */
typealias StringsStore = xh.ContentStringsDao
