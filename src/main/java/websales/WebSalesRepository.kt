package websales

import guide.GuideItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The web-sales guide's store (account.login.MultiActionFunction's guide branch): the guide that is running and the
 * steps that were left incomplete when a guide closed (tasks.PendingGuideTask puts them here). It is also the scope
 * that such background work runs in.
 */
object WebSalesRepository : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Default

    /** The running guide, or null when none runs. */
    @JvmStatic
    var current: WebSalesGuide? = null

    /** Steps of closed guides that were not completed. */
    @JvmStatic
    val pendingItems: MutableList<GuideItem> = java.util.Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun currentGuide(): WebSalesGuide? = current
}

/** A web-sales guide: its steps. */
class WebSalesGuide(private val steps: List<GuideItem>) {
    fun items(): List<GuideItem>? = steps
}
