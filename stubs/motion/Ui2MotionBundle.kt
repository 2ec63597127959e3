// Stand-in for constraintlayout-core's TypedBundle (motion attributes by type id: ints, floats, strings), under the field names
// that app.app.beatmap.CursorUtil's parser sets.
package motion

/**
 * Stores attributes in parallel type and value arrays for ints, floats and strings, each counted
 * separately; when a pair is full, both arrays double.
 */
class MotionBundle {
    var intTypes = IntArray(10)
    var intValues = IntArray(10)
    var intCount = 0
    var floatTypes = IntArray(10)
    var floatValues = FloatArray(10)
    var floatCount = 0
    var stringTypes = IntArray(5)
    var stringValues = arrayOfNulls<String>(5)
    var stringCount = 0

    fun addInt(type: Int, value: Int) {
        if (intCount >= intTypes.size) { intTypes = intTypes.copyOf(intCount * 2); intValues = intValues.copyOf(intCount * 2) }
        intTypes[intCount] = type; intValues[intCount++] = value
    }

    fun addFloat(type: Int, value: Float) {
        if (floatCount >= floatTypes.size) { floatTypes = floatTypes.copyOf(floatCount * 2); floatValues = floatValues.copyOf(floatCount * 2) }
        floatTypes[floatCount] = type; floatValues[floatCount++] = value
    }

    fun addString(type: Int, value: String?) {
        if (stringCount >= stringTypes.size) { stringTypes = stringTypes.copyOf(stringCount * 2); stringValues = stringValues.copyOf(stringCount * 2) }
        stringTypes[stringCount] = type; stringValues[stringCount++] = value
    }
}
