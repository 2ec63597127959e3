/*
 * Shows a date title with previous and next arrows, where offset counts periods away from the
 * current one. The mode is read once from the XML attribute: mode 0 shows a week range, mode 1
 * shows a month, and any other mode never sets the title. Each arrow changes offset by one,
 * reformats the title and then refreshes the arrow states. The next arrow is disabled whenever
 * offset is 0 or more, so the user cannot move past the current period.
 */
package life.enerjoy.justfit.module.profile.view

import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.DateTitleBinding
import java.util.Calendar
import life.enerjoy.justfit.R
import app.util10.DateUtils

class DateTitleView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_MODE = 0

        /** The class's stability marker, read by the arrows' click listener (DateTitleClickListener). */
        const val stable = 0
    }

    private val binding: DateTitleBinding = DateTitleBinding.bind(
        View.inflate(context, R.layout.view_date_title, this)
    )
    var onDateChange: ((offset: Int) -> Unit)? = null

    private var offset: Int = 0
    /**
     * Fixed at construction from badgeAttrs_mode and defaults to DEFAULT_MODE (0, weekly) when the
     * attribute is absent.
     */
    private val mode: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.badgeAttrs)
        mode = typedArray.getInt(R.styleable.badgeAttrs_mode, DEFAULT_MODE)
        // The TypedArray has to be recycled once mode has been read, which is why the value is
        // copied into the field first.
        typedArray.recycle()
        a_2.y(binding.ivPrev) {
            shiftDate(-1)
            updateArrowStates()
        }

        a_2.y(binding.ivNext) {
            shiftDate(1)
            updateArrowStates()
        }
        //初始化日期标题
        shiftDate(0)
        updateArrowStates()
    }

    fun updateArrowStates() {
        // For example, starting at offset 0 the next arrow is dimmed to 0.3 and made not
        // clickable; after one tap on previous, offset is -1 and the arrow is restored to full
        // opacity and made clickable.
        if (offset>=0) {
            binding?.ivNext?.alpha = 0.3f
            binding?.ivNext?.isClickable = false
        } else {
            binding?.ivNext?.alpha = 1.0f
            binding?.ivNext?.isClickable = true
        }
    }

    fun shiftDate(delta: Int) {
        offset += delta
        // In mode 1 with offset -2, the calendar is moved back two months from now and formatted
        // with MONTH_YEAR_PATTERN. In mode 0, the two entries returned by getWeekRange(offset) are
        // joined as "start - end".
        val title = when (mode) {
            0 -> {
                val range = DateUtils.getWeekRange(offset)
                String.format(
                    "%s - %s",
                    DateUtils.formatDate(DateUtils.MONTH_DAY_YEAR_PATTERN, range[0]),
                    DateUtils.formatDate(DateUtils.MONTH_DAY_YEAR_PATTERN, range[1])
                )
            }

            1 -> {
                val calendar = Calendar.getInstance().apply {
                    add(Calendar.MONTH, offset)
                }
                DateUtils.formatDate(DateUtils.MONTH_YEAR_PATTERN, calendar.time)
            }

            else -> null
        }
        if (title != null) {
            binding?.tvTitle?.text = title
        }
        // A delta of 0 only redraws the title, so the initial call made from init does not notify
        // onDateChange, while each arrow tap passes the new offset to it.
        if (delta != 0) {
            onDateChange?.invoke(offset)
        }
    }


}
