/*
 * Adapts one untyped holder object to many unrelated callbacks: pointer-change merging, JSON file
 * loading, frame-metrics unregistering, menu presenter callbacks, image-cache storing, Gson
 * conversion of mixed Gson, org.json and Kotlin values, Parcel writing of text units and
 * audio-sink error reporting. Each method that uses holder first casts it to the one type it
 * needs. An instance therefore serves only the methods that match the object it was built with,
 * and the Int constructor picks that object by code. The Gson conversion methods call each other
 * recursively and share holder as the set of objects currently being converted.
 */
package app.workout.review

import actionmenu.ActionPresenter
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Handler
import android.os.Parcel
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.G0
import androidx.appcompat.widget.a
import androidx.appcompat.widget.isOverflowShowing
import androidx.appcompat.widget.t0
import app.deeplink.JsonConverterFunction
import app.holder.ResourceHolder
import app.lambda.SwitchButton
import app.lambda.SwitchListener
import app.util3.SharedUtils
import app.util7.Anchor
import com.google.gson.a
import com.google.gson.q
import audio.AudioEventTask
import audio.AudioRenderer
import cache.Icon
import collection.LongKeyMap
import dispatch.FeedbackAnalytics
import fileutil.StreamUtils
import i18n.LanguageConfig
import imagecache.MemoryCache
import kotlin.jvm.functions.Function0
import locale.Language
import medialog.MediaLog
import menuhost.PrepareMenuProvider
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerState
import popupmenu.MenuModel
import popupmenu.ModelCallback
import popupmenu.PresenterCallback
import popupmenu.SubMenuModel
import prefs.WorkoutPreferences
import sdk.ContextHelper
import textunit.TextSize
import textunit.TextSizeType
import tracing.FrameMetricsTracker
import ui.AutofillViewId
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.IdentityHashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import androidx.compose.ui.input.pointer.PointerInputChange
import android.view.Window
import javax.inject.Provider

