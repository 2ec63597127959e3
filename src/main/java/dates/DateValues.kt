package dates

import app.util10.DateUtils
import java.util.Date

/** The date as the yyyyMMdd integer that the weight tables key their rows by. */
fun Date.toDateValue(): Int = DateUtils.toDateInt(this)
