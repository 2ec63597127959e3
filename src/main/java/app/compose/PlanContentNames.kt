package app.compose

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ActionDispatcher
import app.common.AppComposables
import app.dialog.BaseDialogFragment
import app.plan.ui.PlanEditDialog
import app.plan.ui.PlanViewModel
import app.plan2.MyPlanData

/**
 * The plan tab (LambdaDispatcher kind 16, PlanFragment's content) in the compiled form it calls: [title] and, while
 * [loading], a spinner; the four-minute banner while [bannerShown] (larger unless [collapsed]; a tap runs [onBanner]);
 * the listed plans, the shown one first (a tap shows one: [onPlan]; its start applies it: [onApply]); the week's days (a
 * tap opens the day through [onValidate], which runs [onDay] only while the plan is valid); a dialog while [dialogShown],
 * closed by [onDialogClose].
 * The plan's edit entry opens PlanEditDialog, the plan's only edit sheet, which nothing else opens: the view model
 * keeps its entry strategy (editEntryStrategyState, "show_both" unless the config says otherwise; no line tells the
 * other values, so the one entry is drawn for each).
 */
@Suppress("UNUSED_PARAMETER")
fun AppComposables.PlanContent(
    viewModel: PlanViewModel,
    onPlan: (Any?) -> Unit,
    onApply: (Any?) -> Unit,
    onBanner: () -> Unit,
    onDay: (Any?) -> Unit,
    onValidate: (Any?) -> Unit,
    bannerShown: Boolean,
    dialogShown: Boolean,
    onDialogClose: () -> Unit,
    collapsed: Boolean,
    title: String,
    loading: Boolean,
    composer: Composer,
    changed: Int,
) = composer.callComposable {
    // the plans' row: the listed plans (plans(), as ThunkDispatcher 4 reads them; itemsFlow has no writer), the shown one
    // first (ActionDispatcher 18); each reload of the week recomposes it
    val selected = viewModel.selectedPlanState.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val plans = ActionDispatcher(18, viewModel.plans(), selected)() as List<MyPlanData>
    val days = viewModel.itemsState.collectAsState().value
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
        Text(title, fontSize = 24.sp, fontWeight = FontWeight.Bold, color = Color(0xFF2F323A))
        Text("Edit", Modifier.clickable { BaseDialogFragment.showDialog(PlanEditDialog()) }.padding(vertical = 8.dp), color = Color(0xFFF0003A))
        if (loading) CircularProgressIndicator(Modifier.padding(12.dp))
        if (bannerShown) {
            Text("4-minute workout", Modifier.fillMaxWidth().clickable(onClick = onBanner).padding(vertical = if (collapsed) 8.dp else 20.dp), fontSize = 18.sp, color = Color(0xFFF0003A))
        }
        for (plan in plans) {
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(plan.planName, Modifier.weight(1f).clickable { onPlan(plan) }, fontSize = 17.sp)
                Text("Start", Modifier.clickable { onApply(plan) }, color = Color(0xFFF0003A))
            }
        }
        for (day in days) {
            Text("Day ${day.dayNumber}", Modifier.fillMaxWidth().clickable { onValidate({ onDay(day) }) }.padding(vertical = 10.dp),
                color = if (day.isFinished) Color(0xFF19ABA0) else Color(0xFF2F323A))
        }
    }
    if (dialogShown) {
        AlertDialog(onDismissRequest = onDialogClose, confirmButton = { TextButton(onClick = onDialogClose) { Text("OK") } }, text = { Text(title) })
    }
}
