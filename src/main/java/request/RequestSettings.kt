package request

/** The request settings that a storefront dispatch carries (StartupTaskRunner fills them from the stored storefront). */
class RequestSettings {
    var settings: Any? = null
    var title: String = ""
    var version: Int = 0
    var name: String = ""
}
