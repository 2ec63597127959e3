package wheel

/** Listens to a WheelPicker's selection (WheelPicker.onSelectedListener); no caller reports one yet. */
interface OnWheelSelectedListener
