/*
 * A request for PageFragmentController: a page, its ViewEventType and optional args.
 */
package app.fragment

import app.lambdas2.MyPlanEnumBase

data class PageOperation @JvmOverloads constructor(
    val page: MyPlanEnumBase,
    val op: ViewEventType,
    val args: Any? = null,
)
