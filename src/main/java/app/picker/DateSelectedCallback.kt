package app.picker

import app.activities4.ActivitiesEditDetailDialog
import app.listeners.IntTripleListener
import app.ui2.StringResources
import app.util10.DateUtils
import app.util9.AppUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A date wheel's selection listener, chosen by [kind]. Kind 11 (ActivitiesEditDetailDialog's wheel): the picked day
 * becomes the dialog's selectedDate (a yyyyMMdd number, as the save path stores it) and its date text, written as the
 * dialog writes the stored date (today's word, else the month-day-year pattern in the app locale).
 */
class DateSelectedCallback(private val target: Any?, private val kind: Int) : IntTripleListener {
    override fun onValues(year: Int, month: Int, day: Int) {
        when (kind) {
            else -> {
                val dialog = target as ActivitiesEditDetailDialog
                dialog.selectedDate = year * 10000 + month * 100 + day
                val date = DateUtils.dateFromInt(dialog.selectedDate)
                dialog.binding?.dateText?.text = if (DateUtils.isSameDay(date, Date())) {
                    AppUtils.getLocalizedString(2131952280)
                } else {
                    SimpleDateFormat(DateUtils.MONTH_DAY_YEAR_PATTERN, StringResources.appLocale()).format(date)
                }
            }
        }
    }
}