class ValueHolder(var holder: Any?) :
    SwitchListener,
    MemoryCache,
    Provider<Any>,
    PresenterCallback,
    ModelCallback,
    LanguageConfig {

    /**
     * Leaves holder null, so only the methods that never read holder can be used, such as the
     * fixed-text methods, trimMemory and lookup.
     */
    constructor() : this(null)

    /**
     * Chooses holder by code: 7 gives an empty LongKeyMap for mergeTrackStates, 11 gives the
     * visited set for JSON conversion, 5 gives private-mode shared preferences, 6 gives a
     * concurrent map with initial capacity 16, 18 gives English for language(), and any other code
     * gives a FrameMetricsTracker.
     */
    constructor(i: Int) : this(
        when (i) {
            7 -> LongKeyMap(null)
            // The set is backed by an IdentityHashMap, so it tracks instances by reference. The
            // same collection met again while it is still being converted is caught, while two
            // separate but equal collections are both converted.
            11 -> Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            5 -> {
                val sharedPreferences: SharedPreferences =
                    ContextHelper.applicationContext().getSharedPreferences(
                        "com.facebook.AuthenticationTokenManager.SharedPreferences",
                        0
                    )
                sharedPreferences
            }
            6 -> ConcurrentHashMap<Any?, Any?>(16)
            18 -> Language.English
            else -> FrameMetricsTracker(5)
        }
    )

    /**
     * Pairs each pointer in the event with its previous state, which is looked up by id in the
     * LongKeyMap held in holder. It returns the resulting changes, keyed by pointer id, together
     * with the event. A pointer not seen before uses its own current uptime and position as the
     * previous values, with previousDown false. A known pointer uses the stored uptime, the stored
     * down flag and the stored screen position.
     */
    fun mergeTrackStates(
        event: FeedbackAnalytics,
        positionSource: AutofillViewId
    ): ResourceHolder {
        val previousStates = holder as LongKeyMap
        val pointers = event.pointers as List<PointerEventData>
        val changes = LongKeyMap(pointers.size)
        for (pointer in pointers)
        {
            val id = pointer.id
            val previous: PointerState? = previousStates.get(id) as PointerState?
            val previousUptime = if (previous == null) {
                pointer.uptime
            } else {
                previous.uptime
            }
            var previousDown = false
            val previousPosition: Long = if (previous == null) {
                pointer.position
            } else {
                previousDown = previous.down
                // The stored position is in screen coordinates, so positionSource converts it into
                // the same local coordinates as the current position.
                positionSource.screenToLocal(previous.positionOnScreen)
            }

            val changeId = pointer.id
            changes.put(
                PointerChange(
                    changeId,
                    pointer.uptime,
                    pointer.position,
                    pointer.down,
                    pointer.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    pointer.type,
                    pointer.historical,
                    pointer.scrollDelta,
                    pointer.originalEventPosition
                ), changeId
            )

            // only pointers that are still down are remembered for the next event
            if (pointer.down) {
                previousStates.put(
                    PointerState(pointer.uptime, pointer.positionOnScreen, pointer.down),
                    id
                )
            } else {
                // Forgetting a released pointer means that if the same id goes down again, it
                // starts over as a new pointer with previousDown false.
                previousStates.remove(id)
            }
        }
        return ResourceHolder(changes, event)
    }

    /**
     * Reads the whole File held in holder and parses it as one JSON object. It returns null when
     * the file does not exist, or when reading or parsing fails. The stream is passed to
     * closeQuietly in the finally block on every path, including when it was never opened and is
     * still null.
     */
    fun loadJsonFile(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", 3)
        var fileInputStream: FileInputStream? = null
        var obj: JSONObject? = null
        try {
            val file = holder as File
            if (file.exists()) {
                fileInputStream = FileInputStream(file)
                val jsonObject = JSONObject(StreamUtils.readFully(fileInputStream))
                obj = jsonObject
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2)
                obj = null
            }
        } catch (e: Exception) {
            // The cast of holder sits inside the try, so a holder that is not a File also ends
            // here and yields null instead of throwing.
            obj = null
        } finally {
            StreamUtils.closeQuietly(fileInputStream)
        }
        return obj
    }

    /**
     * Removes at most one entry, the first WeakReference whose referent is this exact activity by
     * identity. The tracker's frame-metrics listener is then removed from the activity's window
     * even when no entry matched.
     */
    fun unregisterFrameListener(activity: Activity) {
        val tracker = holder as FrameMetricsTracker
        val listIterator = (tracker.activities as ArrayList<Any?>).iterator()
        while (listIterator.hasNext()) {
            val next = listIterator.next()
            if ((next as WeakReference<*>).get() === activity) {
                listIterator.remove()
                break
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener(tracker.listener as Window.OnFrameMetricsAvailableListener)
    }

    /**
     * A closing submenu also closes the root menu of its parent without passing the close on
     * further. The event is then forwarded to the presenter's callback, if one is set.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (holder as ActionPresenter).callback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * headerText, titleText, messageText, confirmText, cancelText and footerText each return an
     * empty string, and both URL methods return the same fixed address.
     */
    override fun headerText(): String = ""

    override fun primaryUrl(): String = "https://www.google.com/"

    /**
     * Returns null for every key, so reads through this cache always miss.
     */
    override fun lookup(key: coil.memory.MemoryCache.Key): coil.memory.MemoryCache.Value? = null

    override fun titleText(): String = ""

    override fun messageText(): String = ""

    /**
     * holder must be a Provider whose value is a Context; a null package name is turned into a
     * NullPointerException.
     */
    override fun get(): Any = ((holder as Provider<*>).get() as Context).getPackageName() ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /**
     * Returns false for the presenter's own top-level menu. Any other menu is cast to
     * SubMenuModel, which throws if it is a different type, and then offered to the presenter's
     * callback. The result is false when no callback is set.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter = holder as ActionPresenter
        return if (menu === presenter.menu) {
            false
        } else {
            val subMenu = menu as SubMenuModel
            val item = subMenu.item
            val callback = presenter.callback
            return callback?.onOpenSubMenu(menu) ?: false
        }
    }

    override fun confirmText(): String = ""

    /**
     * Casts holder to Toolbar, which throws for any other holder, and always reports the item as
     * not handled.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        holder as Toolbar
        return false
    }

    /**
     * The bitmap's size, measured by SharedUtils.getBitmapSize, is passed to the Icon cache
     * together with the key, the bitmap and the extras map.
     */
    override fun store(key: coil.memory.MemoryCache.Key, bitmap: Bitmap, map: Map<*, *>) {
        (holder as Icon).store(
            key,
            bitmap,
            map,
            SharedUtils.getBitmapSize(bitmap)
        )
    }

    override fun cancelText(): String = ""

    override fun footerText(): String = ""

    /**
     * Does nothing while t0 reports its overflow as showing. When t0 is absent or not showing,
     * onPrepareMenu is called on the owner of each provider in toolbar.G0.c.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = holder as Toolbar
        val menuView = toolbar.a
        if (menuView.t0?.isOverflowShowing() == true) { return }
        for (entry in toolbar.G0.c) {
            (entry as PrepareMenuProvider).owner.onPrepareMenu()
        }
    }

    /**
     * Works only when holder is a Language, as it is after the constructor with code 18;
     * supportedLanguages lists English alone.
     */
    override fun language(): Language = holder as Language

    override fun secondaryUrl(): String = "https://www.google.com/"

    override fun supportedLanguages(): List<Language> = listOf(Language.English)

    /**
     * Converts each element with toJsonElement. The first element that cannot be converted makes
     * the whole result null, so a partial array is never returned. For example, [1, "a", Object()]
     * returns null because a plain Object matches no case.
     */
    fun toJsonArray(iterable: Iterable<*>) : com.google.gson.JsonArray?
    {
        val jsonArray = com.google.gson.JsonArray() ;
        for (obj in iterable)
        {
            val element = toJsonElement(obj) ;
            if (element == null)
            {
                return null ;
            }
            jsonArray.a.add(element);
        }
        return jsonArray;
    }

    /**
     * The new state is saved to WorkoutPreferences first and then pushed into the view model's
     * switchState.
     */
    override fun onCheckedChanged(checked: Boolean, button: SwitchButton) {
        val viewModel = (holder as WorkoutMusicFragment2).viewModel
        WorkoutPreferences.switchEnabled = checked
        viewModel.switchState.update(checked)
    }

    // returns null instead of recursing into an object that is already being converted
    fun guardRecursion(obj: Any?, function: Function0<com.google.gson.JsonElement?>): com.google.gson.JsonElement? {
        // The object is removed again in finally, even when the conversion throws. So only reentry
        // along the current path is refused. A list holding the same map twice converts that map
        // twice, while a map that contains itself yields null.
        val visited = holder as MutableSet<Any?>
        if (visited.add(obj)) {
            return try {
                function.invoke()
            } finally {
                visited.remove(obj)
            }
        }
        return null
    }

    /**
     * Converts any supported value to a Gson element. Kotlin null, JsonNull and org.json NULL all
     * become JsonNull. Gson objects, maps, org.json objects and org.json arrays go through
     * guardRecursion with a JsonConverterFunction. Gson arrays, other iterables and object arrays
     * use the same visited set inline. Primitive values are wrapped. Any other type returns null,
     * and that null makes every enclosing array or object conversion return null too.
     */
    fun toJsonElement(obj: Any?): com.google.gson.JsonElement? {
        val mutableSet = holder as MutableSet<Any?>
        val jsonNull = com.google.gson.JsonNull.INSTANCE
        if (obj != null && obj != jsonNull && obj != JSONObject.NULL) {
            if (obj is com.google.gson.JsonObject) {
                return this.guardRecursion(obj, JsonConverterFunction(this, obj, 0))
            }
            // A Gson JsonArray would also match the Iterable branch below; both branches take the
            // same path through toJsonArray.
            if (obj is com.google.gson.JsonArray) {
                var returnItem: com.google.gson.JsonArray? = null
                // Repeats guardRecursion's pattern inline: an array already in the visited set
                // yields null, and the finally block removes it so that sibling references still
                // convert.
                if (mutableSet.add(obj)) {
                    try {
                        returnItem = this.toJsonArray(obj as Iterable<*>)
                    } finally {
                        val mutableSetAlias = mutableSet
                        mutableSetAlias.remove(obj)
                    }
                }
                return returnItem
            }
            if (obj is com.google.gson.JsonPrimitive) {
                // An existing JsonPrimitive is returned as the same instance, not wrapped again.
                return obj
            }
            if (obj is Map<*, *>) {
                return this.guardRecursion(obj, JsonConverterFunction(obj, this))
            }
            if (obj is JSONObject) {
                return this.guardRecursion(obj, JsonConverterFunction(this, obj, 2))
            }
            if (obj is JSONArray) {
                return this.guardRecursion(obj, JsonConverterFunction(this, obj, 3))
            }
            if (obj is Iterable<*>) {
                var returnItem: com.google.gson.JsonArray? = null
                if (mutableSet.add(obj)) {
                    try {
                        returnItem = this.toJsonArray(obj as Iterable<*>)
                    } finally {
                        val mutableSetAlias = mutableSet
                        mutableSetAlias.remove(obj)
                    }
                }
                return returnItem
            }
            // Primitive arrays such as IntArray are not Array<*>. They match no branch and fall
            // through to null.
            if (obj is Array<*>) {
                var returnItem: com.google.gson.JsonArray? = null
                if (mutableSet.add(obj)) {
                    try {
                        returnItem = this.toJsonArray((obj as Array<Any?>).asIterable())
                    } finally {
                        val mutableSetAlias = mutableSet
                        mutableSetAlias.remove(obj)
                    }
                }
                return returnItem
            }
            if (obj is String) {
                return com.google.gson.JsonPrimitive(obj as String?)
            }
            // A String is already handled above, so this branch covers other CharSequence types,
            // such as StringBuilder, by converting them to their text.
            if (obj is CharSequence) {
                return com.google.gson.JsonPrimitive(obj.toString())
            }
            if (obj is Char) {
                return com.google.gson.JsonPrimitive(obj as Char?)
            }
            if (obj is Number) {
                return com.google.gson.JsonPrimitive(obj as Number?)
            }
            return if (obj is Boolean) {
                com.google.gson.JsonPrimitive(obj as Boolean?)
            } else null
        }
        return jsonNull
    }

    /**
     * writeByte2 and writeFloat2 need holder to be a Parcel and append to it at its current
     * position.
     */
    fun writeByte2(b: Byte) {
        (this.holder as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (this.holder as Parcel).writeFloat(f)
    }

    // writes the unit type as a single byte code, followed by the value unless the type is 0
    fun writeTextUnit(textUnit: Long) {
        // For example, a raw type equal to 4294967296 writes code 1 followed by the value's float,
        // 8589934592 writes code 2 followed by the float, and type 0 writes only code 0.
        val unitType: Long = TextSize.rawType(textUnit)
        var typeCode: Byte = 0
        if (!TextSizeType.isSame(unitType, 0L)) {
            typeCode = if (TextSizeType.isSame(unitType, 4294967296L)) {
                1
            } else {
                if (TextSizeType.isSame(unitType, 8589934592L)) 2 else 0
            }
        }
        writeByte2(typeCode)
        if (!TextSizeType.isSame(
                TextSize.rawType(textUnit),
                0L
            )
        ) {
            writeFloat2(TextSize.value(textUnit))
        }
    }

    /**
     * The entries are copied into a TreeMap, so keys come out in sorted order whatever their
     * insertion order; {"b":1,"a":2} becomes {"a":2,"b":1}. Every key must be a non-null String,
     * or the copy or the cast throws. A value that cannot be converted makes the whole result
     * null. Each converted value is passed to q together with its key.
     */
    fun toJsonObject(map: LinkedHashMap<*, *>): com.google.gson.JsonObject? {
        val jsonObject = com.google.gson.JsonObject()
        for ((key, value) in TreeMap(map).entries) {
            val name = key as String
            val element = this.toJsonElement(value)
            if (element == null) {
                return null
            }
            jsonObject.q(element, name)
        }
        return jsonObject
    }

    /**
     * Always logs the error first. The exception is then posted to the handler of the renderer's
     * event dispatcher, so it is reported there, not on the calling thread. When no handler is
     * set, only the log happens.
     */
    fun onAudioSinkError(exc: Exception) {
        MediaLog.error("Audio sink error", exc)
        val eventDispatcher: Anchor = (holder as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(eventDispatcher, exc, 1))
        }
    }
}
