/*
 * Edits one profile attribute on a screen chosen from the fragment's arguments: getAttributeType
 * reads the attributeName argument, and renderAttribute dispatches to one of five composable
 * editors. Most editors read the draft value from a fragment-scoped OnboardingViewModel and the
 * loading flag from an activity-scoped AvatarViewModel, and they send edits back to the draft
 * model. Saving goes through ProfileSaveAction with the edited state and a numeric code. The
 * toolbar arrow, the name editor's save and system back all go through the back dispatcher
 * callback registered in onViewCreated.
 */
package life.enerjoy.justfit.module.profile

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import appcontext.AppContext
import app.db.query.DispatchFunction
import app.fragment.BindingFragment
import databinding.ProfileAttributeBinding
import nameeditor.NameEditor
import numberpicker.NumberPicker
import app.background.OnboardingViewModel
import pairpicker.PairValuePicker
import app.avatar.AvatarViewModel
import app.avatar.ProfileSaveAction
import androidx.compose.runtime.MutableState
import profile.ProfileAttributeType
import layout.g_2
import rangepicker.RangePicker
import app.units.BarStyle
import widget.OptionPicker
import app.ui2.StringResources
import java.util.Locale

class ProfileAttributeFragment : BindingFragment<ProfileAttributeBinding>(2131558489) {

    /**
     * Activity-scoped, so the instance is shared with other fragments of the activity; the JvmName
     * keeps the property getter from clashing on the JVM with the explicit getProfileViewModel
     * below.
     */
    @get:JvmName("profileViewModel")
    private val profileViewModel: AvatarViewModel by activityViewModels()
    /**
     * Fragment-scoped, so each fragment instance gets its own draft state, cleared when the
     * fragment is gone.
     */
    @get:JvmName("attributeViewModel")
    private val attributeViewModel: OnboardingViewModel by viewModels()

    fun getAttributeViewModel(): OnboardingViewModel = attributeViewModel
    fun getProfileViewModel(): AvatarViewModel = profileViewModel

