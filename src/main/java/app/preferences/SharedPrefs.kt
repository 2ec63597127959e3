package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.dispatch6.ContextProvider

class SharedPrefs(private val prefsName:String) {
    /**
     * init forces this, so ContextProvider.context must be set before construction.
     */
    private val preferences: Lazy<SharedPreferences> = lazy {
        ContextProvider.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }
    val listeners = ArrayList<PrefsChangeListener>()

    init {
        // Every instance registers its own listener when constructed.
        getPreferences().registerOnSharedPreferenceChangeListener(PrefsChangeListener(this))
    }

    fun clearAll(){
        // apply() changes memory at once and writes to disk asynchronously.
        getPreferences().edit().clear().apply()
    }

    fun contains(key: String):Boolean{
        return getPreferences().contains(key)
    }

    fun getBoolean(key:String, default:Boolean): Boolean{
        return getPreferences().getBoolean(key,default)
    }

    fun getInt(key:String, default:Int): Int{
        return getPreferences().getInt(key,default)
    }

    fun getLong(key:String, default:Long): Long{
        return getPreferences().getLong(key,default)
    }

    fun getPreferences(): SharedPreferences {
        return preferences.value
    }

    fun getString(key:String, default:String?): String?{
        // An absent key yields default; the result is null only when default is null.
        return getPreferences().getString(key,default) ?: default
    }

    fun putBoolean(key:String, value:Boolean){
        getPreferences().edit().putBoolean(key,value).apply()
    }

    /**
     * Value comes before key here and in putInt, unlike the other putters.
     */
    fun putFloat(value:Float, key:String){
        getPreferences().edit().putFloat(key,value).apply()
    }

    fun putInt(value:Int, key:String){
        getPreferences().edit().putInt(key,value).apply()
    }

    fun putLong(key:String, value:Long){
        getPreferences().edit().putLong(key,value).apply()
    }

    /**
     * A null value removes the key.
     */
    fun putString(key:String, value:String?){
        getPreferences().edit().putString(key,value).apply()
    }

    companion object{
        @JvmField
        val instances = HashMap<String, SharedPrefs>()
    }

    fun remove(key: String){
        getPreferences().edit().remove(key).apply()
    }

}
