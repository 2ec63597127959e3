package be

import app.config2.RemoteConfigReader

/** The remote-config object read under its compiled name (hh.ComposeLambda kind 1 reads the discount dialog's products):
 *  b(issue, field, class) = RemoteConfigReader.getObject. */
object i_2 {
    @JvmStatic
    fun <T> b(issueId: String, name: String, clazz: Class<T>): T = RemoteConfigReader.getObject(issueId, name, clazz)
}
