package wheel

/** The date wheel's selection listener (app.avatar.DateSelectedListener): the picked year, month index and day. */
interface WheelListener {
    fun onValues(value0: Int, value1: Int, value2: Int)
}