    /**
     * Runs action only when the active network reports itself available. No active network, or an
     * exception thrown while querying the connectivity service, counts as offline and shows a
     * toast instead.
     */
    fun runIfNetworkAvailable(action: () -> Unit) {
        val connectivityManager = AppContext.get().getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = try {
            connectivityManager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val isNetworkAvailable = activeNetworkInfo?.isAvailable ?: false
        if (isNetworkAvailable) {
            action()
        } else {
            StringResources.showToast(AppContext.get(), 2131952220)
        }
    }

    /**
     * Name editor, working directly on the shared profile model; on save it presses back, which
     * reaches the callback registered in onViewCreated.
     */
    @Composable
    fun renderActionAttribute() {
        val modifier = g_2.n(Modifier)
        NameEditor(
            profileViewModel = getProfileViewModel(),
            modifier = modifier,
            onSave = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    /**
     * collectAsState recomposes this editor whenever the selected index or the loading flag emits.
     * Picking an option updates the draft model, and the save action receives the index state with
     * code 6.
     */
    @Composable
    fun renderOptionAttribute() {
        val optionIndex = getAttributeViewModel().optionIndex.collectAsState()
        val isLoading = getProfileViewModel().isLoading.collectAsState()
        val modifier = g_2.n(Modifier)
        val selectedIndex = optionIndex.value
        val loading = isLoading.value
        OptionPicker(
            modifier = modifier,
            selectedIndex = selectedIndex,
            isLoading = loading,
            style = BarStyle(),
            onSelect = { getAttributeViewModel().selectOption(it) },
            onSave = ProfileSaveAction(this, optionIndex as MutableState<Any?>, 6)
        )
    }

    /**
     * Range editor: value and unit changes are sent separately to the draft model, and the save
     * action receives the range state with code 1.
     */
    @Composable
    fun renderRangeAttribute() {
        val rangeValue = getAttributeViewModel().rangeValue.collectAsState()
        val isLoading = getProfileViewModel().isLoading.collectAsState()
        val modifier = g_2.n(Modifier)
        val value = rangeValue.value
        val style = BarStyle()
        val loading = isLoading.value
        RangePicker(
            modifier = modifier,
            isLoading = loading,
            value = value,
            style = style,
            onValueChange = { getAttributeViewModel().updateRangeValue(it) },
            onUnitChange = { getAttributeViewModel().updateRangeUnit(it) },
            onSave = ProfileSaveAction(this, rangeValue as MutableState<Any?>, 1)
        )
    }

    /**
     * Number editor: it reads both a value and a progress from the draft model, and the save
     * action receives the number state with code 7.
     */
    @Composable
    fun renderNumberAttribute() {
        val numberValue = getAttributeViewModel().numberValue.collectAsState()
        val numberProgress = getAttributeViewModel().numberProgress.collectAsState()
        val isLoading = getProfileViewModel().isLoading.collectAsState()
        val value = numberValue.value
        val progress = numberProgress.value
        val loading = isLoading.value
        NumberPicker(
            value = value,
            progress = progress,
            isLoading = loading,
            style = BarStyle(),
            onValueChange = { getAttributeViewModel().updateNumberValue(it) },
            onUnitChange = { getAttributeViewModel().updateNumberUnit(it) },
            onSave = ProfileSaveAction(this, numberValue as MutableState<Any?>, 7)
        )
    }

    /**
     * Pair editor: first, second and unit all come from a single valuePair state. The formatted
     * valuePairText is shown as the picker's content, and the save action uses code 0.
     */
    @Composable
    fun renderSegmentAttribute() {
        val valuePair = getAttributeViewModel().valuePair.collectAsState()
        val valuePairText = getAttributeViewModel().valuePairText.collectAsState()
        val isLoading = getProfileViewModel().isLoading.collectAsState().value
        PairValuePicker(
            isLoading = isLoading,
            first = valuePair.value.first,
            second = valuePair.value.second,
            unit = valuePair.value.unit,
            style = BarStyle(),
            onFirstChange = { getAttributeViewModel().updatePairFirst(it) },
            onSecondChange = { getAttributeViewModel().updatePairSecond(it) },
            onSave = ProfileSaveAction(this, valuePair as MutableState<Any?>, 0),
            content = {
                Text(text = valuePairText.value)
            }
        )
    }

    @Composable
    fun renderAttribute() {
        // Each attribute type, by its position in ProfileAttributeType, has its own editor.
        when (getAttributeType().ordinal) {
            0 -> {
                renderActionAttribute()
            }
            1 -> {
                renderOptionAttribute()
            }
            2 -> {
                renderRangeAttribute()
            }
            3 -> {
                renderNumberAttribute()
            }
            4 -> {
                renderSegmentAttribute()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Parses attributeName as an enum constant name. Missing arguments, a missing key, or a name
     * that matches no constant (for example a lowercase spelling) make valueOf throw, and the
     * catch falls back to Name. This is re-evaluated on every call, including every recomposition
     * of renderAttribute.
     */
    fun getAttributeType(): ProfileAttributeType {
        return try {
            val name = arguments?.getString("attributeName", "")
            ProfileAttributeType.valueOf(name!!)
        } catch (e: Exception) {
            ProfileAttributeType.Name
        }
    }

    override fun getName2(): String {
        return "ProfileAttribute"
    }

    override fun createBinding(view: View): ProfileAttributeBinding {
        return ProfileAttributeBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbarView.apply {
            // Locale.ROOT keeps the upper-casing independent of the device language, such as the
            // Turkish dotted i.
            titleText = getAttributeType().displayName.uppercase(Locale.ROOT)
        }

        binding!!.toolbarView.apply {
            // Routed through the dispatcher rather than popping directly, so the arrow takes the
            // same path as system back.
            setNavigationIconClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // The page's back (its arrow, its Save): after the sign-up page's name step on to the editor, else pop
        // (DispatchFunction 22).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { DispatchFunction(this@ProfileAttributeFragment, 22).invoke() }

        // The composition lives as long as the view tree lifecycle, and renderAttribute picks the
        // editor when it is first composed.
        binding!!.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                renderAttribute()
            }
        }
    }
}
