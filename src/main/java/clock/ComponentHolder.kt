package clock

/** Registered with the SDK's clock: takes the value replacements (old value to new value) that it hands on. */
interface ComponentHolder {
    fun replaceValues(values: HashMap<String, String>)
}
