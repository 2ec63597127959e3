/*
 * Formats chart axis values in one of two modes fixed by the constructor. Mode 0 uses the value's
 * integer part as an index into a list of labels. Mode 1 prints the number with digit grouping and
 * a set count of decimals. The formatter field holds either the list or a DecimalFormat, and
 * getFormattedValue casts it according to mode.
 */
package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat
import java.util.ArrayList

class AxisValueFormatter : ValueFormatter {
    val mode: Int
    var formatter: Any? = null

    constructor(decimalPlaces: Int) {
        this.mode = 1
        val stringBuffer = StringBuffer()
        val iFormat = decimalPlaces
        for (i in 0 until iFormat) {
            if (i == 0) {
                stringBuffer.append(".")
            }
            stringBuffer.append("0")
        }
        // For example, decimalPlaces 2 builds the pattern "###,###,###,##0.00", while 0 or a
        // negative count adds no decimal point at all.
        this.formatter = DecimalFormat("###,###,###,##0" + stringBuffer.toString())
    }

    constructor(values: ArrayList<String>) {
        this.mode = 0
        this.formatter = values
    }

    override fun getFormattedValue(value: Float): String {
        when (this.mode) {
            0 -> {
                val index = value.toInt()
                val it = this.formatter as ArrayList<String>
                // A value at or past the end of the list, or an empty list, falls back to the
                // value rounded to no decimals.
                return if (it.isNotEmpty() && it.size > index) it.get(index) else String.format("%.0f", value)
            }
            else -> return (this.formatter as DecimalFormat).format(value.toDouble())
        }
    }

    fun setDecimalPlaces(decimalPlaces: Int) {
        val stringBuffer = StringBuffer()
        val iFormat = decimalPlaces
        for (i in 0 until iFormat) {
            if (i == 0) {
                stringBuffer.append(".")
            }
            stringBuffer.append("0")
        }
        this.formatter = DecimalFormat("###,###,###,##0" + stringBuffer.toString())
    }
}
