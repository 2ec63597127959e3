package services

/** A service in the services list (app.screens.ListItemLambda's last kind): [id] names its text keys. */
class ServiceEntry(@JvmField val id: String, @JvmField val service: Service) {
    /** The service's texts and icon as the server gives them: name, icon URL, count (a number as text) and detail. */
    class Service(private val name: String?, private val iconUrl: String?, private val count: String?, private val detail: String?) {
        fun name(): String? = name
        fun iconUrl(): String? = iconUrl
        fun count(): String? = count
        fun detail(): String? = detail
    }
}

/** The screen that shows the services list: told of the service chosen. */
interface ServicesHost {
    fun onServiceSelected(entry: ServiceEntry)
}

/** A service row's click: hands the entry to the list's select callback, then tells the host. */
class ServiceClick(val onSelect: Function1<*, *>, val entry: ServiceEntry, val host: ServicesHost) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?).invoke(entry)
        host.onServiceSelected(entry)
    }
}

/** Icons shipped with the app for services, by service name; a service without one loads its icon URL. */
object ServiceIcons {
    @JvmField val icons = HashMap<String, Int>()

    @JvmStatic fun localIcon(service: ServiceEntry.Service): Int? = icons[service.name()]
}
