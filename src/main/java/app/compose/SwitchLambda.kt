/*
 * Routes one function object to one of many unrelated callbacks: auth-screen navigation,
 * preference writes, database inserts and deletes on a supplied SQLiteConnection, text-field and
 * search handling, media and lifecycle wiring, recomposer shutdown, font matching with a shared
 * cache, date-wheel creation, plan item tasks and guide analytics. A call site builds the object
 * with a kind and up to two captured values, and each later invoke call passes the per-event
 * argument as value. Every branch casts first, second and value to the types it needs, so a kind
 * must be paired with matching captured objects or the cast fails when the callback runs. Branches
 * return Unit for side effects, null for the preference write, row ids for inserts, a view, a
 * disposable or a font result.
 */
package app.compose

import actions.ActionHolder2
import analytics.AnalyticsEventBuilder
import android.content.Context
import android.graphics.Typeface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.account.CodeSent
import app.screens.BoostOnboardingFragment
import androidx.collection.LruCache
import androidx.collection.SimpleArrayMap
import collection.ValueSet
import common.FontFallback
import common.QueryHandler
import composable.ComposableBlock
import content.ContentLambda
import activity.GuideAppHolder
import guide.GuideApp
import app.ui2.ComposeUtils2
import coroutines.Launcher
import kotlinx.coroutines.CoroutineStart
import app.database.dao.ActionQueries
import app.database.dao.AlarmQueries
import app.database.dao.BodyMetricQueries
import app.database.dao.ChallengeQueries
import app.database.dao.DeviceQueries
import app.database.dao.EventQueries
import app.database.dao.GoalQueries
import dates.DateEntities
import androidx.sqlite.SQLiteConnection
import feature.ListActions
import feature.ListContent
import feature.ListItemContent
import feature.ListViewModel
import font.FontCacheKey
import font.FontCacheValue
import font.FontEntry
import font.FontEntryList
import font.FontLoadingResult
import font.FontRequest
import font.FontResolution
import font.FontResolver
import font.FontResult
import font.NORMAL
import font.value
import font.PendingFontLoad
import font.SystemFontSource
import guide.ItemAction
import guide.PrimaryItemAction
import guide.SecondaryItemAction
import app.compose2.StatementPicture
import app.compose2.StatementPictureFirst
import app.compose2.StatementPictureSecond
import app.compose2.StatementPictureThird
import app.compose2.TripleQuestionBase as TripleQuestion
import app.compose2.TripleWeightState
import app.compose2.TripleAttractiveState
import app.compose2.TripleHealthState
import androidx.compose.ui.text.font.FontWeight
import items.DayType
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult
import lazy.ListScope
import life.enerjoy.customtracker.core.CustomTrackerEvent
import life.enerjoy.justfit.module.login.ResetPasswordFragment
import life.enerjoy.justfit.module.profile.picker.wheel.DateWheelLayout
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise
import life.enerjoy.push.db.RoomPush
import app.debug.DebugLogger as AppLogger
import app.media.AssetMediaSource
import app.media.UrlMediaSource as PendingMediaSource
import app.avatar.DateSelectedListener
import platform.PlayerLifecycleObserver
import plan.PlanItemTask
import plan.PlanViewModel
import player.PlayerDisposable
import androidx.datastore.preferences.core.MutablePreferences
import pushdao.PushDao_Impl as PushQueries
import ranges.TextRanges
import runtime.MutableValue
import runtime.Scheduler
import androidx.compose.ui.focus.FocusRequester
import runtime.ValueTracker
import storage.PreferenceStore
import tasks.LoadTask
import androidx.compose.runtime.Recomposer
import text.annotatedText
import text.copyDefault
import input.update
import app.json.DatabaseAdapters as CustomTrackerEventDao
import app.json.AppUtils as CustomTrackerEventDeleteAdapter
import androidx.room.util.getTotalChangedRows
import typeface.TypefaceRequestCache
import androidx.core.os.bundleOf
import utils.EventHelpers
import dao.ActivitiesDao_Impl as WsActivitiesDao
import dao.ExerciseDao_Impl as WsExerciseDao
import androidx.compose.ui.text.input.TextFieldValue

