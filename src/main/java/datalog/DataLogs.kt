package datalog

import app.util.Logger2

/** The user data store's debug log. */
object DataLogs {
    val logger = Logger2("DataLog")
}
