/*
 * Lists the activities a user can log, first any entries from
 * ActivitiesCaloriesHelper.pendingSaves under a localized heading, then one heading per date from
 * cachedHistory followed by that date's entries. Tapping an entry opens ActivitiesAddDetailDialog
 * with the entry passed as the "info" argument. onCreateView stores a weak reference to the new
 * instance in the companion, so the detail dialog can close this list after a save. A 500 ms flag
 * keeps rapid taps from opening several detail dialogs.
 */
package app.activities4

import life.enerjoy.justfit.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.ActivitiesCustomInfo
import app.activities3.ActivitiesCaloriesHelper
import app.activities4.databinding.DialogActivitiesAddBinding
import app.adapter.ViewTypeAdapter
import app.billing.SharedUtils
import app.dialog.BaseDialogFragment
import app.home.HomeViewModel
import app.mainthread.MainThreadHelper
import app.util9.AppUtils
import profile.ui.ProfileItemDelegate
import java.lang.ref.WeakReference

class ActivitiesAddDialog : BaseDialogFragment() {

    companion object {
        /**
         * Weak, so the static field does not keep a dismissed fragment alive. It is assigned only
         * after every required view has been found.
         */
        var instance: WeakReference<ActivitiesAddDialog>? = null
    }

    var binding: DialogActivitiesAddBinding? = null
    /**
     * True for 500 ms after a tap opens a detail dialog. Taps during that window are ignored.
     */
    var detailShown = false
    /**
     * Used as a multi-type list adapter: each row class is registered with its delegate before
     * items are assigned.
     */
    val adapter = HomeViewModel()

    override fun getTheme(): Int {
        return R.style.NoFullScreenDialogTheme
    }

    override fun getWindowAnimations(): Int {
        return R.style.NoAnimation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val _view = inflater.inflate(R.layout.dialog_activities_add, container, false)
        var _viewId = R.id.bottom_bg_guideline
        val bottomBgGuideline = _view.findViewById<View>(_viewId)
        if (bottomBgGuideline != null) {
            _viewId = R.id.done_button
            val doneButton = _view.findViewById<View>(_viewId)
            if (doneButton != null) {
                _viewId = R.id.item_list
                val itemList = _view.findViewById<RecyclerView>(_viewId)
                if (itemList != null) {
                    _viewId = R.id.title_text
                    val titleText = _view.findViewById<TextView>(_viewId)
                    if (titleText != null) {
                        val dialogBinding = DialogActivitiesAddBinding(
                            _view as ConstraintLayout,
                            bottomBgGuideline,
                            doneButton,
                            itemList
                        )
                        binding = dialogBinding
                        instance = WeakReference(this)
                        return _view
                    }
                }
            }
        }
        val missingId = _view.resources.getResourceName(_viewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 为 RecyclerView 添加 padding 处理系统窗口 insets
        SharedUtils.setInsetsListener(view) { windowInsets ->
            binding?.itemList?.let { rv ->
                val inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the bottom padding is replaced, with the system bar inset. The left, top
                // and right padding keep their current values.
                rv.setPadding(
                    rv.paddingLeft,
                    rv.paddingTop,
                    rv.paddingRight,
                    inset.bottom
                )
            }
        }

        binding?.doneButton?.setOnClickListener { dismiss() }
        val list = ArrayList<Any>()
        adapter.register(
            ActivitiesAddItemSubTitleItem::class.java,
            ViewTypeAdapter(20)
        )
        // Entry rows use a delegate whose callback receives the tapped entry and opens the detail
        // dialog for it.
        adapter.register(ActivitiesAddItemItem::class.java, ProfileItemDelegate { info ->
            if (!detailShown) {
                detailShown = true
                // The reset is posted on the main handler, so the flag clears 500 ms later without
                // blocking the tap.
                MainThreadHelper.mainHandler.postDelayed({
                    detailShown = false
                }, 500)
                val dialog = ActivitiesAddDetailDialog()
                val args = Bundle()
                args.putSerializable("info", info)
                dialog.setArguments(args)
                // Shown in the parent fragment manager, so it is a sibling of this dialog rather
                // than its child.
                dialog.show(parentFragmentManager, "ActivitiesAddDetailFragment")
            }
        })
        binding?.itemList?.adapter = adapter
        binding?.itemList?.layoutManager = LinearLayoutManager(requireContext())
        val pendingSaves = ActivitiesCaloriesHelper.pendingSaves as List<ActivitiesCustomInfo>
        // The pending section, with its heading, is added only when there is at least one pending
        // entry.
        if (pendingSaves.isNotEmpty()) {
            val title = AppUtils.getLocalizedString(R.string.ds10046080)
            list.add(ActivitiesAddItemSubTitleItem(title))
            list.addAll(pendingSaves.map { entity -> ActivitiesAddItemItem(entity) })
        }
        // One heading per date key, followed by that date's entries, in the map's own iteration
        // order.
        for ((date: String, value: List<ActivitiesCustomInfo>) in ActivitiesCaloriesHelper.cachedHistory as Map<String, List<ActivitiesCustomInfo>>) {
            list.add(ActivitiesAddItemSubTitleItem(date))
            list.addAll(value.map { entity -> ActivitiesAddItemItem(entity) })
        }
        // Items are assigned last, after the adapter, the layout manager and every row type are in
        // place.
        adapter.items = list
    }

    override fun getName2(): String {
        return "ActivitiesAddDialog"
    }

}
