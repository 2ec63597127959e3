package app.plan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.plan.model.PlanDetail

/**
 * The guide plan page's list items (app.guide.GuideActionHandler kind 1): [kind] 0 is the routine item (shown only
 * when a checkout was requested), 1 the plan content item. [plan] holds no member yet, so each item keeps only its
 * place in the list.
 */
fun PlanItemContent(plan: PlanDetail, kind: Int): @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.fillMaxWidth().height(if (kind == 0) 16.dp else 24.dp))
}

/** The plan page's fixed items (GuideActionHandler kind 1's last item, "PlanPreview"). */
object PlanSingletons {
    val preview: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(24.dp))
    }
}
