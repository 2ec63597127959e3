/*
 * Shows a form for logging one activity: the user picks a date on a wheel and types a number, and
 * the dialog saves a record whose calories are that number times the rate taken from the "info"
 * argument. onCreateView builds the binding that every later step reads, so it must run before
 * onViewCreated wires the listeners. The picker listener keeps currentDate up to date, the text
 * watcher shows a live calorie total, and tapping centerText validates the input and writes the
 * record. After saving it runs the pending delete callbacks, then closes itself and, through its
 * weak reference, the ActivitiesAddDialog list.
 */
package app.activities4

import life.enerjoy.justfit.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import app.activities.ActivitiesCustomInfo
import app.activities3.ActivitiesCaloriesHelper
import app.activities4.databinding.DialogActivitiesAddDetailBinding
import localdb.RemoteConfigManager2
import app.dialog.BaseDialogFragment
import app.database.DatabaseAccess
import app.main.ui.PremiumState
import com.bumptech.glide.c_2
import app.model.ActivitiesData
import app.review2.ReportSession
import app.tracking.DateValue
import app.ui2.StringResources
import app.util10.DateUtils
import app.widget.DateSelectedListener
import life.enerjoy.justfit.db.RoomActivities
import life.enerjoy.justfit.module.profile.picker.wheel.DateWheelLayout
import java.util.Date

class ActivitiesAddDetailDialog : BaseDialogFragment() {

    companion object {
        @JvmField
        val initialMode: Int = 0
    }

    /**
     * Set from the "info" argument in onViewCreated. If that argument is absent, it stays null and
     * the saved record falls back to empty names and sport id 0.
     */
    var selectedActivity: ActivitiesCustomInfo? = null
    var binding: DialogActivitiesAddDetailBinding? = null
    /**
     * Calories per unit of entered value, copied from info.calByMin. The default of 1 makes the
     * total equal the entered value when no argument is given.
     */
    var unitValue = 1
    /**
     * Date of the record as the integer from DateUtils.toDateInt. It starts at today and only
     * changes when the picker reports a selection, so an untouched picker saves today.
     */
    var currentDate = DateUtils.toDateInt(Date())

    override fun getTheme(): Int {
        return R.style.NoFullScreenDialogTheme
    }

