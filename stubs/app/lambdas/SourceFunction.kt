// Stand-in for Compose foundation 1.8's internal text toolbar lambda over a menu data provider (app.actions.ResultSupplier
// kind 0): kind 1 answers the provider's data.
package app.lambdas

import app.textmenu.ContextMenuDataSource

class SourceFunction(private val source: ContextMenuDataSource, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.data()
}
