package app.activities4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding.ActivitiesEditDetailBinding
import app.dialog.BaseDialogFragment
import app.model.ActivitiesData
import app.picker.DateSelectedCallback
import app.review2.ReportSession
import app.screens.MultiLambda
import app.tracking.DateValue
import app.ui2.StringResources
import app.util10.DateUtils
import app.util9.AppUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Dialog fragment for editing one stored activity record passed in its arguments. onCreateView
 * inflates the binding. onViewCreated reads the record under "KEY_ROOM_ACTIVITIES", fills the
 * name, amount, date text and date wheel, and keeps the record, its rate and its date in public
 * fields. It wires each button to an ActivitiesEditDetailClickListener with an action code, and
 * that listener reads those fields when saving or deleting. The fields therefore hold their
 * defaults until onViewCreated finds a record.
 */
class ActivitiesEditDetailDialog : BaseDialogFragment() {
    /**
     * Set in onCreateView and null before that.
     */
    var binding: ActivitiesEditDetailBinding? = null
    var selectedDate: Int = DateUtils.toDateInt(Date())

    /**
     * Rate the listener multiplies by the typed amount. It stays 1 when no record is passed.
     */
    var unitValue: Int = 1

    /**
     * Stays null when the arguments hold no ActivitiesData. In that case save writes with id 0,
     * and delete only dismisses.
     */
    var roomActivities: ActivitiesData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding1 = ActivitiesEditDetailBinding.inflate(inflater, container, false)
        this.binding = binding1
        return binding1.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        binding?.closeButton?.setOnClickListener(ActivitiesEditDetailClickListener(this, CLOSE_ACTION))
        binding?.cancelButton?.setOnClickListener(ActivitiesEditDetailClickListener(this, 1))
        binding?.dateWheel?.apply {
            setDateMode(0)
            setRange(DateValue.minDate(), DateValue.maxDate(), null)
            setDefaultValue(DateValue.maxDate())
            setResetWhenLinkage(false)
            setOnDateSelectedListener(DateSelectedCallback(this@ActivitiesEditDetailDialog, 11))
        }
        arguments?.let { bundle ->
            (bundle.getSerializable("KEY_ROOM_ACTIVITIES") as? ActivitiesData)?.let { roomActivities ->
                val modifyDate = roomActivities.date
                binding?.nameText?.text =
                    StringResources.activityName(roomActivities.activityKey, roomActivities.name)
                // The amount field starts from the record's duration, not from its calorie value.
                binding?.amountEdit?.setText(roomActivities.duration.toString())
                unitValue = roomActivities.calPerMin
                this.roomActivities = roomActivities

                val date = DateUtils.dateFromInt(modifyDate)
                this.selectedDate = modifyDate
                var dateStr = ""
                // Today's date shows a localized word instead of a formatted date.
                if (DateUtils.isSameDay(date, Date())) {
                    dateStr = AppUtils.getLocalizedString(2131952280)
                } else {
                    dateStr = SimpleDateFormat(
                        DateUtils.MONTH_DAY_YEAR_PATTERN,
                        StringResources.appLocale()
                    ).format(date)
                }
                binding?.dateText?.text = dateStr
                binding?.dateWheel?.let {
                    // Unpacks YYYYMMDD: dividing by 10000 leaves the year, the hundreds modulo 100
                    // give the month, and the last two digits give the day.
                    val year = selectedDate / 10000
                    val month = selectedDate / 100 % 100
                    val day = selectedDate % 100
                    val dateValue = DateValue()
                    dateValue.year = year
                    dateValue.month = month
                    dateValue.day = day
                    it.setDefaultValue(dateValue)
                }
            }
        }
        // Keeps the window from resizing or panning when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // requireActivity would throw if the dialog or its context were missing, so ReportSession
        // is only created when both exist.
        if (dialog != null && dialog?.context != null) {
            ReportSession(requireActivity(), viewLifecycleOwner, MultiLambda(this, 14))
        }
        // Tapping outside the field hides the keyboard (code 2).
        binding?.keyboardDismissArea?.setOnClickListener(ActivitiesEditDetailClickListener(this, 2))
        binding?.saveButton?.setOnClickListener(ActivitiesEditDetailClickListener(this, 3))
        binding?.amountEdit?.addTextChangedListener(ContinuationForPostBody(this, 1))
        // Code 4 has no case of its own in the listener, so it takes the listener's fallback
        // branch that queries the stored record's id.
        binding?.deleteButton?.setOnClickListener(ActivitiesEditDetailClickListener(this, 4))
    }

    override fun getName2(): String {
        return "ActivitiesEditDetailDialog"
    }

    override fun getTheme(): Int {
        return 2132017480
    }

    override fun getWindowAnimations(): Int {
        return 2132017439
    }

    companion object {
        const val CLOSE_ACTION: Int = 0
    }
}
