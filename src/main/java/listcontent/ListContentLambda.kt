package listcontent

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.lambdas2.ActionItem
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment

/**
 * The plan settings' list (kind 6): one setting row (title, current value, the action that opens its panel) for each
 * item that the content state holds; no rows until the settings have been read.
 */
class ListContentLambda(val kind: Int, private val content: State<*>, private val fragment: MyPlanSettingFragment) :
    Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val rows = content.value as List<*>? ?: emptyList<Any?>()
        (scope as LazyListScope).items(rows.size) { index ->
            val row = rows[index] as ActionItem
            fragment.SettingRow(row.title, row.desc, row.onClick, currentComposer, 0)
        }
        return Unit
    }
}