    override fun getWindowAnimations(): Int {
        return R.style.NoAnimation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val _view = inflater.inflate(R.layout.dialog_activities_add_detail, container, false)
        // _viewId always holds the id of the last lookup, so if any view is missing, the code
        // after the nesting can name that exact view in its error.
        var _viewId = R.id.center_text
        val centerText = _view.findViewById<TextView>(_viewId)
        if (centerText != null) {
            _viewId = R.id.center_text_bg
            val centerTextBg = _view.findViewById<View>(_viewId)
            if (centerTextBg != null) {
                _viewId = R.id.bottom_bg_guideline
                val bottomBgGuideline = _view.findViewById<View>(_viewId)
                if (bottomBgGuideline != null) {
                    _viewId = R.id.done_button
                    val doneButton = _view.findViewById<View>(_viewId)
                    if (doneButton != null) {
                        _viewId = R.id.light_line
                        val lightLine = _view.findViewById<View>(_viewId)
                        if (lightLine != null) {
                            _viewId = R.id.center_start_timestamp_picker
                            val centerStartTimestampPicker = _view.findViewById<DateWheelLayout>(_viewId)
                            if (centerStartTimestampPicker != null) {
                                _viewId = R.id.value_input
                                val valueInput = _view.findViewById<EditText>(_viewId)
                                if (valueInput != null) {
                                    _viewId = R.id.hh_text
                                    // hh_text, mm_text2 and unit_text are only checked for
                                    // presence here and are not passed into the binding.
                                    if (_view.findViewById<TextView>(_viewId) != null) {
                                        _viewId = R.id.mm_text
                                        val mmText = _view.findViewById<TextView>(_viewId)
                                        if (mmText != null) {
                                            _viewId = R.id.mm_text2
                                            if (_view.findViewById<TextView>(_viewId) != null) {
                                                _viewId = R.id.unit_text
                                                if (_view.findViewById<TextView>(_viewId) != null) {
                                                    _viewId = R.id.title_text
                                                    val titleText = _view.findViewById<TextView>(_viewId)
                                                    if (titleText != null) {
                                                        val dialogBinding =
                                                            DialogActivitiesAddDetailBinding(
                                                                _view as ConstraintLayout,
                                                                centerText,
                                                                centerTextBg,
                                                                bottomBgGuideline,
                                                                doneButton,
                                                                lightLine,
                                                                centerStartTimestampPicker,
                                                                valueInput,
                                                                mmText,
                                                                titleText,
                                                            )
                                                        binding = dialogBinding

                                                        return _view
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById returned null. getResourceName turns the failing id
        // into a readable "package:type/name" for the exception message.
        val missingId = _view.resources.getResourceName(_viewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the done button and the background close the dialog without saving anything.
        binding?.doneButton?.setOnClickListener { dismiss() }
        binding?.centerTextBg?.setOnClickListener { dismiss() }
        binding?.centerStartTimestampPicker?.run {
            setDateMode(0)
            // The wheel is limited to the span between DateValue's start and end dates and opens
            // on the end date.
            setRange(DateValue.getStartDate(), DateValue.getEndDate(), null)
            setDefaultValue(DateValue.getEndDate())
            setResetWhenLinkage(false)
            setOnDateSelectedListener(DateSelectedListener { date ->
                val dateTime = DateUtils.fromDateString(date, DateUtils.MONTH_DAY_YEAR_PATTERN)
                currentDate = DateUtils.toDateInt(dateTime)
            })
        }

        (arguments?.getSerializable("info") as? ActivitiesCustomInfo)?.let { info ->
            binding?.titleText?.text = StringResources.getSportName(info.getSportKey(), info.name)
            // The rate is read only when "info" is a serializable ActivitiesCustomInfo. With a
            // missing or wrong-typed argument, unitValue stays 1 and selectedActivity stays null.
            unitValue = info.calByMin
            selectedActivity = info
        }
        // ADJUST_NOTHING stops the window from resizing or panning when the keyboard opens over
        // the input.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        if (dialog?.context != null) {
            // Created only while the dialog has a context, and tied to the view lifecycle owner.
            ReportSession(requireActivity(), viewLifecycleOwner) {}
        }
        binding?.lightLine?.setOnClickListener {
            // Tapping the line clears focus from the input and hides the keyboard through
            // InputMethodManager.
            binding?.valueInput?.clearFocus()
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding?.valueInput?.windowToken, 0)
        }
        binding?.centerText?.setOnClickListener {
            val valueText = binding?.valueInput?.text.toString()
            // An empty field shows the same toast as a zero value, and the handler returns before
            // anything is written.
            if (valueText.isEmpty()) {
                StringResources.showToast(R.string.ds10046079, this)
                return@setOnClickListener
            }
            // Text that is not a number, or that is too large for an Int, parses to null and so
            // becomes 0, which is then rejected. For example, "abc" and "99999999999" both end at
            // the toast. Any other integer passes.
            val value = valueText.toIntOrNull() ?: 0
            if (value == 0) {
                StringResources.showToast(R.string.ds10046079, this)
                return@setOnClickListener
            }
            val timestamp = currentDate
            // Total calories are the entered value times the rate. For example, 30 at a rate of 8
            // gives 240, the same number the live preview shows.
            val calories = value * unitValue
            val grayImage = selectedActivity?.grayImageName ?: ""
            val iconImage = selectedActivity?.imageName ?: ""
            // This local copy shadows the field, so the record uses the rate read at the time of
            // the tap.
            val unitValue = unitValue
            val name = selectedActivity?.name ?: ""
            val sportId = selectedActivity?.id ?: 0
            val db = ActivitiesData(
                0,
                sportId,
                timestamp,
                value,
                calories,
                unitValue,
                name,
                iconImage,
                grayImage,
            )
            // For VIP users the record goes through DatabaseAccess.insertActivity, wrapped by
            // c_2.F. Everyone else gets a Room entity with the same values, inserted through the
            // DAO from RemoteConfigManager2.
            if (PremiumState.isVip()) {
                DatabaseAccess.insertActivity(c_2.F(db))
            } else {
                val repo = RemoteConfigManager2.getInstance().activitiesDao
                repo.insert(
                    RoomActivities(timestamp, value, calories, grayImage, iconImage, unitValue, name, sportId, 0)
                )
            }
            // Each queued callback in pendingDeletes runs only after the insert call has returned.
            ActivitiesCaloriesHelper.pendingDeletes.forEach { (it as () -> Unit).invoke() }
            dismiss()
            // Also closes the list dialog if its weak reference still points to a live instance.
            // If not, the safe calls do nothing.
            ActivitiesAddDialog.instance?.get()?.dismiss()
        }
        binding?.valueInput?.doAfterTextChanged {
            // Live preview: unparseable or empty text counts as 0. For example, "15" at a rate of
            // 6 shows "90".
            val value = it?.toString()?.toIntOrNull() ?: 0
            binding?.mmText?.text = (unitValue * value).toString()
        }
    }

    override fun getName2(): String {
        return "ActivitiesAddDetailDialog"
    }

}
