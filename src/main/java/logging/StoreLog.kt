package logging

/** The stores' debug log under the name that the test-solution stores import (AppLogger's "Store" logger). */
typealias StoreLog = app.prefs.AppLogger
