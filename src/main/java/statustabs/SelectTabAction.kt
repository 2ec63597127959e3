package statustabs

import viewmodel.MainViewModel

/** The status tab row's selection (app.core.AppUtils.SelectorRow): kind 8 makes the tapped tab the view model's selected one. */
class SelectTabAction(@JvmField val viewModel: MainViewModel, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(tab: Any?) {
        when (kind) {
            8 -> viewModel.selectedStatusFlow.value = tab
            else -> throw IllegalArgumentException("SelectTabAction kind $kind")
        }
    }
}
