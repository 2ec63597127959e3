package app.plan

import app.home.DiffItem
import app.subscribe.config.SubscribeHomeBanner

/** The discount banner row at the head of the plan list (remote config "home_banner"). */
data class MyPlanDiscountItem(val banner: SubscribeHomeBanner) : DiffItem {

    override fun isSameKind(item: Any?): Boolean = item is MyPlanDiscountItem

    override fun getChangePayload(item: DiffItem?): Any? = null

    override fun isSameContent(item: Any?): Boolean = this == item
}
