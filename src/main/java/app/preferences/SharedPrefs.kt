/*
 * Wraps one SharedPreferences file for typed reads and writes, with one cached instance per file
 * name handed out by the companion's get and its aliases. Construction opens the file and
 * registers a PrefsChangeListener that is given this instance. Every write is a single-key edit
 * committed with apply. The suffixed methods forward to the plain ones, except getFloat2, which
 * has no plain counterpart.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.mainthread.MainThreadHelper

class SharedPrefs(private val prefsName:String) {
    /**
     * init forces this, so MainThreadHelper.context must be set before construction.
     */
    private val preferences: Lazy<SharedPreferences> = lazy {
        MainThreadHelper.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }
    @JvmField
    val listeners = ArrayList<PrefsChangeListener>()

    /** The file is always opened in Context.MODE_PRIVATE, the one mode that callers pass. */
    constructor(prefsName: String, mode: Int) : this(prefsName)

    init {
        // Registering here forces the lazy preferences, so the file is opened at construction, not
        // on first read.
        getPreferences().registerOnSharedPreferenceChangeListener(PrefsChangeListener(this))
    }

    fun clearAll(){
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
        // A null from the store falls back to default; with a null default the result can still be
        // null.
        return getPreferences().getString(key,default) ?: default
    }

    fun putBoolean(key:String, value:Boolean){
        // apply updates memory at once and writes to disk in the background, returning no success
        // result.
        getPreferences().edit().putBoolean(key,value).apply()
    }

    fun putFloat(value:Float, key:String){
        getPreferences().edit().putFloat(key,value).apply()
    }

    /**
     * putInt and putFloat take the value before the key, unlike the other putters.
     */
    fun putInt(value:Int, key:String){
        getPreferences().edit().putInt(key,value).apply()
    }

    fun putLong(key:String, value:Long){
        getPreferences().edit().putLong(key,value).apply()
    }

    fun putString(key:String, value:String?){
        // In SharedPreferences, putting a null string acts as removing the key.
        getPreferences().edit().putString(key,value).apply()
    }

    // The same getters and putters under the names that some callers use.
    fun contains2(key: String): Boolean = contains(key)
    fun getBoolean2(key: String, default: Boolean): Boolean = getBoolean(key, default)
    fun getInt2(key: String, default: Int): Int = getInt(key, default)
    fun getLong2(key: String, default: Long): Long = getLong(key, default)
    fun getFloat2(key: String, default: Float): Float = getPreferences().getFloat(key, default)
    fun getString2(key: String, default: String?): String? = getString(key, default)
    fun putBoolean2(key: String, value: Boolean) = putBoolean(key, value)
    fun putInt2(value: Int, key: String) = putInt(value, key)
    fun putLong2(key: String, value: Long) = putLong(key, value)
    fun putFloat2(value: Float, key: String) = putFloat(value, key)
    fun putString2(key: String, value: String?) = putString(key, value)
    fun remove2(key: String) = remove(key)

    companion object{
        @JvmField
        val instances = HashMap<String, SharedPrefs>()

        @JvmField
        val cache = instances

        /**
         * One instance per prefs file name, made on first use.
         */
        @JvmStatic
        operator fun get(name: String): SharedPrefs = synchronized(instances) {
            // Locking on the map means concurrent first calls for one name build a single
            // instance. Calling the constructor directly skips the map and registers another
            // listener on the same file.
            instances.getOrPut(name) { SharedPrefs(name) }
        }

        @JvmStatic
        fun of(name: String): SharedPrefs = get(name)

        @JvmStatic
        fun open(name: String): SharedPrefs = get(name)

        @JvmStatic
        fun named(name: String): SharedPrefs = get(name)

        @JvmStatic
        fun forName(name: String): SharedPrefs = get(name)

        @JvmStatic
        fun getInstance(name: String): SharedPrefs = get(name)

        @JvmStatic
        fun getPrefs(name: String): SharedPrefs = get(name)
    }

    fun remove(key: String){
        getPreferences().edit().remove(key).apply()
    }

}
