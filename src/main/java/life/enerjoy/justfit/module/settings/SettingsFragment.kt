/*
 * Shows the settings screen as a RecyclerView of title, row, account and switch items, with one
 * view-type adapter registered for each item class. buildSettingsItems puts four sections together
 * in a fixed order from the subscription plan and remote config, the current language, GDPR
 * consent and the login state. It runs once in onViewCreated and again each time GdprManager
 * reports a consent change, through a listener added there and removed in onDestroyView. Row taps
 * are SettingsMenuAction objects that carry this fragment and an index, and showLoading and
 * hideLoading switch a spinning overlay on and off.
 */
package life.enerjoy.justfit.module.settings

import account.AccountManager
import account.LoginState
import app.adapter.ViewTypeAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing4.BillingFacade
import app.billing4.SubscriptionPlan
import app.adapter2.MultiTypeAdapter
import app.config2.RemoteConfigReader
import databinding.ErrorWrapper
import app.fragment.BindingFragment
import app.settings2.ConsentCallback
import app.settings2.CounterHolder
import gdpr.ConsentState
import gdpr.GdprManager
import gdpr.ValueChangeListener
import app.settings3.SettingsAccountItem
import app.settings3.SettingsItem
import app.settings3.SettingsSwitchItem
import app.settings3.SettingsTitleItem
import app.home.loader.StringRepository
import life.enerjoy.justfit.R
import account.login.LoginViewModel
import profile.ui.ProfileItemDecoration
import settings.NpsViewModel
import app.settings2.SettingsMenuAction
import app.settings2.ViewModelOwnerLookup
import subscribe2.ManageSubscribeConfig
import subscribe2.SubscriptionTarget
import util.AppUtils

class SettingsFragment : BindingFragment<ErrorWrapper>(R.layout.fragment_settings) {

    val accountViewModel: LoginViewModel by viewModels()
    val settingsViewModel: NpsViewModel by viewModels()

    private var adapter: MultiTypeAdapter? = null
    /** The settings list's adapter (ConsentCallback refills it when the consent changes). */
    val multiTypeAdapter: MultiTypeAdapter get() = adapter!!
    private var loadingAnimator: ObjectAnimator? = null

    override fun createBinding(view: View): ErrorWrapper {
        return ErrorWrapper.bind(view)
    }

    override fun getName2(): String = "Settings"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        binding.toolbar.setNavigationIconClickListener { findNavController().popBackStack() }
        // An empty click listener makes the overlay clickable, so it takes taps that would
        // otherwise reach the list beneath it.
        binding.loadingBg.setOnClickListener {}

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(ProfileItemDecoration(2))

