/*
 * Backs an Int property on a PrefsHolder by its prefs under one key. Reads call getInt with the
 * key and defValue, and writes call putInt with the value first and the key second.
 */
package app.preferences

import kotlin.reflect.KProperty

class PreferenceDelegate {
    constructor(key:String, defValue:Int){
        this.key = key
        this.defValue = defValue
    }

    /**
     * Same fields as the public constructor, with the parameters in reverse order.
     */
    private constructor(defValue: Int, key: String){
        this.key = key
        this.defValue = defValue
    }

    private val key:String
    private val defValue:Int

    operator fun getValue(thisRef: PrefsHolder, property: KProperty<*>): Int {
        return thisRef.getPrefs().getInt(key,defValue)
    }

    operator fun setValue(thisRef: PrefsHolder, property: KProperty<*>, value: Int) {
        thisRef.getPrefs().putInt(value,this.key)
    }
}