/**
 * One callback class shared by many call sites; [kind] selects which behaviour
 * [invoke] runs, [first] and [second] are the values captured by that call site.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /**
     * Casts to generic types such as MutableState<TextFieldValue> or List<Any> check only the
     * erased class at runtime, so a wrong type argument is not caught here but only later, when an
     * element or state value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Every branch returns from inside its own block, so no code follows the when; any kind
        // not matched from 0 through 28 goes to the final else branch.
        when (kind) {
            // value is a result object; only CodeSent triggers logging and navigation, and every
            // other result, null included, just returns Unit.
            0 -> {
                val fragment = first as ResetPasswordFragment
                val email = second as String
                if (value is CodeSent) {
                    val message = EventHelpers.eventMessage(
                        "SignUp_Login_ForgotPassword_Email_Sent", "name",
                        "SignUp_Login_ForgotPassword_Email_Sent", "event: ",
                        "SignUp_Login_ForgotPassword_Email_Sent"
                    )
                    // The log is written before navigating, so it is recorded even if the
                    // navigation call then throws.
                    AppLogger.getInstance().sink.log(message)
                    // The email travels in the bundle under the key "email", so the destination
                    // must read that exact key.
                    com.bumptech.glide.f_2.K(
                        ComposeUtils2.findNavController(fragment), 2131361925,
                        bundleOf(Pair("email", email))
                    )
                }
                return Unit
            }
            1 -> {
                val store = first as PreferenceStore
                val stored = second as String
                // value is the MutablePreferences being edited; any other object passed here fails
                // the cast.
                val preferences = value as MutablePreferences
                preferences.set(PreferenceStore.VALUE_KEY, stored)
                // Notification follows the write, so onValueWritten receives preferences that
                // already hold the stored string.
                store.onValueWritten(preferences, stored)
                // Unlike the other side-effect branches, this one returns null rather than Unit.
                return null
            }
            2 -> {
                val dao = first as CustomTrackerEventDao
                val event = second as CustomTrackerEvent
                val connection = value as SQLiteConnection
                // The insert runs on the connection handed in by the caller; this branch opens no
                // connection of its own.
                dao.insertAdapter.insert(connection, event)
                return Unit
            }
            3 -> {
                val dao = first as CustomTrackerEventDao
                // The array and its elements are nullable: a null array deletes nothing and null
                // entries are skipped.
                val events = second as Array<CustomTrackerEvent?>?
                val connection = value as SQLiteConnection
                val deleteAdapter: CustomTrackerEventDeleteAdapter = dao.entityAdapter
                if (events != null) {
                    // One prepared statement serves every event, and use closes it when the loop
                    // ends or when any step throws.
                    connection.prepare("DELETE FROM `CustomTrackerEvent` WHERE `id` = ?").use { statement ->
                        for (event in events) {
                            if (event != null) {
                                // The SQL has a single placeholder, for id, which the adapter
                                // fills from the event; an id with no matching row simply deletes
                                // nothing.
                                deleteAdapter.bind(statement, event)
                                statement.step()
                                // Reset returns the statement to its start so it can be bound and
                                // stepped again for the next event in the array.
                                statement.reset()
                                getTotalChangedRows(connection)
                            }
                        }
                    }
                }
                return Unit
            }
            4 -> {
                // value is ignored here; only the captured focus requester and text state are
                // used.
                val focusHelper = first as FocusRequester
                val state = second as androidx.compose.runtime.MutableState<TextFieldValue>
                // Moves the cursor to the end of the current text.
                val length = state.value.annotatedText.text.length
                // The selection is collapsed at the text length: for "abc" the length is 3 and the
                // range is 3..3, so the cursor sits after the last character.
                state.value = TextFieldValue.copyDefault(state.value, null, TextRanges.of(length, length), 5)
                // This runs only after the new selection has been stored in the state.
                FocusRequester.update(focusHelper)
                return Unit
            }
            5 -> {
                val handler = first as QueryHandler
                val state = second as androidx.compose.runtime.MutableState<String>
                val query = value as String
                // The handler receives the query first; the field is then cleared to an empty
                // string whatever the query was, an empty query included.
                handler.onQuery(query)
                state.value = ""
                return Unit
            }
            6 -> {
                val state = first as androidx.compose.runtime.MutableState<Any?>
                // Only a PendingMediaSource is replaced with the asset source; any other current
                // value, including an asset already set, stays as is, so repeated calls change
                // nothing more. value and second are unused.
                if (state.value is PendingMediaSource) {
                    state.value = AssetMediaSource("Videos/Boost/Boost_Onboarding_Introduction.mp4")
                }
                return Unit
            }
            7 -> {
                // Both refs are shared with the caller, who reads them after matching; start must
                // begin at -1 for the first match to be recorded.
                val start = first as Ref.IntRef
                val end = second as Ref.IntRef
                val result = value as MatchResult
                // Remembers where the first match begins and where the last one ends.
                if (start.element == -1) {
                    start.element = result.range.first
                }
                // range.last is inclusive, so adding 1 makes end exclusive: matches at 2..4 and
                // then 9..10 leave start at 2 and end at 11.
                end.element = result.range.last + 1
                // Returning an empty string means a caller that uses this result as replacement
                // text removes every match.
                return ""
            }
            8 -> {
                val dao = first as WsActivitiesDao
                val activities = second as RoomWSActivities
                val connection = value as SQLiteConnection
                // Inserts one row on the supplied connection and returns the id value reported by
                // the insert adapter.
                return dao.insertAdapter.insertAndReturnId(connection, activities)
            }
            9 -> {
                val dao = first as WsExerciseDao
                val exercise = second as RoomWSExercise
                val connection = value as SQLiteConnection
                // Same pattern as the activities insert, for a single exercise row.
                return dao.insertAdapter.insertAndReturnId(connection, exercise)
            }
            10 -> {
                val dao = first as PushQueries
                val push = second as RoomPush
                val connection = value as SQLiteConnection
                // Same single-row pattern for one push record.
                return dao.insertAdapter.insertAndReturnId(connection, push)
            }
            11 -> {
                val dao = first as PushQueries
                val pushes = second as List<*>
                val connection = value as SQLiteConnection
                // Inserts the whole list in one adapter call and returns the adapter's ids result
                // for that list.
                return dao.insertAdapter.insertAndReturnIds(connection, pushes)
            }
            12 -> {
                val onAction = first as Function0<*>
                // A null shouldClose means the holder is always closed; otherwise its result
                // decides, and a non-Boolean result fails the cast.
                val shouldClose = second as Function0<*>?
                val holder = value as ActionHolder2
                // The action runs before the close decision, so shouldClose is evaluated after any
                // state change the action makes.
                onAction.invoke()
                if (if (shouldClose != null) (shouldClose.invoke() as Boolean) else true) {
                    holder.close()
                }
                return Unit
            }
            13 -> {
                val viewModel = first as ListViewModel
                val listActions = second as ListActions
                val scope = value as ListScope
                // Items are added in call order, so the list shows the header, then the view model
                // content, then the actions row; reordering these calls reorders the screen.
                ListScope.item(scope, null, ListContent.header, 3)
                val itemContent = ListItemContent(viewModel, 1)
                ListScope.item(scope, null, ComposableBlock(-298438230, itemContent, true), 3)
                // The actions content captures both listActions and viewModel.
                val actionsContent = ContentLambda(2, listActions, viewModel)
                ListScope.item(scope, null, ComposableBlock(-713765047, actionsContent, true), 3)
                return Unit
            }
            14 -> {
                val tracker = first as ValueTracker
                // values is optional: each value is always recorded on the tracker and added to
                // the set only when a set was supplied.
                val values = second as ValueSet?
                tracker.record(value)
                values?.add(value)
                return Unit
            }
            15 -> {
                val scheduler = first as Scheduler
                // second is the cause captured at construction and value is the error reported at
                // completion; either may be null.
                var cause = second as Throwable?
                var error = value as Throwable?
                synchronized(scheduler.lock) {
                    // Merging needs both: a CancellationException error is dropped, and any other
                    // error is attached to cause as suppressed, so cause stays the primary
                    // exception.
                    if (cause != null) {
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                cause!!.addSuppressed(error!!)
                            }
                        }
                    }
                    // closeCause is cause alone, or null when cause was null, even if error was
                    // not; an error without a cause is not kept here.
                    scheduler.closeCause = cause
                    val stateFlow = scheduler.stateFlow
                    val shutDown = Recomposer.State.ShutDown
                    // closeCause and the ShutDown state change inside the same lock, so no holder
                    // of scheduler.lock sees one updated without the other.
                    stateFlow.updateState(null, shutDown)
                }
                return Unit
            }
            16 -> {
                // value is a callback for asynchronous completion; it is only handed on when a
                // pending load is started.
                val resolver = first as FontResolver
                val request = second as FontRequest
                val onAsyncComplete = value as Function1<*, *>
                val loader = resolver.asyncLoader
                val nativeLoader = resolver.nativeLoader
                val fallback: FontFallback = resolver.fallback
                val family = request.family
                // result stays null when the family is not a FontEntryList; the platform default
                // path further down then handles it.
                var result: Any?
                if (family !is FontEntryList) {
                    result = null
                } else {
                    // fonts may be narrowed below to entries with the requested style before
                    // weight matching; the family's own list is not changed.
                    var fonts: List<*> = family.fonts
                    val weight = request.weight
                    val style = request.style
                    // Exact weight and style match first.
                    var matches = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        val entry = font as FontEntry
                        if (entry.weight == weight && entry.style == style) {
                            matches.add(font)
                        }
                    }
                    // With no exact match, entries of the requested style are preferred; if none
                    // share the style, weight matching runs over every font.
                    if (matches.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if ((font as FontEntry).style == style) {
                                sameStyle.add(font)
                            }
                        }
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        val target = weight.value
                        // Three ranges follow: below 400, above 500, and 400 through 500
                        // inclusive.
                        if (weight.compareTo(FontWeight.W400) < 0) {
                            // Light weights prefer the closest lighter weight.
                            var lower: FontWeight? = null
                            var higher: FontWeight? = null
                            // One pass finds the heaviest weight lighter than the target and the
                            // lightest heavier one; an equal weight ends the pass and is used
                            // directly.
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as FontEntry).weight
                                val candidateValue = candidate.value
                                if (candidateValue < target) {
                                    if (lower == null || candidateValue > lower.value) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidateValue <= target) {
                                        lower = candidate
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || candidateValue < higher.value) {
                                        higher = candidate
                                    }
                                }
                            }
                            // Lighter wins: for target 300 with 100, 200 and 500, 200 is chosen;
                            // with only 500 and 700 no lighter weight exists, so 500 is used.
                            if (lower == null) {
                                lower = higher
                            }
                            // Every font whose weight equals the chosen one is kept, so matches
                            // may hold several entries; only the first is loaded later.
                            matches = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as FontEntry).weight == lower) {
                                    matches.add(font)
                                }
                            }
                        } else {
                            val w500 = FontWeight.W500
                            // Requests heavier than 500 use the same scan, but the heavier
                            // candidate wins whenever one exists.
                            if (weight.compareTo(w500) > 0) {
                                // Heavy weights prefer the closest heavier weight.
                                var lower: FontWeight? = null
                                var higher: FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as FontEntry).weight
                                    val candidateValue = candidate.value
                                    if (candidateValue < target) {
                                        if (lower == null || candidateValue > lower.value) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidateValue <= target) {
                                            lower = candidate
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || candidateValue < higher.value) {
                                            higher = candidate
                                        }
                                    }
                                }
                                // For target 600 with 400 and 800, 800 is chosen; with only 400
                                // and 500, 500 is used.
                                if (higher != null) {
                                    lower = higher
                                }
                                matches = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as FontEntry).weight == lower) {
                                        matches.add(font)
                                    }
                                }
                            } else {
                                // Weights 400..500 look up to 500 first, then heavier.
                                var lower: FontWeight? = null
                                var higher: FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as FontEntry).weight
                                    // This first scan skips every weight above 500.
                                    if (candidate.value <= w500.value) {
                                        val candidateValue = candidate.value
                                        if (candidateValue < target) {
                                            if (lower == null || candidateValue > lower.value) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidateValue <= target) {
                                                lower = candidate
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || candidateValue < higher.value) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                // Among weights up to 500 the closest heavier wins, else the
                                // closest lighter: for target 400 with 300, 450 and 700, 450 is
                                // chosen; with 300 and 700, 300 is chosen and 700 is never
                                // considered.
                                if (higher != null) {
                                    lower = higher
                                }
                                matches = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as FontEntry).weight == lower) {
                                        matches.add(font)
                                    }
                                }
                                // Matches are empty here only when no font weighs 500 or less; the
                                // second scan then takes only weights of 500 and above and picks
                                // the closest heavier, so with 600 and 800, 600 is chosen.
                                if (matches.isEmpty()) {
                                    val minWeight: FontWeight? = FontWeight.W500
                                    var heavierLower: FontWeight? = null
                                    var heavierHigher: FontWeight? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as FontEntry).weight
                                        if (minWeight == null || candidate.value >= minWeight.value) {
                                            val candidateValue = candidate.value
                                            if (candidateValue < target) {
                                                if (heavierLower == null || candidateValue > heavierLower.value) {
                                                    heavierLower = candidate
                                                }
                                            } else {
                                                if (candidateValue <= target) {
                                                    heavierLower = candidate
                                                    heavierHigher = heavierLower
                                                    break
                                                }
                                                if (heavierHigher == null || candidateValue < heavierHigher.value) {
                                                    heavierHigher = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (heavierHigher != null) {
                                        heavierLower = heavierHigher
                                    }
                                    matches = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as FontEntry).weight == heavierLower) {
                                            matches.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The cache's maps are read and written only while holding cache.lock.
                    val cache = loader.cache
                    val pair: Pair<List<*>?, Any?>
                    // matches is empty only when the family lists no fonts; that case goes
                    // straight to the fallback without touching the cache.
                    if (matches.size > 0) {
                        val font = matches[0] as FontEntry
                        var loaded: Any? = null
                        run lookup@{
                            // The result map is checked before the LRU cache; a hit in either,
                            // even one holding a null result, ends the lookup without loading.
                            synchronized(cache.lock as Any) {
                                val key = FontCacheKey(font)
                                var cached = (cache.resultMap as SimpleArrayMap<FontCacheKey, FontCacheValue>).get(key) as FontCacheValue?
                                if (cached == null) {
                                    cached = (cache.permanentCache as LruCache<FontCacheKey, FontCacheValue>).get(key) as FontCacheValue?
                                }
                                // A cached null marks an earlier load that produced nothing; it
                                // skips reloading and leads to the fallback below.
                                if (cached != null) {
                                    loaded = cached.result
                                    return@lookup
                                }
                            }
                            // Loading runs outside the lock, so two threads missing the same key
                            // may both load it, and the later put replaces the earlier entry.
                            loaded = try {
                                nativeLoader.load(font)
                            } catch (e: Exception) {
                                // A throwing load is replaced by the fallback's result, which is
                                // then cached like a loaded font when it is not null.
                                fallback.invoke(request)
                            }
                            val key = FontCacheKey(font)
                            synchronized(cache.lock as Any) {
                                // Null results go to the LRU cache, where they can be evicted and
                                // later retried; non-null results go to the result map.
                                if (loaded == null) {
                                    (cache.permanentCache as LruCache<FontCacheKey, FontCacheValue>).put(key, FontCacheValue(null))
                                } else {
                                    (cache.resultMap as SimpleArrayMap<FontCacheKey, FontCacheValue>).put(key, FontCacheValue(loaded))
                                }
                            }
                        }
                        // A null from the cache or the loader is replaced by the fallback typeface
                        // for this request.
                        val resolved = if (loaded == null) fallback.invoke(request) else loaded
                        val adjusted = com.bumptech.glide.e_2.D(request.loaderKey, resolved, font, request.weight, request.style)
                        pair = Pair(null, adjusted)
                    } else {
                        val resolved = fallback.invoke(request)
                        pair = Pair(null, resolved)
                    }
                    val pending = pair.first
                    val typeface = pair.second
                    // A null first element yields a finished FontResult; otherwise a
                    // PendingFontLoad is started on the loader's scope and a loading result wraps
                    // it.
                    if (pending == null) {
                        result = FontResult(typeface, true)
                    } else {
                        val fontCache = loader.cache
                        val pendingLoad = PendingFontLoad(pending, typeface, request, fontCache, onAsyncComplete, nativeLoader)
                        // UNDISPATCHED runs the task on the current thread up to its first
                        // suspension before launch returns.
                        Launcher.launch(loader.scope, null, CoroutineStart.UNDISPATCHED, LoadTask(pendingLoad, null, 7), 1)
                        result = FontLoadingResult(pendingLoad)
                    }
                }
                // Only families that are not a FontEntryList reach this point.
                if (result == null) {
                    // Falls back to the platform's default typeface.
                    val requestedFamily = request.family
                    // A null family or a SystemFontSource gets the platform default; any other
                    // family type ends in the exception below.
                    val systemResult: FontResult?
                    if (requestedFamily != null && requestedFamily !is SystemFontSource) {
                        systemResult = null
                    } else {
                        val weight = request.weight
                        val style = request.style
                        // Style 0 with normal weight reuses Typeface.DEFAULT; otherwise a variant
                        // is built, italic when style is 1, so weight 700 with style 1 gives
                        // Typeface.create(DEFAULT, 700, true).
                        val typeface = if (style == 0 && weight == FontWeight.NORMAL) Typeface.DEFAULT
                        else Typeface.create(Typeface.DEFAULT, weight.value, style == 1)
                        systemResult = FontResult(typeface, true)
                    }
                    if (systemResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = systemResult
                }
                return result
            }
            17 -> {
                val requestCache = first as TypefaceRequestCache
                val request = second as FontRequest
                val resolution = value as FontResolution
                // value is the resolution for request; a cacheable one is stored under the request
                // and any other removes that entry, so a stale result for the request is not
                // reused.
                synchronized(requestCache.lock as Any) {
                    if (resolution.isCacheable()) {
                        (requestCache.results as SimpleArrayMap<FontRequest, FontResolution>).put(request, resolution)
                    } else {
                        (requestCache.results as SimpleArrayMap<FontRequest, FontResolution>).remove(request)
                    }
                }
                return Unit
            }
            18 -> {
                val date = first as Date
                val onDateSelected = second as Function1<*, *>
                // value is the context the view is built with; the created DateWheelLayout itself
                // is returned.
                val context = value as Context
                val layout = DateWheelLayout(context)
                // The override flag is set before setStyle is called.
                layout.styleOverride = true
                layout.setStyle(2132017953)
                layout.setDateMode(0)
                // Selectable dates run from DateEntities.minDate to maxDate; the third argument is
                // null.
                layout.setRange(DateEntities.minDate(), DateEntities.maxDate(), null)
                // The captured Date becomes the wheel's initial value through a Calendar.
                val instance = Calendar.getInstance()
                instance.time = date
                layout.setDefaultValue(DateEntities.fromCalendar(instance))
                // Selections reach onDateSelected through the listener wrapper.
                layout.setOnDateSelectedListener(DateSelectedListener(onDateSelected))
                return layout
            }
            19 -> {
                val owner = first as LifecycleOwner
                val player = second as ExoPlayer
                // The observer is added to the owner's lifecycle as soon as this runs; value is
                // ignored.
                val observer = PlayerLifecycleObserver(player, 1)
                owner.lifecycle.addObserver(observer)
                // The returned disposable holds the owner, the observer and the player together.
                return PlayerDisposable(owner, observer, player, 0)
            }
            20 -> {
                val action = first as ItemAction
                val viewModel = second as PlanViewModel
                val item = value as DayType
                // A primary action launches a PlanItemTask with 1 and a secondary one with 0, both
                // on the view model scope, which cancels them when the view model is cleared; any
                // other action throws NoWhenBranchMatchedException.
                if (action == PrimaryItemAction.INSTANCE) {
                    Launcher.launch(viewModel.viewModelScope, null, null, PlanItemTask(viewModel, item, null, 1), 3)
                } else {
                    if (action != SecondaryItemAction.INSTANCE) {
                        throw NoWhenBranchMatchedException()
                    }
                    Launcher.launch(viewModel.viewModelScope, null, null, PlanItemTask(viewModel, item, null, 0), 3)
                }
                return Unit
            }
            21 -> {
                val picture = first as StatementPicture
                val onAnswered = second as Function0<*>
                val answer = value as String
                val eventName: String
                // Each of the three pictures maps to its own event name; any other picture throws
                // NoWhenBranchMatchedException before anything is logged.
                if (picture == StatementPictureFirst.STATEMENT_PICTURE_FIRST) {
                    eventName = "Guide_Trick_Statement_Picture_1_Clicked"
                } else if (picture == StatementPictureSecond.STATEMENT_PICTURE_SECOND) {
                    eventName = "Guide_Trick_Statement_Picture_2_Clicked"
                } else {
                    if (picture != StatementPictureThird.STATEMENT_PICTURE_THIRD) {
                        throw NoWhenBranchMatchedException()
                    }
                    eventName = "Guide_Trick_Statement_Picture_3_Clicked"
                }
                // The chosen answer is sent as the "answer" parameter of the event.
                val params = AnalyticsEventBuilder.buildParams("answer", answer, eventName, "name")
                (GuideAppHolder.guideApp as GuideApp).logEvent(eventName, params)
                // onAnswered runs only after logging returns, so a logging failure stops it.
                onAnswered.invoke()
                return Unit
            }
            22 -> {
                val question = first as TripleQuestion
                val onAnswered = second as Function0<*>
                val answer = value as String
                val eventName: String
                // Each of the three questions maps to its own event name; any other question
                // throws before logging.
                if (question == TripleWeightState.TRIPLE_WEIGHT) {
                    eventName = "Guide_Trick_Triple_Question1_Clicked"
                } else if (question == TripleAttractiveState.TRIPLE_ATTRACTIVE) {
                    eventName = "Guide_Trick_Triple_Question2_Clicked"
                } else {
                    if (question != TripleHealthState.TRIPLE_HEALTH) {
                        throw NoWhenBranchMatchedException()
                    }
                    eventName = "Guide_Trick_Triple_Question3_Clicked"
                }
                val params = AnalyticsEventBuilder.buildParams("answer", answer, eventName, "name")
                (GuideAppHolder.guideApp as GuideApp).logEvent(eventName, params)
                // As with the pictures, onAnswered follows the log call.
                onAnswered.invoke()
                return Unit
            }
            23 -> {
                val dao = first as ActionQueries
                val entities = second as ArrayList<*>
                val connection = value as SQLiteConnection
                // Inserts every entity in the list on the given connection and returns the id list
                // from the query cache adapter; the next table kinds repeat this pattern.
                return dao.queryCache.insertAndReturnIdsList(connection, entities as List<Any>)
            }
            24 -> {
                val dao = first as AlarmQueries
                val entities = second as ArrayList<*>
                val connection = value as SQLiteConnection
                return dao.queryCache.insertAndReturnIdsList(connection, entities as List<Any>)
            }
            25 -> {
                val dao = first as BodyMetricQueries
                val entities = second as ArrayList<*>
                val connection = value as SQLiteConnection
                return dao.queryCache.insertAndReturnIdsList(connection, entities as List<Any>)
            }
            26 -> {
                val dao = first as ChallengeQueries
                val entities = second as ArrayList<*>
                val connection = value as SQLiteConnection
                return dao.queryCache.insertAndReturnIdsList(connection, entities as List<Any>)
            }
            27 -> {
                val dao = first as DeviceQueries
                val entities = second as ArrayList<*>
                val connection = value as SQLiteConnection
                return dao.queryCache.insertAndReturnIdsList(connection, entities as List<Any>)
            }
            28 -> {
                val dao = first as EventQueries
                val entities = second as ArrayList<*>
                val connection = value as SQLiteConnection
                return dao.queryCache.insertAndReturnIdsList(connection, entities as List<Any>)
            }
            else -> {
                // Any kind outside 0 through 28, negatives included, comes here and expects
                // GoalQueries as first; any other object fails the cast.
                val dao = first as GoalQueries
                val entities = second as ArrayList<*>
                val connection = value as SQLiteConnection
                return dao.queryCache.insertAndReturnIdsList(connection, entities as List<Any>)
            }
        }
    }
}