        val items = buildSettingsItems()
        // Each item class is registered before the adapter is attached, so every item
        // buildSettingsItems can return has a view type when the first bind happens.
        val list = MultiTypeAdapter(items)
        list.register(SettingsTitleItem::class.java, ViewTypeAdapter(12))
        list.register(SettingsItem::class.java, ViewTypeAdapter(13))
        list.register(SettingsAccountItem::class.java, ViewTypeAdapter(10))
        list.register(SettingsSwitchItem::class.java, ViewTypeAdapter(11))
        binding.recyclerView.adapter = list
        adapter = list
        // Paired with removeListener in onDestroyView; the listener exists already here because
        // property initializers run when the fragment is constructed.
        GdprManager.addListener(settingsListener)
    }

    // Rebuilds the list when the consent state changes
    private val settingsListener = ValueChangeListener { _, _ ->
        adapter?.items = buildSettingsItems()
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        GdprManager.removeListener(settingsListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
    }

    fun buildSettingsItems(): ArrayList<Any> {
        val list: ArrayList<Any> = arrayListOf()

        // Rows are collected here and only added to list after the subscription row is decided, so
        // they follow the Preferences title.
        val basicItems = arrayListOf<Any>()
        //1.Preferences
        val titlePref = AppUtils.getLocalizedString(R.string.title_setting_item_preference)
        list.add(SettingsTitleItem(titlePref, 20))

        basicItems.add(
            SettingsItem(
                title = AppUtils.getLocalizedString(R.string.health_data),
                onClick = SettingsMenuAction(this, 10)
            )
        )
        basicItems.add(
            SettingsItem(
                title = AppUtils.getLocalizedString(R.string.preferences),
                onClick = SettingsMenuAction(this, 0)
            )
        )

        val subscriptionPlan = BillingFacade.paidUserType()
        val settingConfig =
            RemoteConfigReader.getObject(
                "issue-9k3h6etbu",
                "setting",
                ManageSubscribeConfig::class.java
            )
        // Plans not named here, including any new SubscriptionPlan value, fall back to the
        // paidOtherUsers config field.
        val action = when (subscriptionPlan) {
            SubscriptionPlan.NoAsset -> {
                settingConfig.noAsset
            }
            SubscriptionPlan.Paid_GPOnly_Users -> {
                settingConfig.paidGPOnlyUsers
            }
            SubscriptionPlan.Paid_ASOnly_Users -> {
                settingConfig.paidASOnlyUsers
            }
            SubscriptionPlan.Paid_WebOnly_Users -> {
                settingConfig.paidWebOnlyUsers
            }
            else -> {
                settingConfig.paidOtherUsers
            }
        }
        // A null config value becomes OFF, and a name that matches no constant makes valueOf
        // throw, which is also caught as OFF. For example, "StoreManage" gives action 2, and an
        // unknown or missing name also gives action 2.
        val re = try {
            SubscriptionTarget.valueOf(action ?: SubscriptionTarget.OFF.name)
        } catch (e: Exception) {
            SubscriptionTarget.OFF
        }
        // The web page and the store show the same title with different actions (1 and 2); OFF
        // opens the store's page too.
        when (re) {
            SubscriptionTarget.WebAPPManage -> {
                basicItems.add(
                    SettingsItem(
                        title = AppUtils.getLocalizedString(R.string.title_setting_item_subscription_ctrl),
                        onClick = SettingsMenuAction(this, 1),
                    )
                )
            }

            SubscriptionTarget.OFF, SubscriptionTarget.StoreManage -> {
                basicItems.add(
                    SettingsItem(
                        title = AppUtils.getLocalizedString(R.string.title_setting_item_subscription_ctrl),
                        onClick = SettingsMenuAction(this, 2)
                    )
                )
            }

            else -> {

            }
        }

        list.addAll(basicItems)

        //2.Accessibility
        val titleAcc = AppUtils.getLocalizedString(R.string.title_setting_item_accessibility_settings)
        list.add(SettingsTitleItem(titleAcc, 53))
        val appNameRef = StringRepository.currentLanguage()

        list.add(
            SettingsItem(
                title = AppUtils.getLocalizedString(R.string.language),
                onClick = SettingsMenuAction(this, 6),
                valueText = appNameRef.displayName,
            )
        )

        //3.Data rights
        val titleData = AppUtils.getLocalizedString(R.string.title_setting_item_data_rights)
        list.add(SettingsTitleItem(titleData, 53))

        val analytic =
            if (GdprManager.gdprConsent == true) {
                SettingsSwitchItem(
                    title = AppUtils.getLocalizedString(R.string.privacy_analytics_star),
                    switchOn = GdprManager.consentState == ConsentState.ACCEPTED,
                    switchListener = CounterHolder(0),
                )
            } else null

        analytic?.let { list.add(it) }

        val privacy = mutableListOf<Any>()

        privacy.add(
            SettingsItem(
                title = AppUtils.getLocalizedString(R.string.my_data),
                onClick = SettingsMenuAction(this, 7)
            )
        )

        privacy.add(
            SettingsItem(
                title = AppUtils.getLocalizedString(R.string.privacy_policy),
                onClick = SettingsMenuAction(this, 8)
            )
        )

        privacy.add(
            SettingsItem(
                title = AppUtils.getLocalizedString(R.string.manage_data),
                onClick = SettingsMenuAction(this, 9)
            )
        )

        list.addAll(privacy)

        // 4.Account Actions
        val titleAccount = AppUtils.getLocalizedString(R.string.title_setting_item_account)
        list.add(SettingsTitleItem(titleAccount, 53))
        val accounts = mutableListOf<SettingsAccountItem>()

        // A null or non-Login status counts as logged out, which gives a single login row instead
        // of the logout and delete rows.
        val hasToken =  AccountManager.loginStatus.value == LoginState.Login

        if (hasToken) {
            accounts.add(
                SettingsAccountItem(
                    title = AppUtils.getLocalizedString(R.string.logout),
                    onClick = SettingsMenuAction(this, 3)
                )
            )
            accounts.add(
                SettingsAccountItem(
                    title = AppUtils.getLocalizedString(R.string.delete_account),
                    onClick = SettingsMenuAction(this, 4)
                )
            )

        } else {
            accounts.add(
                SettingsAccountItem(
                    title = AppUtils.getLocalizedString(R.string.login_settings),
                    onClick = SettingsMenuAction(this, 5)
                )
            )
        }
        list.addAll(accounts)

        return list
    }

    /**
     * This can be called when nothing is showing: the cancel is null-safe, and clearing the field
     * lets the next showLoading start a fresh animator.
     */
    fun hideLoading() {
        binding.loadingBg.isVisible = false
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    fun showLoading() {
        // The early return stops a second call from starting a new animator and overwriting the
        // field, which would leave the first one spinning with no reference to cancel it.
        if (binding.loadingBg.isVisible) return
        binding.loadingBg.setOnClickListener {}
        binding.loadingBg.isVisible = true
        // One full turn takes 480 ms and repeats without end at a linear rate, about 2.1 turns per
        // second, until hideLoading cancels it.
        loadingAnimator = ObjectAnimator.ofFloat(binding.loadingView, "rotation", 0f, 360f).apply {
            duration = 480
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

}
