/*
 * Lists debug actions in a RecyclerView: buildItems makes a flat list of heading and entry items,
 * and onViewCreated hands that list to a MultiTypeAdapter that maps each item class to a
 * DebugTestItemBinder. List order is display order, so an entry appears under the nearest heading
 * added before it. Each entry carries its action as an onClick lambda. Shown values such as the
 * VIP state and the tracker IP are read once when buildItems runs, and the list is built only in
 * onViewCreated, so they do not refresh while the screen stays open.
 */
package life.enerjoy.justfit.module.debug

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.fragment.BindingFragment
import app.billing4.BillingFacade
import billing.PaymentState
import app.adapter2.MultiTypeAdapter
import databinding.WorkoutViewModel
import app.adapter.DebugTestItem
import debugitems.DebugTestItemBinder
import app.adapter.DebugTestTitleItem
import insets.setInsetsListener
import life.enerjoy.justfit.BuildConfig
import life.enerjoy.justfit.R
import life.enerjoy.justfit.app.track.EventTracker
import subscribe.DiscountStyle
import subscribe.FormState
import java.util.ArrayList

class DebugTestFragment : BindingFragment<WorkoutViewModel>(R.layout.fragment_debug_test) {

    override fun getName2(): String? {
        return "DTF"
    }

    override fun createBinding(view: View): WorkoutViewModel {
        return WorkoutViewModel.bind(view)
    }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var multiTypeAdapter: MultiTypeAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding!!.recyclerView
        // Only the bottom inset is applied, as padding on the list, so the last rows can scroll
        // clear of the system bar area.
        view.setInsetsListener { _, insets, _, _, _ -> recyclerView.updatePadding(bottom = insets.bottom) }
        binding!!.toolbar.setNavigationIconClickListener { closeFragment() }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val data = buildItems()
        multiTypeAdapter = MultiTypeAdapter(data)
        // Both item classes are registered before the adapter is attached; headings and entries
        // get separate binder instances, told apart by the constructor argument.
        multiTypeAdapter.register(DebugTestTitleItem::class.java, DebugTestItemBinder(0))
        multiTypeAdapter.register(DebugTestItem::class.java, DebugTestItemBinder(1))
        recyclerView.adapter = multiTypeAdapter
    }

    fun buildItems(): ArrayList<Any> {
        val items = ArrayList<Any>()
        items.add(DebugTestTitleItem("Debug"))
        // The exception is not caught in this lambda, so tapping this row ends the app with an
        // uncaught RuntimeException.
        items.add(
            DebugTestItem(
                "Test generate debug crash",
                "",
                showLine = true,
                onClick = {
                    throw RuntimeException("debug crash report")
                }
            )
        )

        items.add(DebugTestTitleItem("Payment"))
        // The when has no else branch, so it must cover every PaymentState value, and any new
        // value needs a branch here; the result is a fixed string captured when the list is built.
        val value = when (BillingFacade.vipState.value) {
            PaymentState.NOT_SET -> "not set"
            PaymentState.VIP -> "true"
            PaymentState.NOT_VIP -> "false"
        }
        // context is null when the fragment is detached, and then no dialog is shown.
        items.add(
            DebugTestItem(
                "VIP (restart reset)",
                value,
                showLine = true,
                onClick = {
                    context?.showDialogWithTitle(content = "Reset success")
                }
            )
        )
        items.add(
            DebugTestItem(
                "Navigate SubscribeGuide",
                showLine = true,
                onClick = {

                }
            )
        )

        items.add(DebugTestTitleItem("RateAlert"))
        items.add(
            DebugTestItem(
                "Reset RateAlert",
                showLine = true,
                onClick = {

                }
            )
        )
        // The fragment's context is passed as is and may be null if the fragment is detached.
        items.add(
            DebugTestItem(
                "Navigate RateAlert",
                showLine = false,
                onClick = {
                    RateAlertActivity.startRateActivity(context, "MF5")
                }
            )
        )

        items.add(DebugTestTitleItem("Others"))
        items.add(
            DebugTestItem(
                "Test debug crash report",
                showLine = false,
                onClick = {
                    throw RuntimeException("debug crash report")
                }
            )
        )
        items.add(DebugTestItem(
            title = "Test ts mock value",
            showLine = false,
            onClick = {

            }
        ))
        // The saved IP is read once here and shown as the row's value text.
        val trackerIp = EventTracker.getSavedServerIp()
        items.add(
            DebugTestItem(
                "Config event tracking ip",
                valueText = trackerIp,
                showLine = false,
                onClick = {

                }
            )
        )
        // Worked case: contentStyle is "Bottom" and buttonStyle is "TopText", so a VERSION_NAME
        // containing "content_style_Bottom" opens SubscriptionTemplate2Activity with only
        // "Bottom"; any other version name opens SubscribeActivity with "Bottom" and "TopText".
        // activity may be null if the fragment is detached.
        items.add(DebugTestItem(
            title = "Show subscribe fragment",
            showLine = false,
            onClick = {
                val contentStyle = FormState.Bottom.name
                val buttonStyle = DiscountStyle.TopText.name
                if (BuildConfig.VERSION_NAME.contains("content_style_$contentStyle")) {
                    SubscriptionTemplate2Activity.startSubscribeActivity(
                        activity,
                        contentStyle
                    )
                } else {
                    SubscribeActivity.startSubscribeActivity(
                        activity,
                        contentStyle,
                        buttonStyle
                    )
                }
            }
        ))
        items.add(DebugTestItem(
            title = "Show mock fragment",
            showLine = true,
            onClick = {
            }
        ))
        items.add(DebugTestItem(
            title = "Test libcrypto.so",
            showLine = true,
            onClick = {

            }
        ))
        items.add(DebugTestItem(
            title = "Show NPS dialog",
            showLine = true,
            onClick = {

            }
        ))
        items.add(DebugTestItem(
            title = "Show ActivityTemplateGuideDialog",
            showLine = true,
            onClick = {

            }
        ))

        items.add(DebugTestItem(
            title = "Set plan to day 28",
            showLine = true,
            onClick = {

            }
        ))

        items.add(DebugTestItem(
            title = "abcd",
            showLine = true,
            onClick = {

            }
        ))

        items.add(DebugTestTitleItem("WebBridge Test"))
        items.add(DebugTestItem(
            title = "Open WebBridge URL",
            showLine = true,
            onClick = {

            }
        ))

        items.add(DebugTestTitleItem("Lanvafen"))
        items.add(DebugTestItem(
            title = "check is Lanvafen",
            onClick = {

            }
        ))
        items.add(DebugTestItem(
            title = "print current path",
            onClick = {

            }
        ))
        items.add(DebugTestItem(
            title = "toast current user email",
            onClick = {

            }
        ))
        items.add(DebugTestItem(
            title = "set current plan finished 28",
            onClick = {

            }
        ))
        items.add(DebugTestItem(
            title = "goto web2sale onboarding",
            onClick = {

            }
        ))
        items.add(DebugTestItem(
            title = "goto web2sale boost onboarding",
            onClick = {

            }
        ))
        items.add(DebugTestItem(
            title = "DebugLottieSvgDialog",
            onClick = {

            }
        ))
        return items
    }
}
