/*
 * Holds an abstract SQLite insert helper and, in its companion, a set of static helpers. The
 * helpers load and parse rhythm-game beat maps from JSON assets, convert and format heights
 * between unit systems, and read constraint-layout JSON into a LayoutState. They also emit several
 * Compose UI pieces, build editor commands for handwriting gestures, switch a player between two
 * rest videos, look up SQLite result columns by name, and render drawables into bitmaps. Several
 * helpers call each other: loadBeatMap calls parseBeatMap and parseColor; parseWidget calls
 * applyAttribute, which calls parseConstraint and parseDimension; getColumnIndexOrThrow calls
 * getColumnIndex, which calls findColumnIndex. The only shared mutable state is the cached
 * Dynamite thread and class loader, which getDynamiteClassLoader fills under a lock.
 */
package app.beatmap

import runtime.currentCompositionLocalMap
import coil.request.changedBoolean
import coil.request.end
import coil.request.shouldExecute
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.HandwritingGesture
import androidx.constraintlayout.core.parser.CLParsingException
import anim.AnimatableFactory
import androidx.compose.animation.core.Animatable
import app.beat.WorkoutRhythmRuntimeConfig
import app.beat.BeatType
import app.beat.NoteShape
import app.beat.WorkoutRhythmRuntimeBeat
import chainhelpers.ChainRef
import chainhelpers.GuidelineRef
import chainhelpers.HorizontalChainRef
import chainhelpers.VerticalChainRef
import clicks.ClickModifiers
import kotlinx.serialization.encoding.Decoder
import lottieview.LottieAnimationSizeElement
import androidx.compose.animation.core.AnimationVector1D
import composables.ComposableLambdas
import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLContainer
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLObject
import androidx.constraintlayout.core.parser.CLString
import constraintparser.elements
import constraintparser.getAt
import constraintparser.getAtOrNull
import constraintparser.getStringAt
import constraintparser.getFloatAt
import constraintparser.getIntAt
import constraintparser.getTypeName
import constraints.LayoutState
import editing.BatchEditCommand
import footer.FooterRestarter
import androidx.compose.runtime.internal.ComposableLambda
import gestures.DeltaScrollController
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.gestures.ScrollableState
import graphics.tint
import graphics.GraphicsFactory
import androidx.compose.ui.graphics.Shape
import graphics.TintFilter
import immutable.ImmutableLists
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import layer.RotationLayerBlock
import layout.Arrangements
import layout.BoxLayouts
import layout.ContainerLayouts
import layout.RowLayouts
import layoutstate.ChainStyle
import layoutstate.ConstraintRef
import layoutstate.DimensionSpec
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.AsyncUpdates
import lottieview.AnimationContentRestarter
import lottieview.AnimationDrawer
import lottieview.AnimationRestarter
import material.RestartLambda
import material.TextComponent
import androidx.compose.ui.unit.IntRect
import measure.ContentScales
import motion.MotionBundle
import node.NodeSetters
import org.json.JSONException
import org.json.JSONObject
import overlay.OverlayContent
import pixels.PixelConverter
import playback.PlayerImpl
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import player.location
import player.mediaEntry
import lottiecore.duration
import dynamite.DynamiteLoaderThread
import playerbase.BasePlayerImpl
import app.units.UnitValue
import progress.ProgressReader
import records.EtRecord
import records.etId
import records.senId
import records.loginId
import app.ui2.StringResources
import androidx.compose.ui.layout.ContentScale
import coil.request.EmptyMarker
import androidx.compose.runtime.Composer
import runtime.RuntimeFunctions
import runtime.updateBlock
import runtime.SlotTableWriter
import androidx.compose.runtime.Applier
import scaling.SizeMath
import scroll.StateForwarder
import shared.SharedCalls
import sizes.SizeConversions
import coil.size.Scale
import coil.size.Size
import spinner.RotationEffect
import spinner.SpinnerRestarter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import style.TextDecorations
import support.SupportCalls
import androidx.compose.runtime.MutableState
import text.TextRangeFactory
import text.TextRangeUtil
import text.TextStyling
import theme.AppColors
import app.style.AppTextStyles
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.Alignment
import units.UnitSystem
import util.CommonUtils
import v4.Options
import v4.OptionsDsl
import variables.VariableResolver
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToInt
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonDecoder
import androidx.navigation.NavOptions

/**
 * Subclasses supply the SQL through createQuery and the parameter binding through bind. Each
 * insert method prepares that SQL once per call, inside use, so the statement is closed even when
 * bind or step throws.
 */
abstract class CursorUtil {

    /**
     * Runs a single insert and returns nothing. Unlike the two id-returning variants, a null
     * entity is still handed to bind, so the outcome for null depends on the subclass.
     */
    fun insert(connection: SQLiteConnection, entity: Any?) {
        connection.prepare(createQuery()).use { statement ->
            bind(statement, entity)
            statement.step()
        }
    }

    /**
     * A null entity returns -1 without preparing anything. Otherwise the id is read through
     * SupportCalls.lastInsertId after the statement has been closed, so it reflects the insert
     * just stepped on this connection.
     */
    fun insertAndReturnId(connection: SQLiteConnection, entity: Any?): Long {
        if (entity == null) return -1L
        connection.prepare(createQuery()).use { statement ->
            bind(statement, entity)
            statement.step()
        }
        return SupportCalls.lastInsertId(connection)
    }

    /**
     * Prepares the statement once and reuses it for every element. The returned list keeps the
     * input order, one entry per element: for [a, null, b] it is [id of a, -1, id of b]. A null
     * collection gives an empty list, and no statement is prepared.
     */
    fun insertAndReturnIdsList(connection: SQLiteConnection, entities: Collection<*>?): List<Long> {
        if (entities == null) return emptyList()
        return buildList {
            connection.prepare(createQuery()).use { statement ->
                for (entity in entities) {
                    if (entity != null) {
                        bind(statement, entity)
                        statement.step()
                        // The statement must be reset before it can be bound and stepped again for
                        // the next entity. The id is read after the step, so it belongs to this
                        // entity's row.
                        statement.reset()
                        add(SupportCalls.lastInsertId(connection))
                        continue
                    }
                    // Null entities are reported with the id -1.
                    add(-1L)
                }
            }
        }
    }

    abstract fun onPrimaryToggle(enabled: Boolean)

    abstract fun onSecondaryToggle(enabled: Boolean)

    /**
     * Called with the statement prepared from createQuery. In the list variant it is called once
     * per non-null entity on the same statement, so it must set every parameter each time.
     */
    abstract fun bind(statement: SQLiteStatement, entity: Any?)

    /**
     * Called once per insert call, before binding. Its SQL must have the parameters that bind
     * fills.
     */
    abstract fun createQuery(): String

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    /**
     * Static helpers, exposed to Java through JvmStatic. The two JvmField properties below are the
     * only mutable state they share.
     */
    companion object {
        /** Modifier.clip in its compiled static form (LazyItemContent's cover box). */
        @JvmStatic
        fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape) =
            modifier.clip(shape)

        // Filled by getDynamiteClassLoader. While it is null, every call to that getter tries
        // again to read a loader from the cached thread.
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        // The loader thread that getDynamiteClassLoader found or started. Once it is set, later
        // calls skip the thread-group search and read its class loader directly.
        @JvmField
        var dynamiteThread: Thread? = null

        // When the source and target unit systems are equal, the value is returned unchanged and
        // is not clamped. Otherwise it goes through millimetres and is clamped to the target
        // range. For example, 70 imperial becomes 70 × 25.4 = 1778 mm, which stays 1778 metric.
        // 1800 metric becomes 1800 / 25.4 = 70.87, which rounds to 71 imperial.
        @JvmStatic
        fun convertHeight(height: UnitValue, targetUnitSystem: UnitSystem): Int {
            val unitSystem = height.unitSystem
            val value = height.value
            if (unitSystem == targetUnitSystem) {
                return value
            }
            // Imperial values are inches, metric values are millimeters.
            val millimeters: Float = when (unitSystem) {
                UnitSystem.Imperial -> value * 25.4f
                UnitSystem.Metric -> value.toFloat()
            }
            // roundToInt rounds half away from zero, so 1778 mm shown in imperial gives 1778 /
            // 25.4 = 70.0, which becomes 70.
            val converted: Int = when (targetUnitSystem) {
                UnitSystem.Imperial -> (millimeters / 25.4f).roundToInt()
                UnitSystem.Metric -> millimeters.roundToInt()
            }
            // The bounds are in the target unit. Converting 30 imperial gives 762 mm, which is
            // raised to 910, and 120 imperial gives 3048 mm, which is lowered to 2740.
            val minimum: Int = when (targetUnitSystem) {
                UnitSystem.Imperial -> 36
                UnitSystem.Metric -> 910
            }
            val maximum: Int = when (targetUnitSystem) {
                UnitSystem.Imperial -> 108
                UnitSystem.Metric -> 2740
            }
            // The clamp runs after rounding, so the result always lies inside the bounds for the
            // target system.
            return converted.coerceIn(minimum, maximum)
        }

        // Tries each candidate asset in order and returns the first one that parses to a non-null
        // config. If none does, it returns the built-in list below, so this method never returns
        // null. For a song id of " W010 ", it tries "W010" and then the default id. For a null or
        // blank id, it tries only the default id.
        @JvmStatic
        fun loadBeatMap(context: Context, songId: String?): WorkoutRhythmRuntimeConfig {
            // Trimming keeps surrounding spaces out of the asset file name. A blank id is trimmed
            // to an empty string, and the length check below then drops it.
            val trimmedId: String = songId?.trim() ?: ""
            val candidates = buildList {
                if (trimmedId.length > 0) {
                    add(trimmedId)
                }
                // The default id is not added a second time when it was the id asked for, so the
                // same asset is never read twice.
                if (trimmedId != "W003081") {
                    add("W003081")
                }
            }
            for (candidateId in candidates) {
                // runCatching turns a missing asset, a read failure or malformed JSON into null.
                // That is the same as parseBeatMap returning null for a map without beats, so any
                // of these moves on to the next candidate.
                val beatMap: WorkoutRhythmRuntimeConfig? = runCatching {
                    parseBeatMap(
                        context.assets.open("Configs/Web2Sale/MiniGame_Beat_$candidateId.json")
                            .bufferedReader()
                            .use { it.readText() }
                    )
                }.getOrNull()
                if (beatMap != null) {
                    return beatMap
                }
            }
            // Built-in fallback when no asset could be read.
            val notes = listOf(
                WorkoutRhythmRuntimeBeat("1", 1, BeatType.Tap, NoteShape.ChevronUp, parseColor("#A5FFFC"), null, 1000.0, 0.0, null, emptyList<Double>()),
                WorkoutRhythmRuntimeBeat("1_2", 1, BeatType.Tap, NoteShape.ChevronUp, parseColor("#A5FFFC"), null, 2000.0, 0.0, null, emptyList<Double>()),
                WorkoutRhythmRuntimeBeat("3", 2, BeatType.Tap, NoteShape.ChevronUpRight, parseColor("#A5FFFC"), null, 3000.0, 0.0, null, emptyList<Double>()),
                WorkoutRhythmRuntimeBeat("4", 3, BeatType.Tap, NoteShape.Cross, parseColor("#A5FFFC"), null, 4000.0, 0.0, null, emptyList<Double>()),
                WorkoutRhythmRuntimeBeat("5", 4, BeatType.Tap, NoteShape.Ring, parseColor("#A5FFFC"), null, 5000.0, 0.0, null, emptyList<Double>()),
                WorkoutRhythmRuntimeBeat("6", 5, BeatType.Tap, NoteShape.Diamond, parseColor("#A5FFFC"), null, 6000.0, 0.0, null, emptyList<Double>()),
                WorkoutRhythmRuntimeBeat("7", 6, BeatType.Tap, NoteShape.Circle, parseColor("#A5FFFC"), null, 7000.0, 0.0, null, emptyList<Double>()),
                WorkoutRhythmRuntimeBeat("8", 7, BeatType.Tap, NoteShape.Square, parseColor("#A5FFFC"), null, 8000.0, 0.0, null, emptyList<Double>()),
                WorkoutRhythmRuntimeBeat("9", 8, BeatType.Tap, NoteShape.Square, parseColor("#A5FFFC"), null, 9000.0, 0.0, null, emptyList<Double>()),
                WorkoutRhythmRuntimeBeat("10", 9, BeatType.Tap, NoteShape.Square, parseColor("#A5FFFC"), null, 10000.0, 0.0, null, emptyList<Double>()),
                WorkoutRhythmRuntimeBeat("11", 10, BeatType.Hold, NoteShape.Square, parseColor("#A5FFFC"), null, 11000.0, 1000.0, null, emptyList<Double>())
            )
            // The fallback has no total duration and uses speed 260 and note size 40, the same
            // defaults parseBeatMap uses. Its notes are hit one second apart from 1000 ms to 11000
            // ms, and only the last one is a Hold, lasting 1000 ms.
            return WorkoutRhythmRuntimeConfig(null, 260.0f, 40.0f, notes)
        }

        // Runs the caller's block on a fresh OptionsDsl. It then copies the single-top,
        // restore-state and pop-up fields from the DSL onto the DSL's builder, and builds Options
        // from the builder. The animation fields come straight from the builder, so only values
        // the block set on the builder itself end up in the result.
        @JvmStatic
        fun buildOptions(optionsBuilder: (OptionsDsl) -> Unit): NavOptions {
            val dsl = OptionsDsl()
            optionsBuilder.invoke(dsl)
            val launchSingleTop = dsl.launchSingleTop
            val builder = dsl.builder
            builder.singleTop = launchSingleTop
            builder.restoreState = dsl.restoreState
            val popUpToId = dsl.popUpToId
            val popUpToInclusive = dsl.popUpToInclusive
            val popUpToSaveState = dsl.popUpToSaveState
            builder.popUpToId = popUpToId
            builder.popUpToInclusive = popUpToInclusive
            builder.popUpToSaveState = popUpToSaveState
            return Options(
                builder.singleTop, builder.restoreState, builder.popUpToId, builder.popUpToInclusive,
                builder.popUpToSaveState, builder.enterAnim, builder.exitAnim, builder.popEnterAnim, builder.popExitAnim
            )
        }

        // Orientation 0 builds a horizontal chain from helper(1); any other value builds a
        // vertical chain from helper(2). The element is read as [ignored, [ids...], {options}].
        // The entry at index 0 is never read, and nothing happens unless index 1 is a non-empty
        // array. For example, [x, ["a","b"], {"style":["packed",0.3]}] adds a then b, and sets
        // PACKED with bias 0.3.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseChain(orientation: Int, state: LayoutState, variables: VariableResolver, element: CLArray) {
            val chain: ChainRef = if (orientation == 0) {
                state.helper(1) as HorizontalChainRef
            } else {
                state.helper(2) as VerticalChainRef
            }
            val first = element.getAt(1)
            if (first is CLArray) {
                val references: CLContainer = first
                if (references.elements.size >= 1) {
                    for (index in 0 until references.elements.size) {
                        // References are added in array order, which gives the order of the chain.
                        chain.add(references.getStringAt(index))
                    }
                    if (element.elements.size > 2) {
                        val second = element.getAt(2)
                        if (second is CLObject) {
                            val options: CLObject = second
                            // Every option except "style" goes to parseConstraint with the chain
                            // as the reference, so keys such as "start" or "top" constrain the
                            // chain as a whole.
                            for (name in options.names()) {
                                if (name != "style") {
                                    parseConstraint(variables, state, options, chain, name)
                                    continue
                                }
                                val styleElement = options.get(name)
                                val styleName: String
                                // The two-element array form gives both a style name and a bias. A
                                // bare string, or an array with one element, gives only the name
                                // through content(), and the bias is left as it was.
                                if (styleElement is CLArray && styleElement.elements.size > 1) {
                                    styleName = styleElement.getStringAt(0)
                                    chain.bias = styleElement.getFloatAt(1)
                                } else {
                                    styleName = styleElement.content()
                                }
                                // Any name other than "packed" or "spread_inside", including a
                                // misspelled one, falls back to SPREAD.
                                when (styleName) {
                                    "packed" -> chain.style = ChainStyle.PACKED
                                    "spread_inside" -> chain.style = ChainStyle.SPREAD_INSIDE
                                    else -> chain.style = ChainStyle.SPREAD
                                }
                            }
                        }
                    }
                }
            }
        }

        // Accepts two forms. The array form is [target, anchor, margin?, goneMargin?], for example
        // "start": ["b", "end", 8]. The string form is a bare target, for example "top": "parent",
        // which links a side to the same side of the target without margins. The target "parent"
        // resolves to the reference with key 0, and any other text resolves to that reference's
        // id.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseConstraint(
            variables: VariableResolver,
            state: LayoutState,
            obj: CLObject,
            reference: ConstraintRef,
            constraintName: String
        ) {
            val parentKey: Int = 0
            val isLtr = state.isLtr
            val element = obj.getOrNull(constraintName)
            // Any value that is not an array, such as a plain string, skips the array branch and
            // is handled by the string form further down.
            val constraint: CLContainer? = if (element is CLArray) element else null
            if (constraint != null && constraint.elements.size > 1) {
                val target = constraint.getStringAt(0)
                val anchorElement = constraint.getAtOrNull(1)
                val anchor: String? = if (anchorElement is CLString) anchorElement.content() else null
                var distance = 0.0f
                // Margins are resolved through variables first and then converted to pixels. A
                // missing third or fourth entry means 0.
                val margin: Float = if (constraint.elements.size > 2) {
                    state.pixelConverter.toPixels(variables.resolve(constraint.getAtOrNull(2)))
                } else {
                    0.0f
                }
                val marginGone: Float = if (constraint.elements.size > 3) {
                    state.pixelConverter.toPixels(variables.resolve(constraint.getAtOrNull(3)))
                } else {
                    0.0f
                }
                // Looking up the target here also makes state.constraints return a reference for
                // ids seen for the first time.
                val targetReference: ConstraintRef = if (target == "parent") {
                    state.constraints(parentKey)
                } else {
                    state.constraints(target)
                }
                // Horizontal sides are resolved below once the anchor side is known.
                var horizontal = false
                var fromLeft = true
                // For the baseline, bottom and top sides, the anchor must be a string naming the
                // side of the target. The !! throws a NullPointerException if the second entry is
                // not a string. An anchor the code does not recognise leaves the reference
                // unchanged.
                when (constraintName) {
                    "baseline" -> when (anchor!!) {
                        "baseline" -> {
                            // Both ends of a baseline-to-baseline link are marked, because both
                            // widgets' baselines take part. The one-sided cases below mark only
                            // the widget whose baseline is used.
                            state.markBaseline(reference.key)
                            state.markBaseline(targetReference.key)
                            reference.lastConnection = 15
                            reference.baselineToBaseline = targetReference
                        }
                        "bottom" -> {
                            state.markBaseline(reference.key)
                            reference.lastConnection = 17
                            reference.baselineToBottom = targetReference
                        }
                        "top" -> {
                            state.markBaseline(reference.key)
                            reference.lastConnection = 16
                            reference.baselineToTop = targetReference
                        }
                        else -> {}
                    }
                    "circular" -> {
                        // In the circular form, the second entry is an angle resolved through
                        // variables and is not converted to pixels. Only the optional third entry,
                        // the distance, is converted. The anchor string is not used here.
                        val angle = variables.resolve(constraint.getAt(1))
                        if (constraint.elements.size > 2) {
                            distance = state.pixelConverter.toPixels(variables.resolve(constraint.getAtOrNull(2)))
                        }
                        reference.circularTarget = reference.resolveTarget(targetReference)
                        reference.circularAngle = angle
                        reference.circularDistance = distance
                        reference.lastConnection = 20
                    }
                    "bottom" -> when (anchor!!) {
                        "baseline" -> {
                            state.markBaseline(targetReference.key)
                            reference.lastConnection = 14
                            reference.bottomToBaseline = targetReference
                        }
                        "bottom" -> reference.bottomToBottom(targetReference)
                        "top" -> {
                            reference.lastConnection = 12
                            reference.bottomToTop = targetReference
                        }
                        else -> {}
                    }
                    "end" -> {
                        // The sides "end" and "start" depend on layout direction. In
                        // left-to-right, "end" is the right side, so fromLeft is false. In
                        // right-to-left it is the left side.
                        fromLeft = !isLtr
                        horizontal = true
                    }
                    "top" -> when (anchor!!) {
                        "baseline" -> {
                            state.markBaseline(targetReference.key)
                            reference.lastConnection = 11
                            reference.topToBaseline = targetReference
                        }
                        "bottom" -> {
                            reference.lastConnection = 10
                            reference.topToBottom = targetReference
                        }
                        "top" -> reference.topToTop(targetReference)
                        else -> {}
                    }
                    "left" -> horizontal = true
                    "right" -> {
                        fromLeft = false
                        horizontal = true
                    }
                    "start" -> {
                        fromLeft = isLtr
                        horizontal = true
                    }
                    else -> {}
                }
                // Horizontal sides are resolved from two flags: which side of this widget is
                // linked, and which side of the target. For example, "start": ["b", "end"] in
                // left-to-right gives fromLeft true and toLeft false, so leftToRight = b. In
                // right-to-left the same JSON gives rightToLeft = b.
                if (horizontal) {
                    // The anchor must be a string here too. Any text other than "end", "right" or
                    // "start", including "left", links to the target's left side.
                    val toLeft: Boolean = when (anchor!!) {
                        "end" -> !isLtr
                        "right" -> false
                        "start" -> isLtr
                        else -> true
                    }
                    if (fromLeft) {
                        if (toLeft) {
                            reference.lastConnection = 1
                            reference.leftToLeft = targetReference
                        } else {
                            reference.lastConnection = 2
                            reference.leftToRight = targetReference
                        }
                    } else if (toLeft) {
                        reference.lastConnection = 3
                        reference.rightToLeft = targetReference
                    } else {
                        reference.lastConnection = 4
                        reference.rightToRight = targetReference
                    }
                }
                // Margins are applied for every array-form entry, including names the code does
                // not recognise. So they land on whichever connection the reference last recorded.
                reference.margin(margin).marginGone(marginGone)
                return
            }
            // In the string form, "start" and "end" map to the left or right side according to
            // layout direction, with no margins. The string forms "left", "right" and "circular"
            // are not handled and change nothing.
            val target = obj.getStringOrNull(constraintName)
            if (target != null) {
                val targetReference: ConstraintRef = if (target == "parent") {
                    state.constraints(parentKey)
                } else {
                    state.constraints(target)
                }
                when (constraintName) {
                    "baseline" -> {
                        state.markBaseline(reference.key)
                        state.markBaseline(targetReference.key)
                        reference.lastConnection = 15
                        reference.baselineToBaseline = targetReference
                    }
                    "bottom" -> reference.bottomToBottom(targetReference)
                    "end" -> if (isLtr) {
                        reference.lastConnection = 4
                        reference.rightToRight = targetReference
                    } else {
                        reference.lastConnection = 1
                        reference.leftToLeft = targetReference
                    }
                    "top" -> reference.topToTop(targetReference)
                    "start" -> if (isLtr) {
                        reference.lastConnection = 1
                        reference.leftToLeft = targetReference
                    } else {
                        reference.lastConnection = 4
                        reference.rightToRight = targetReference
                    }
                    else -> {}
                }
            }
        }

        // Reads a dimension that may be a keyword string, a number or an object. A number such as
        // 100 is converted to pixels and then through state.convertDimension into a fixed size.
        // The object form {"value": ..., "min": ..., "max": ...} starts from the parsed value, or
        // from fixed(0) without one. Any other element type gives fixed(0).
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseDimension(obj: CLObject, name: String, state: LayoutState, converter: PixelConverter): DimensionSpec {
            val element = obj.get(name)
            var dimension = DimensionSpec.fixed(0)
            if (element is CLString) {
                return parseDimensionString(element.content())
            }
            if (element is CLNumber) {
                return DimensionSpec.fixed(state.convertDimension(converter.toPixels(obj.getFloat(name))))
            }
            if (element is CLObject) {
                val container: CLContainer = element
                val value = container.getStringOrNull("value")
                if (value != null) {
                    dimension = parseDimensionString(value)
                }
                val min = container.getOrNull("min")
                // A numeric minimum is stored only when its converted size is zero or more; a
                // negative one is ignored. A string minimum, such as a keyword, is stored as -2
                // instead of a pixel size.
                if (min != null) {
                    if (min is CLNumber) {
                        val pixels = state.convertDimension(converter.toPixels(min.getFloat()))
                        if (pixels >= 0) {
                            dimension.min = pixels
                        }
                    } else if (min is CLString) {
                        dimension.min = -2
                    }
                }
                val max = container.getOrNull("max")
                if (max != null) {
                    if (max is CLNumber) {
                        val pixels = state.convertDimension(converter.toPixels(max.getFloat()))
                        if (dimension.max >= 0) {
                            dimension.max = pixels
                            return dimension
                        }
                    } else if (max is CLString && dimension.isSuggested) {
                        dimension.initialValue = DimensionSpec.WRAP
                        dimension.max = Int.MAX_VALUE
                    }
                }
            }
            return dimension
        }

        // Maps a keyword or pattern to a DimensionSpec. "preferWrap" and "spread" give suggested
        // specs, while "wrap" and "parent" give plain ones. A percentage such as "50%" gives
        // PERCENT with 0.5, and anything containing ":", such as "16:9", gives RATIO with that
        // text. Any other string gives fixed(0).
        @JvmStatic
        fun parseDimensionString(value: String): DimensionSpec {
            val dimension = DimensionSpec.fixed(0)
            val wrap = DimensionSpec.WRAP
            val spread = DimensionSpec.SPREAD
            when (value) {
                "preferWrap" -> return DimensionSpec.suggested(wrap)
                "parent" -> return DimensionSpec(DimensionSpec.PARENT)
                "spread" -> return DimensionSpec.suggested(spread)
                "wrap" -> return DimensionSpec(wrap)
                else -> {
                    // The percentage check runs before the ratio check. Text before the % sign
                    // that is not a number, such as "half%", makes toFloat throw a
                    // NumberFormatException.
                    if (value.endsWith("%")) {
                        // Only the text before the first % is parsed, so "12.5%" becomes 0.125.
                        val percent = value.substring(0, value.indexOf('%')).toFloat() / 100.0f
                        val result = DimensionSpec(DimensionSpec.PERCENT)
                        result.percent = percent
                        result.isSuggested = true
                        result.max = 0
                        return result
                    }
                    if (value.contains(":")) {
                        val result = DimensionSpec(DimensionSpec.RATIO)
                        // The ratio keeps the raw text. It starts as a suggested SPREAD, so the
                        // ratio decides the size within the available space.
                        result.ratio = value
                        result.initialValue = spread
                        result.isSuggested = true
                        return result
                    }
                    return dimension
                }
            }
        }

        // Orientation 0 creates the guideline with type 0, and any other value with type 1. Keys
        // are applied in names() order, and each one overwrites the side and position set before
        // it. After the loop, the guideline is given exactly one of percent, begin or end, and the
        // other two are cleared.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseGuideline(orientation: Int, state: LayoutState, name: String, obj: CLObject) {
            val names = obj.names()
            val reference = state.constraints(name)
            if (orientation == 0) {
                state.guideline(0, name)
            } else {
                state.guideline(1, name)
            }
            // Start maps to the left side except for vertical guidelines in RTL layouts.
            val startIsLeft = !(!state.isLtr && orientation != 0)
            val guideline = reference.facade as GuidelineRef
            var isPercent = false
            var fromStart = true
            var position = 0.0f
            for (key in names) {
                when (key) {
                    "percent" -> {
                        val element = obj.getOrNull(key)
                        val array: CLContainer? = if (element is CLArray) element else null
                        if (array == null) {
                            // A plain number is a fraction and is not converted to pixels. Only
                            // the side keys below are.
                            position = obj.getFloat(key)
                            isPercent = true
                            fromStart = true
                            continue
                        }
                        if (array.elements.size > 1) {
                            val side = array.getStringAt(0)
                            position = array.getFloatAt(1)
                            when (side) {
                                "end" -> fromStart = !startIsLeft
                                "left" -> fromStart = true
                                "right" -> fromStart = false
                                "start" -> fromStart = startIsLeft
                                else -> {}
                            }
                        }
                        isPercent = true
                    }
                    "end" -> {
                        // Offsets given by side are converted to pixels and leave isPercent
                        // unchanged.
                        position = state.pixelConverter.toPixels(obj.getFloat(key))
                        fromStart = !startIsLeft
                    }
                    "left" -> {
                        position = state.pixelConverter.toPixels(obj.getFloat(key))
                        fromStart = true
                    }
                    "right" -> {
                        position = state.pixelConverter.toPixels(obj.getFloat(key))
                        fromStart = false
                    }
                    "start" -> {
                        position = state.pixelConverter.toPixels(obj.getFloat(key))
                        fromStart = startIsLeft
                    }
                    else -> {}
                }
            }
            // Begin and end of -1 mean those fields are unused, so percent decides the position. A
            // percent from the far side is mirrored: 0.3 from the end becomes 0.7.
            if (isPercent) {
                if (fromStart) {
                    guideline.begin = -1
                    guideline.end = -1
                    guideline.percent = position
                    return
                }
                guideline.begin = -1
                guideline.end = -1
                guideline.percent = 1.0f - position
                return
            }
            // A fixed offset from the start goes into begin, and one from the far side goes into
            // end. The value passes through the guideline state's convertDimension in both cases.
            if (fromStart) {
                guideline.begin = guideline.state.convertDimension(position)
                guideline.end = -1
                guideline.percent = 0.0f
                return
            }
            guideline.begin = -1
            guideline.end = guideline.state.convertDimension(position)
            guideline.percent = 0.0f
        }

        // Returns -1 for blank input or for any text Color.parseColor rejects. A missing "#" is
        // added first, so "A5FFFC" is parsed as "#A5FFFC".
        @JvmStatic
        fun parseColor(value: String): Int {
            if (value.isBlank()) {
                return -1
            }
            val hex = if (!value.startsWith("#")) "#" + value else value
            return runCatching { Color.parseColor(hex) }.getOrDefault(-1)
        }

        // Width and height default to WRAP only when they are still unset. Attribute keys then
        // pass one by one to applyAttribute, so an explicit "width" or "height" replaces the
        // default.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseWidget(state: LayoutState, variables: VariableResolver, name: String, obj: CLObject) {
            val reference = state.constraints(name)
            val width = reference.width
            val wrap = DimensionSpec.WRAP
            if (width == null) {
                reference.width = DimensionSpec(wrap)
            }
            if (reference.height == null) {
                reference.height = DimensionSpec(wrap)
            }
            for (attribute in obj.names()) {
                applyAttribute(variables, state, obj, reference, attribute)
            }
        }

        // The range packs start in the upper 32 bits and end in the lower 32. With adjustment on,
        // the range grows over the spaces a deletion would otherwise strand next to punctuation or
        // other whitespace. In "Hello world.", deleting "world" (6 to 11) sees a space before and
        // "." after, so start moves back to 5 and "Hello." remains, provided CommonUtils classes
        // those characters that way.
        @JvmStatic
        fun deleteGestureRange(range: Long, text: AnnotatedString, adjustRange: Boolean, onCommand: (Any) -> Unit) {
            var adjusted = range
            if (adjustRange) {
                // Extend the range over the whitespace that would be left next to punctuation or whitespace.
                var start = (adjusted shr 32).toInt()
                var end = (adjusted and 0xffffffffL).toInt()
                var after = 10
                // At the start or end of the text there is no neighbouring character. The code
                // point 10 is used instead, and the whitespace and punctuation checks are applied
                // to it.
                var before: Int = if (start > 0) Character.codePointBefore(text, start) else 10
                if (end < text.text.length) {
                    after = Character.codePointAt(text, end)
                }
                if (CommonUtils.isWhitespaceExceptNewline(before) &&
                    (CommonUtils.isWhitespace(after) || CommonUtils.isPunctuation(after))
                ) {
                    // Start moves back one code point at a time, so surrogate pairs are stepped
                    // over whole. The loop stops at the beginning of the text or at the first
                    // character that is not a space.
                    do {
                        start -= Character.charCount(before)
                        if (start == 0) {
                            break
                        }
                        before = Character.codePointBefore(text, start)
                    } while (CommonUtils.isWhitespaceExceptNewline(before))
                    adjusted = TextRangeFactory.create(start, end)
                } else if (CommonUtils.isWhitespaceExceptNewline(after) &&
                    (CommonUtils.isWhitespace(before) || CommonUtils.isPunctuation(before))
                ) {
                    // The mirror case grows the end forward over spaces. For "x,foo bar", deleting
                    // "foo" (2 to 5) has "," before and a space after, so end moves to 6 and
                    // "x,bar" remains, if "," counts as punctuation. The loop also stops at the
                    // end of the text.
                    while (true) {
                        end += Character.charCount(after)
                        if (end != text.text.length) {
                            after = Character.codePointAt(text, end)
                            if (CommonUtils.isWhitespaceExceptNewline(after)) {
                                continue
                            }
                        }
                        adjusted = TextRangeFactory.create(start, end)
                        break
                    }
                }
            }
            // The caret is put at the end of the range, and the range's length is then deleted
            // before it. For 5 to 11, this is selection (11, 11) followed by deleting 6
            // characters. Sending both in one batch applies them as a single edit.
            val end = (0xffffffffL and adjusted).toInt()
            val selection = SetSelectionCommand(end, end)
            val length = TextRangeUtil.length(adjusted)
            val commands = arrayOf<EditCommand>(selection, DeleteSurroundingTextCommand(length, 0))
            onCommand.invoke(BatchEditCommand(commands))
        }

        // Closes groups on the slot table writer until the writer's current parent contains the
        // target group. The target counts as contained when it lies strictly between the parent
        // and the current group's end, or when both are the root group 0. For each group closed,
        // the applier moves up first when that group is a node, so the applier stays level with
        // the writer.
        @JvmStatic
        fun moveToGroup(writer: SlotTableWriter, applier: Applier<*>, group: Int) {
            while (true) {
                val parent = writer.parent
                if (group > parent && group < writer.currentGroupEnd || parent == 0 && group == 0) {
                    return
                }
                writer.skipToGroupEnd()
                // The node check must come before endGroup, because endGroup changes writer.parent
                // to the next outer group.
                if (writer.isNode(writer.parent)) {
                    applier.up()
                }
                writer.endGroup()
            }
        }

        // The controller is created once per call site and stored in the composer's slot. Because
        // it reads the callback through rememberUpdated, it always calls the latest onDelta even
        // though the controller itself is never rebuilt.
        @JvmStatic
        fun rememberScrollController(onDelta: Function1<*, *>, composer: Composer): ScrollableState {
            val latest = RuntimeFunctions.rememberUpdated(onDelta, composer)
            var remembered = composer.rememberedValue()
            // EmptyMarker.value marks a slot that has not been filled yet, so the controller is
            // built only on the first composition.
            if (remembered === EmptyMarker.value) {
                val controller = DeltaScrollController(StateForwarder(latest, 16))
                composer.updateRememberedValue(controller)
                remembered = controller
            }
            return remembered as ScrollableState
        }

        // Each edge is rounded separately with Math.round, which rounds .5 upward. So 1.5 becomes
        // 2 and -1.5 becomes -1, and a rectangle's size can change by one pixel.
        @JvmStatic
        fun toIntRectangle(rect: Rect): IntRect =
            IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))

        // Switches playback to the square or the regular rest video. It does nothing if that video
        // is already the current item, so repeated calls do not restart it. The player must be a
        // PlayerImpl that is also a BasePlayerImpl, or the casts throw.
        @JvmStatic
        fun playRestVideo(player: Player, square: Boolean) {
            val uri = restVideoUri(square)
            val basePlayer = player as BasePlayerImpl
            val playerImpl = basePlayer as PlayerImpl
            val timeline = playerImpl.getTimeline()
            var currentUri: String? = null
            var startPosition = 0L
            // An empty timeline has no current window, so there is no current URI and playback
            // starts at position 0.
            val mediaEntry: MediaItem? = if (timeline.isEmpty()) {
                null
            } else {
                timeline.getWindow(playerImpl.currentIndex(), basePlayer.window as Timeline.Window, 0L).mediaEntry
            }
            if (mediaEntry != null) {
                val location = mediaEntry.location
                if (location != null) {
                    val locationUri = location.uri
                    if (locationUri != null) {
                        currentUri = locationUri.toString()
                    }
                }
            }
            if (currentUri == uri) {
                return
            }
            // Keep the playback position when switching between the two rest videos.
            if (currentUri == restVideoUri(false) || currentUri == restVideoUri(true)) {
                // Only a switch between the two rest videos keeps the position. A negative
                // position reported by the player is ignored, and playback then starts at 0.
                val position = (player as PlayerImpl).currentPosition()
                if (position >= 0L) {
                    startPosition = position
                }
            }
            val target = player as PlayerImpl
            // playWhenReady is read before the sources are replaced and written back after
            // prepare, so a paused player stays paused and a playing one keeps playing.
            val playWhenReady = target.getPlayWhenReady()
            val items = ImmutableLists.of(MediaItem.fromUri(uri))
            val sourcePlayer = basePlayer as PlayerImpl
            sourcePlayer.checkThread()
            val sources = sourcePlayer.createSources(items)
            sourcePlayer.checkThread()
            // Replaces the whole playlist with the single rest video, starting at the chosen
            // position.
            sourcePlayer.setSourcesInternal(0, startPosition, sources, false)
            // Repeat mode 1 is Media3's REPEAT_MODE_ONE, so the rest video loops until something
            // else is played.
            target.setRepeatMode(1)
            target.prepare()
            target.setPlayWhenReady(playWhenReady)
        }

        // Accepts any Number, so an Int, a Long or a Float is widened or narrowed. Anything else,
        // such as a String, gives null.
        @JvmStatic
        fun asDoubleOrNull(obj: Any): Double? = (obj as? Number)?.toDouble()

        @JvmStatic
        fun asIntOrNull(obj: Any): Int? = (obj as? Number)?.toInt()

        @JvmStatic
        fun asLongOrNull(obj: Any): Long? = (obj as? Number)?.toLong()

        @JvmStatic
        fun restVideoUri(isSquare: Boolean): String {
            return "asset://android_asset/Videos/Workout/" +
                (if (isSquare) "workout_rest_relaxation_60s_square" else "workout_rest_relaxation_60s") + ".mp4"
        }

        // Calls are serialised by Synchronized, so only one caller runs the search at a time. If
        // no loader is cached, the method reuses the cached thread, or finds or creates a
        // "dynamiteLoader" group under the main thread's group and a "GmsDynamite" thread in it.
        // It then returns that thread's context class loader. A null loader is not cached, so the
        // next call reads it again.
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                var thread: Thread? = dynamiteThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    // Without a thread group for the main looper thread, no thread is created and
                    // the method returns null.
                    val mainGroup = Looper.getMainLooper().thread.threadGroup
                    if (mainGroup == null) {
                        thread = null
                    } else {
                        // Locking on Void::class.java makes this search exclusive with any other
                        // code in the process that locks the same class, so two searchers cannot
                        // both create the group or the thread.
                        synchronized(Void::class.java) {
                            try {
                                // Reuse or create the shared loader thread group and thread.
                                val groupCount = mainGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                mainGroup.enumerate(groups)
                                var group: ThreadGroup? = null
                                // Reuses an existing group with this name, so repeated searches do
                                // not add sibling groups.
                                for (index in 0 until groupCount) {
                                    val candidate = groups[index]!!
                                    if ("dynamiteLoader" == candidate.name) {
                                        group = candidate
                                        break
                                    }
                                }
                                if (group == null) {
                                    group = ThreadGroup(mainGroup, "dynamiteLoader")
                                }
                                val threadCount = group.activeCount()
                                val threads = arrayOfNulls<Thread>(threadCount)
                                group.enumerate(threads)
                                for (index in 0 until threadCount) {
                                    val candidate = threads[index]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                if (thread == null) {
                                    // The new thread starts with a null context class loader. So
                                    // the loader read below right after creation is whatever the
                                    // thread has set by then.
                                    val created = DynamiteLoaderThread(group, "GmsDynamite")
                                    thread = created
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (e: SecurityException) {
                                StringBuilder(e.message.toString().length + 39)
                            }
                        }
                    }
                    // The thread is cached even when the search failed and left it null. In that
                    // case the next call searches again.
                    dynamiteThread = thread
                }
                if (thread != null) {
                    synchronized(thread) {
                        try {
                            loader = dynamiteThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            StringBuilder(e.message.toString().length + 41)
                        }
                    }
                }
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }

        // Emits a box filled with AppColors.backgroundDim in a rectangle shape, whose content is
        // an OverlayContent holding onDismiss. The dirty value combines the caller's change bits
        // with a comparison of onDismiss. When shouldExecute says nothing relevant changed,
        // skipToGroupEnd keeps the previous output.
        @JvmStatic
        fun dimOverlay(changed: Int, composer: Composer, modifier: Modifier, onDismiss: () -> Unit, enabled: Boolean) {
            var currentModifier = modifier
            var currentEnabled = enabled
            composer.startRestartGroup(627722660)
            val dirty = changed or 0x36 or (if (composer.changedInstance(onDismiss)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                ContainerLayouts.container(
                    ContainerLayouts.decorate(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.c,
                            AppColors.backgroundDim,
                            GraphicsFactory.rectangleShape
                        )
                    ),
                    null,
                    ComposableLambdas.remember(1875903482, OverlayContent(3, onDismiss), composer),
                    composer,
                    3072,
                    6
                )
                currentModifier = EmptyModifier.INSTANCE
                currentEnabled = true
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns a scope only when this call read state that can change. The
            // update block then lets Compose re-run this function alone with the stored arguments.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(currentModifier, currentEnabled, onDismiss, changed, 5)
            }
        }

        // Emits a centred box. When spinning is true, it shows a drawable image rotated by a
        // remembered Animatable; otherwise it invokes content inside the box scope. The rotation
        // animation is launched as an effect keyed on spinning, so it restarts whenever spinning
        // flips.
        @JvmStatic
        fun spinnerBox(
            modifier: Modifier,
            spinning: Boolean,
            tint: Long,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            var currentTint = tint
            composer.startRestartGroup(-653847207)
            // For each parameter, when the caller has not set its change bits, the composer
            // compares the value itself. The result is 4 for changed and 2 for unchanged for the
            // modifier, and 32 or 16 for spinning. Slot bits that the caller already set are kept
            // as they are.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            dirty = (if ((changed and 0x30) == 0) dirty or (if (composer.changedBoolean(spinning)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // With the mask 0x493 equal to 1170, every checked slot reports unchanged. Skipping is
            // then allowed, subject to the composer's own rules.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                currentTint = androidx.compose.ui.graphics.Color.tint
                var rememberedRotation = composer.rememberedValue()
                val empty = EmptyMarker.value
                // The Animatable is created once at 0 degrees and survives recompositions. Its
                // value persists while spinning toggles.
                if (rememberedRotation === empty) {
                    rememberedRotation = AnimatableFactory.create(0.0f)
                    composer.updateRememberedValue(rememberedRotation)
                }
                val rotation = rememberedRotation as Animatable<Float, AnimationVector1D>
                val effectKey: Boolean = spinning
                // The effect object is rebuilt when spinning was marked changed (slot bits 32) or
                // the Animatable instance changed. That way the launched effect always captures
                // the current flag and animation.
                val effectInvalid = ((dirty and 0x70) == 32) or composer.changedInstance(rotation)
                var effect = composer.rememberedValue()
                if (effectInvalid || effect === empty) {
                    effect = RotationEffect(spinning, rotation, null, 0)
                    composer.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                RuntimeFunctions.launchEffect(composer, effectKey, effect as Function2<Any?, Any?, Any?>)
                val measurePolicy = BoxLayouts.measurePolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.constructor
                // startReusableNode opens the node group. The node is created on first insertion
                // and reused afterwards, then the measure policy, locals, key hash and modifier
                // are set in that order. The key hash is written only when inserting or when it
                // differs from the remembered one.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeFunctions.setNodeProperty(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeFunctions.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                // Each branch sits in its own replace group with a distinct key. Toggling spinning
                // therefore replaces the slot contents instead of matching the image against the
                // content.
                if (spinning) {
                    composer.startReplaceGroup(-614604725)
                    val rotationChanged = composer.changedInstance(rotation)
                    var layerBlock = composer.rememberedValue()
                    if (rotationChanged || layerBlock === empty) {
                        // The layer block is remembered per Animatable, so the graphics layer
                        // reads the rotation value at draw time instead of recomposing on every
                        // frame.
                        layerBlock = RotationLayerBlock(rotation, 8)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val block = layerBlock as Function1<*, *>
                    val rotated = androidx.compose.ui.graphics.a_2.a(EmptyModifier.INSTANCE, block)
                    SharedCalls.image(
                        SharedCalls.painter(2131231233, 0, composer), null, rotated, null, null, 0.0f,
                        TintFilter(5, currentTint), composer, 48, 56
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-614267166)
                    // Shifting the dirty bits right by 6 and keeping bits 0x70 moves content's
                    // change bits into the slot the lambda expects. The 6 marks the box scope
                    // argument as static.
                    val contentChanged: Int = ((dirty shr 6) and 0x70) or 6
                    content.invoke(androidx.compose.foundation.layout.b_2.a, composer, contentChanged)
                    composer.end(false)
                }
                // end(true) closes the node group opened by startReusableNode. It must run after
                // both branches, so the node's children are complete.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block stores currentTint, not the tint argument, so a recomposition
                // of this scope alone re-runs with that stored value.
                scope.updateBlock = SpinnerRestarter(modifier, spinning, currentTint, content, changed)
            }
        }

        // Emits a centred row of resource text. When reachedEnd is true, the row has a single grey
        // message. Otherwise it has a grey message followed by an underlined label that calls
        // onClick. The change bits are built the same way as in spinnerBox: 4 or 2 for modifier,
        // 32 or 16 for reachedEnd, 256 or 128 for onClick.
        @JvmStatic
        fun listFooter(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, reachedEnd: Boolean) {
            val verticalAlignment = Alignments.centerVertically
            composer.startRestartGroup(762913639)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(reachedEnd)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (reachedEnd) {
                    composer.startReplaceGroup(-1006557779)
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val measurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.centered, verticalAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    RuntimeFunctions.setNodeProperty(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeFunctions.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                    TextComponent.text(
                        StringResources.get(2131952677, 6, composer), null, GraphicsFactory.rgb(108, 114, 129), 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        TextStyling.copyWith(
                            AppTextStyles.body, 0L, com.bumptech.glide.c_2.q(14), null, null, 0L, null, null, 0, 0L,
                            null, null, null, 16777213
                        ),
                        composer, 384, 0, 65530
                    )
                    // This branch closes the node group and then its replace group itself. It ends
                    // the restart group and returns early, so the code for the other branch below
                    // never runs after it.
                    composer.end(true)
                    composer.end(false)
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        // The last argument differs between the two restart blocks (0 here, 1 at
                        // the end), so each path re-runs through its own restarter.
                        scope.updateBlock = FooterRestarter(modifier, reachedEnd, onClick, changed, 0)
                        return
                    }
                    return
                }
                // An empty replace group with its own key marks this branch in the slot table,
                // distinct from the reachedEnd branch.
                composer.startReplaceGroup(-1007367685)
                composer.end(false)
                val rowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val measurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.centered, verticalAlignment, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeFunctions.setNodeProperty(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeFunctions.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                TextComponent.text(
                    StringResources.get(2131952634, 6, composer), null, GraphicsFactory.rgb(108, 114, 129), 0L, null,
                    0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        AppTextStyles.body, 0L, com.bumptech.glide.c_2.q(14), null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777213
                    ),
                    composer, 384, 0, 65530
                )
                val spacedModifier = androidx.compose.foundation.layout.a_2.m(EmptyModifier.INSTANCE, 6.0f, 0.0f, 0.0f, 0.0f, 14)
                // Bits 0x380 equal to 256 mean onClick was marked changed. Only then, or on first
                // composition, is the click lambda rebuilt, so the clickable modifier stays equal
                // across recompositions otherwise.
                val clickChanged = (dirty and 0x380) == 256
                var clickHandler = composer.rememberedValue()
                if (clickChanged || clickHandler === EmptyMarker.value) {
                    clickHandler = { onClick.invoke() }
                    composer.updateRememberedValue(clickHandler)
                }
                val clickableModifier = ClickModifiers.clickable(3, spacedModifier, clickHandler as Function0<*>, false)
                val label = StringResources.get(2131952662, 6, composer)
                val labelColor = GraphicsFactory.fromArgb(4293918778L)
                val labelStyle = TextStyling.copyWith(
                    AppTextStyles.action, 0L, com.bumptech.glide.c_2.q(14), null, null, 0L, null, null, 0, 0L,
                    null, null, null, 16777213
                )
                TextComponent.text(
                    label, clickableModifier, labelColor, 0L, null, 0L, TextDecorations.underline, null, 0L, 0, false,
                    0, 0, labelStyle, composer, 100663680, 0, 65272
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = FooterRestarter(modifier, reachedEnd, onClick, changed, 1)
        }

        // Animates the composition through SupportCalls.animateComposition and wraps the resulting
        // state in a remembered progress reader, which is rebuilt only when that state object
        // changes. It then draws through lottieAnimationWithProgress with fixed settings.
        @JvmStatic
        fun lottieAnimation(composition: LottieComposition?, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1151869807)
            val center = Alignments.center
            val animationState = SupportCalls.animateComposition(composition, true, 1, composer, 896)
            composer.startReplaceableGroup(185157078)
            val stateChanged = composer.changed(animationState)
            var rememberedProgress = composer.rememberedValue()
            if (stateChanged || rememberedProgress === EmptyMarker.value) {
                rememberedProgress = ProgressReader(animationState, 4)
                composer.updateRememberedValue(rememberedProgress)
            }
            val progress = rememberedProgress as Function0<*>
            composer.end(false)
            // The defaults mask 4096 is 0x1000, so only clipTextToBoundingBox takes its default
            // (false). Every other argument is used as passed.
            lottieAnimationWithProgress(
                composition, progress, modifier, false, false, false, RenderMode.AUTOMATIC, false, center,
                ContentScales.fit, true, false, null, AsyncUpdates.AUTOMATIC, false, composer, 134218120, 4096, 0
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AnimationRestarter(composition, modifier, changed, 0)
            }
        }

        // Each set bit in defaults replaces one argument with its default; for example, 0x40
        // forces RenderMode.AUTOMATIC. The drawable and matrix are remembered once per call site.
        // The font state is recreated whenever the composition changes. A missing composition, or
        // one with zero duration, gives an empty box that carries only the modifier.
        @JvmStatic
        fun lottieAnimationWithProgress(
            composition: LottieComposition?,
            progress: Function0<*>,
            modifier: Modifier,
            outlineMasksAndMattes: Boolean,
            applyOpacityToLayers: Boolean,
            enableMergePaths: Boolean,
            renderMode: RenderMode?,
            maintainOriginalImageBounds: Boolean,
            alignment: Alignment?,
            contentScale: ContentScale?,
            clipToCompositionBounds: Boolean,
            clipTextToBoundingBox: Boolean,
            fontMap: Map<*, *>?,
            asyncUpdates: AsyncUpdates?,
            safeMode: Boolean,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-674272918)
            // Bits in "defaults" mark parameters that take their default value.
            val outline = if ((defaults and 8) != 0) false else outlineMasksAndMattes
            val opacity = if ((defaults and 0x10) != 0) false else applyOpacityToLayers
            val mergePaths = if ((defaults and 0x20) != 0) false else enableMergePaths
            val mode: RenderMode? = if ((defaults and 0x40) != 0) RenderMode.AUTOMATIC else renderMode
            val originalBounds = if ((defaults and 0x80) != 0) false else maintainOriginalImageBounds
            val align: Alignment? = if ((defaults and 0x200) != 0) Alignments.center else alignment
            val scale: ContentScale? = if ((defaults and 0x400) != 0) ContentScales.fit else contentScale
            val clipComposition = if ((defaults and 0x800) != 0) true else clipToCompositionBounds
            val clipText = if ((defaults and 0x1000) != 0) false else clipTextToBoundingBox
            val fonts: Map<*, *>? = if ((defaults and 0x2000) != 0) null else fontMap
            val updates: AsyncUpdates? = if ((defaults and 0x4000) != 0) AsyncUpdates.AUTOMATIC else asyncUpdates
            val safe = if ((defaults and 0x8000) != 0) false else safeMode
            composer.startReplaceableGroup(185152052)
            var rememberedDrawable = composer.rememberedValue()
            val empty = EmptyMarker.value
            if (rememberedDrawable === empty) {
                rememberedDrawable = LottieDrawable()
                composer.updateRememberedValue(rememberedDrawable)
            }
            val drawable = rememberedDrawable as LottieDrawable
            composer.end(false)
            composer.startReplaceableGroup(185152099)
            var rememberedMatrix = composer.rememberedValue()
            if (rememberedMatrix === empty) {
                rememberedMatrix = Matrix()
                composer.updateRememberedValue(rememberedMatrix)
            }
            val matrix = rememberedMatrix as Matrix
            composer.end(false)
            composer.startReplaceableGroup(185152179)
            val compositionChanged = composer.changed(composition)
            var rememberedState = composer.rememberedValue()
            // A new composition gets a fresh mutable state, so anything AnimationDrawer stored for
            // the previous composition is not reused.
            if (compositionChanged || rememberedState === empty) {
                rememberedState = RuntimeFunctions.mutableState(null)
                composer.updateRememberedValue(rememberedState)
            }
            val fontState = rememberedState as MutableState<Any?>
            composer.end(false)
            composer.startReplaceableGroup(185152231)
            // The replaceable group opened above is closed first on both paths, so the group
            // structure matches whichever branch runs.
            if (composition != null && composition.duration() != 0.0f) {
                composer.end(false)
                // The composition's bounds set the intrinsic size through
                // LottieAnimationSizeElement. AnimationDrawer then scales and aligns into the
                // space it is given, using the content scale and alignment.
                val bounds = composition.bounds
                val width = bounds.width()
                val height = bounds.height()
                com.bumptech.glide.d_2.d(
                    modifier.then(LottieAnimationSizeElement(width, height)),
                    AnimationDrawer(
                        bounds, scale, align, matrix, drawable, mergePaths, safe, mode, updates, composition, fonts,
                        outline, opacity, originalBounds, clipComposition, clipText, progress, fontState
                    ),
                    composer,
                    0
                )
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = AnimationContentRestarter(
                        composition, progress, modifier, outline, opacity, mergePaths, mode, originalBounds, align,
                        scale, clipComposition, clipText, fonts, updates, safe, changed, changed1, defaults, 1
                    )
                    return
                }
            } else {
                // Shifting changed right by 6 and masking with 0xe moves the modifier's change
                // bits, the third parameter, into the first-parameter slot that emptyBox reads.
                BoxLayouts.emptyBox(modifier, composer, (changed shr 6) and 0xe)
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = AnimationContentRestarter(
                        composition, progress, modifier, outline, opacity, mergePaths, mode, originalBounds, align,
                        scale, clipComposition, clipText, fonts, updates, safe, changed, changed1, defaults, 0
                    )
                }
            }
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: JsonEncoder) {
            if ((encoder as? JsonEncoder) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " +
                        encoder::class
                )
            }
        }

        // Applies one attribute key of a widget. Keys not listed here, such as "start", "top" or
        // "baseline", fall through to parseConstraint. Translations are converted to pixels, while
        // rotation, scale, pivot, alpha, bias and weight values are stored as resolved, without
        // conversion.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyAttribute(
            variables: VariableResolver,
            state: LayoutState,
            obj: CLObject,
            reference: ConstraintRef,
            attribute: String
        ) {
            val parentKey: Int = 0
            when (attribute) {
                "centerVertically" -> {
                    // The three center variants take a target id, or "parent" for key 0.
                    // "centerVertically" links top and bottom, "center" links all four sides, and
                    // "centerHorizontally" links start and end.
                    val target = obj.getString(attribute)
                    val targetReference = if (target == "parent") state.constraints(parentKey) else state.constraints(target)
                    reference.topToTop(targetReference)
                    reference.bottomToBottom(targetReference)
                    return
                }
                "center" -> {
                    val target = obj.getString(attribute)
                    val targetReference = if (target == "parent") state.constraints(parentKey) else state.constraints(target)
                    reference.startToStart(targetReference)
                    reference.endToEnd(targetReference)
                    reference.topToTop(targetReference)
                    reference.bottomToBottom(targetReference)
                    return
                }
                "custom" -> {
                    // A "custom" value that is not an object is ignored. Numbers go to
                    // customFloats, which is created on first use, and strings starting with "#"
                    // go to customColors.
                    val element = obj.getOrNull(attribute)
                    val custom: CLContainer? = if (element is CLObject) element else null
                    if (custom == null) {
                        return
                    }
                    for (key in custom.names()) {
                        val value = custom.get(key)
                        if (value is CLNumber) {
                            val number = value.getFloat()
                            if (reference.customFloats == null) {
                                reference.customFloats = HashMap()
                            }
                            reference.customFloats!!.put(key, number)
                            continue
                        }
                        if (value is CLString) {
                            val text = value.content()
                            // Colors are "#RRGGBB" or "#AARRGGBB"; anything else is ignored.
                            val color: Long
                            if (text.startsWith("#")) {
                                var hex = text.substring(1)
                                if (hex.length == 6) {
                                    // Six hex digits get an opaque alpha, so "#112233" is parsed
                                    // as FF112233. Text after "#" that is not hex makes parseLong
                                    // throw a NumberFormatException.
                                    hex = "FF" + hex
                                }
                                color = java.lang.Long.parseLong(hex, 16)
                            } else {
                                color = -1L
                            }
                            if (color != -1L) {
                                // A parsed value with alpha FF is above Int.MAX_VALUE as a Long.
                                // toInt keeps the low 32 bits, so the stored Int is negative but
                                // holds the same ARGB bits.
                                reference.customColors.put(key, color.toInt())
                            }
                        }
                    }
                }
                "rotationX" -> {
                    reference.rotationX = variables.resolve(obj.get(attribute))
                    return
                }
                "rotationY" -> {
                    reference.rotationY = variables.resolve(obj.get(attribute))
                    return
                }
                "rotationZ" -> {
                    reference.rotationZ = variables.resolve(obj.get(attribute))
                    return
                }
                "translationX" -> {
                    val value = variables.resolve(obj.get(attribute))
                    reference.translationX = state.pixelConverter.toPixels(value)
                    return
                }
                "translationY" -> {
                    val value = variables.resolve(obj.get(attribute))
                    reference.translationY = state.pixelConverter.toPixels(value)
                    return
                }
                "translationZ" -> {
                    val value = variables.resolve(obj.get(attribute))
                    reference.translationZ = state.pixelConverter.toPixels(value)
                    return
                }
                "height" -> {
                    reference.height = parseDimension(obj, attribute, state, state.pixelConverter)
                    return
                }
                "motion" -> {
                    val element = obj.get(attribute)
                    if (element !is CLObject) {
                        return
                    }
                    val motion: CLContainer = element
                    // Each recognised motion key is added to the bundle under its own type code.
                    // Capacities start at 10 ints, 10 floats and 5 strings.
                    val bundle = MotionBundle()
                    bundle.intTypes = IntArray(10)
                    bundle.intValues = IntArray(10)
                    bundle.intCount = 0
                    bundle.floatTypes = IntArray(10)
                    bundle.floatValues = FloatArray(10)
                    bundle.floatCount = 0
                    bundle.stringTypes = IntArray(5)
                    bundle.stringValues = arrayOfNulls<String>(5)
                    bundle.stringCount = 0
                    for (key in motion.names()) {
                        when (key) {
                            "stagger" -> bundle.addFloat(600, motion.getFloat(key))
                            "easing" -> bundle.addString(603, motion.getString(key))
                            "quantize" -> {
                                val quantize = motion.get(key)
                                // The array form [steps, name, value] adds as many of its three
                                // parts as are present, in that order. The plain form adds only
                                // the step count.
                                if (quantize is CLArray) {
                                    val values: CLContainer = quantize
                                    val size = values.elements.size
                                    if (size > 0) {
                                        bundle.addInt(610, values.getIntAt(0))
                                        if (size > 1) {
                                            bundle.addString(611, values.getStringAt(1))
                                            if (size > 2) {
                                                bundle.addFloat(602, values.getFloatAt(2))
                                            }
                                        }
                                    }
                                    continue
                                }
                                val steps = motion.get(key)
                                if (steps == null) {
                                    throw CLParsingException(
                                        "no int found for key <$key>, found [${steps.getTypeName()}] : $steps",
                                        motion
                                    )
                                }
                                bundle.addInt(610, steps.getInt())
                            }
                            "pathArc" -> {
                                val arcName = motion.getString(key)
                                // The arc mode is the name's index in this list, so "flip" gives
                                // 3. A name not in the list is printed to standard error and
                                // skipped, and no mode is added.
                                val modes = arrayOf("none", "startVertical", "startHorizontal", "flip", "below", "above")
                                var mode = 0
                                while (true) {
                                    if (mode >= 6) {
                                        mode = -1
                                        break
                                    }
                                    if (modes[mode] == arcName) {
                                        break
                                    }
                                    mode++
                                }
                                if (mode == -1) {
                                    System.err.println("0 pathArc = '$arcName'")
                                    continue
                                }
                                bundle.addInt(607, mode)
                            }
                            "relativeTo" -> bundle.addString(605, motion.getString(key))
                            else -> {}
                        }
                    }
                    return
                }
                "pivotX" -> {
                    reference.pivotX = variables.resolve(obj.get(attribute))
                    return
                }
                "pivotY" -> {
                    reference.pivotY = variables.resolve(obj.get(attribute))
                    return
                }
                "scaleX" -> {
                    reference.scaleX = variables.resolve(obj.get(attribute))
                    return
                }
                "scaleY" -> {
                    reference.scaleY = variables.resolve(obj.get(attribute))
                    return
                }
                "hRtlBias" -> {
                    val bias = variables.resolve(obj.get(attribute))
                    // In right-to-left layouts the bias is mirrored, so 0.2 is stored as 0.8. In
                    // left-to-right, hRtlBias behaves like hBias.
                    reference.horizontalBias = if (!state.isLtr) 1.0f - bias else bias
                    return
                }
                "vWeight" -> {
                    reference.verticalWeight = variables.resolve(obj.get(attribute))
                    return
                }
                "alpha" -> {
                    reference.alpha = variables.resolve(obj.get(attribute))
                    return
                }
                "hBias" -> {
                    reference.horizontalBias = variables.resolve(obj.get(attribute))
                    return
                }
                "vBias" -> {
                    reference.verticalBias = variables.resolve(obj.get(attribute))
                    return
                }
                "width" -> {
                    reference.width = parseDimension(obj, attribute, state, state.pixelConverter)
                    return
                }
                "hWeight" -> {
                    reference.horizontalWeight = variables.resolve(obj.get(attribute))
                    return
                }
                "centerHorizontally" -> {
                    val target = obj.getString(attribute)
                    val targetReference = if (target == "parent") state.constraints(parentKey) else state.constraints(target)
                    reference.startToStart(targetReference)
                    reference.endToEnd(targetReference)
                    return
                }
                "visibility" -> {
                    // "invisible" also sets alpha to 0. Any other value leaves visibility as it
                    // was.
                    when (obj.getString(attribute)) {
                        "invisible" -> {
                            reference.visibility = 4
                            reference.alpha = 0.0f
                            return
                        }
                        "gone" -> {
                            reference.visibility = 8
                            return
                        }
                        "visible" -> {
                            reference.visibility = 0
                            return
                        }
                        else -> return
                    }
                }
                else -> {
                    parseConstraint(variables, state, obj, reference, attribute)
                    return
                }
            }
        }

        // Returns the same decoder typed as JsonDecoder. Any other decoder throws an
        // IllegalStateException that names the decoder's class.
        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
            return decoder as? JsonDecoder
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " +
                        decoder::class
                )
        }

        @JvmStatic
        fun withLayerShape(modifier: Modifier, shape: Shape): Modifier =
            androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, 518143)

        @JvmStatic
        fun withGraphicsLayer(modifier: Modifier): Modifier =
            androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, 520191)

        // First tries the exact name, then the name wrapped in backticks. So "id" also matches a
        // result column reported as `id`. Returns -1 when neither is found.
        @JvmStatic
        fun getColumnIndex(stmt: SQLiteStatement, name: String): Int {
            val index = findColumnIndex(stmt, name)
            if (index >= 0) {
                return index
            }
            val quotedIndex = findColumnIndex(stmt, "`" + name + "`")
            if (quotedIndex >= 0) {
                return quotedIndex
            }
            return -1
        }

        // A linear, case-sensitive scan of the result columns. With duplicate names, the first
        // matching index is returned.
        @JvmStatic
        fun findColumnIndex(stmt: SQLiteStatement, name: String): Int {
            val columnCount = stmt.getColumnCount()
            for (index in 0 until columnCount) {
                if (name == stmt.getColumnName(index)) {
                    return index
                }
            }
            return -1
        }

        // Tries to return the drawable's own bitmap. That happens when its config matches the one
        // asked for (a null or HARDWARE request counts as ARGB_8888), and either an inexact size
        // is allowed or the scale multiplier for the requested size is exactly 1.0. Otherwise it
        // draws the drawable into a new bitmap sized by that multiplier.
        @JvmStatic
        fun toBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: Size,
            scale: Scale,
            allowInexactSize: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    // Size.ORIGINAL means the bitmap's own size is used as the target, instead of
                    // converting the requested size with the scale.
                    val original = Size.ORIGINAL
                    if (SizeMath.multiplier(
                            width,
                            height,
                            if (size == original) bitmap.width else SizeConversions.toPx(size.width, scale),
                            if (size == original) bitmap.height else SizeConversions.toPx(size.height, scale),
                            scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }
            // The drawable is mutated so that the bounds changes below act on this instance before
            // drawing.
            val mutableDrawable = drawable.mutate()
            val isBitmapDrawable = mutableDrawable is BitmapDrawable
            val widthSource: BitmapDrawable? = if (isBitmapDrawable) mutableDrawable as BitmapDrawable else null
            // A drawable without an intrinsic size, reported as zero or less, is drawn at 512 in
            // that dimension. For example, a plain color drawable gives a 512 by 512 bitmap before
            // scaling.
            var width: Int = widthSource?.bitmap?.width ?: mutableDrawable.intrinsicWidth
            var height = 512
            if (width <= 0) {
                width = 512
            }
            val heightSource: BitmapDrawable? = if (isBitmapDrawable) mutableDrawable as BitmapDrawable else null
            val intrinsicHeight: Int = heightSource?.bitmap?.height ?: mutableDrawable.intrinsicHeight
            if (intrinsicHeight > 0) {
                height = intrinsicHeight
            }
            val original = Size.ORIGINAL
            val multiplier = SizeMath.multiplier(
                width,
                height,
                if (size == original) width else SizeConversions.toPx(size.width, scale),
                if (size == original) height else SizeConversions.toPx(size.height, scale),
                scale
            )
            // Both sides are scaled by the same multiplier and rounded separately. A multiplier of
            // 0.5 on 101 by 50 gives 51 by 25.
            val scaledWidth = (width * multiplier).roundToInt()
            val scaledHeight = (multiplier * height).roundToInt()
            val result = Bitmap.createBitmap(
                scaledWidth,
                scaledHeight,
                if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
            )
            val bounds = mutableDrawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // The original bounds are saved before drawing and restored after it, so where the
            // drawable is laid out elsewhere is unchanged.
            mutableDrawable.setBounds(0, 0, scaledWidth, scaledHeight)
            mutableDrawable.draw(Canvas(result))
            mutableDrawable.setBounds(left, top, right, bottom)
            return result
        }

        // Uses the application context's files directory, so any Context gives the same path. For
        // example, "prefs.pb" becomes files/datastore/prefs.pb.
        @JvmStatic
        fun dataStoreFile(context: Context, fileName: String): File =
            File(context.applicationContext.filesDir, "datastore/$fileName")

        // Returns null when "beats" is missing or empty, or when no entry is a JSON object. Speed
        // defaults to 260 and is at least 100, so 80 becomes 100. Note size comes from "noteSize",
        // then "beatDiameter", else 40, and is at least 20. Each beat object becomes one note,
        // kept in array order.
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parseBeatMap(json: String): WorkoutRhythmRuntimeConfig? {
            val root = JSONObject(json)
            val beats = root.optJSONArray("beats")
            if (beats != null && beats.length() != 0) {
                val speedValue = CommonUtils.optDouble("speed", root)
                val speed = Math.max(if (speedValue != null) speedValue.toFloat() else 260.0f, 100.0f)
                val noteSizeValue = CommonUtils.optDouble("noteSize", root)
                val rawNoteSize: Float = if (noteSizeValue != null) {
                    noteSizeValue.toFloat()
                } else {
                    val diameter = CommonUtils.optDouble("beatDiameter", root)
                    diameter?.toFloat() ?: 40.0f
                }
                val noteSize = Math.max(rawNoteSize, 20.0f)
                // Only the presence of the "track" key matters here. It decides below whether the
                // song duration is a lower bound or replaces the computed total.
                val hasTrack = root.has("track")
                var songDuration = CommonUtils.optDouble("songDurationMs", root)
                if (songDuration == null) {
                    val track = root.optJSONObject("track")
                    songDuration = if (track != null) CommonUtils.optDouble("durationMs", track) else null
                }
                val notes = buildList {
                    for (index in 0 until beats.length()) {
                        // Entries that are not objects are skipped, but the index still advances.
                        // So the numbers and ids taken from the position of later beats stay the
                        // same.
                        val beat = beats.optJSONObject(index) ?: continue
                        var idText = CommonUtils.optString("id", beat)
                        if (idText == null) {
                            idText = CommonUtils.optString("icon", beat)
                        }
                        // The note number comes from the id, or from its digits, else from the position.
                        var number = index + 1
                        if (idText != null && !idText.isBlank()) {
                            // When the whole id is not an integer, its digits are joined: "1_2"
                            // becomes 12 and "beat7a" becomes 7. An id with no digits keeps index
                            // + 1.
                            val parsed = idText.toIntOrNull()
                            if (parsed != null) {
                                number = parsed
                            } else {
                                val digits = StringBuilder()
                                for (character in idText) {
                                    if (Character.isDigit(character)) {
                                        digits.append(character)
                                    }
                                }
                                val parsedDigits = digits.toString().toIntOrNull()
                                if (parsedDigits != null) {
                                    number = parsedDigits
                                }
                            }
                        }
                        val typeText = CommonUtils.optString("type", beat)
                        // Only a type equal to "hold", ignoring case, is a Hold, and any other
                        // non-blank type is a Tap. Without a type, a note numbered 10 is a Hold
                        // and all others are Taps.
                        val type: BeatType = if (typeText != null && !typeText.isBlank()) {
                            if (typeText.lowercase(Locale.ROOT) == "hold") BeatType.Hold else BeatType.Tap
                        } else if (number == 10) {
                            BeatType.Hold
                        } else {
                            BeatType.Tap
                        }
                        var colorText = CommonUtils.optString("color", beat)
                        if (colorText == null) {
                            colorText = CommonUtils.optString("judgeColor", beat)
                        }
                        if (colorText == null) {
                            colorText = "#A5FFFC"
                        }
                        // An unparsable color text becomes -1 through parseColor.
                        val color = parseColor(colorText)
                        // The id comes from "id" only. When "id" is absent, the id is
                        // "beat_<index>" even though the number may have been taken from "icon".
                        val id = beat.optString("id", "beat_$index")
                        val shapeText = CommonUtils.optString("shape", beat)
                        val iconText = CommonUtils.optString("icon", beat)
                        val hold = BeatType.Hold
                        // Holds are always squares. A Tap uses "shape", then "icon", ignoring
                        // case. An unknown or missing name cycles through six shapes by index, so
                        // index 7 gets shapes[1], ChevronUpRight.
                        val shape: NoteShape = if (type == hold) {
                            NoteShape.Square
                        } else {
                            val rawShape = shapeText ?: iconText ?: ""
                            when (rawShape.lowercase(Locale.ROOT)) {
                                "chevronupright" -> NoteShape.ChevronUpRight
                                "arrow_up_right" -> NoteShape.ChevronUpRight
                                "circle" -> NoteShape.Circle
                                "arrow_up" -> NoteShape.ChevronUp
                                "square" -> NoteShape.Square
                                "ring" -> NoteShape.Ring
                                "cross" -> NoteShape.Cross
                                "chevronup" -> NoteShape.ChevronUp
                                "diamond" -> NoteShape.Diamond
                                else -> {
                                    val shapes = listOf(
                                        NoteShape.ChevronUp, NoteShape.ChevronUpRight, NoteShape.Cross, NoteShape.Ring,
                                        NoteShape.Diamond, NoteShape.Circle
                                    )
                                    shapes[index % shapes.size]
                                }
                            }
                        }
                        val showUpTimeMs = CommonUtils.optDouble("showUpTimeMs", beat)
                        val hitTimeMs = CommonUtils.optDouble("hitTimeMs", beat)
                        val durationMs: Double = if (type == hold) {
                            val holdDuration = CommonUtils.optDouble("durationMs", beat)
                            // A hold lasts at least 200 ms: 150 becomes 200, and a missing
                            // duration also becomes 200. Taps have duration 0.
                            Math.max(holdDuration ?: 0.0, 200.0)
                        } else {
                            0.0
                        }
                        val tickIntervalMs = CommonUtils.optDouble("tickIntervalMs", beat)
                        val holdTickTimes: List<Double> =
                            if (beat.has("holdTickTimesMs") && !beat.isNull("holdTickTimesMs")) {
                                val ticks = beat.optJSONArray("holdTickTimesMs")
                                if (ticks == null) {
                                    emptyList()
                                } else {
                                    buildList {
                                        for (tick in 0 until ticks.length()) {
                                            // Entries that cannot be read as numbers come back as
                                            // the NaN fallback, so the check below drops them
                                            // along with infinite values.
                                            val time = ticks.optDouble(tick, Double.NaN)
                                            // Skips NaN and infinite values.
                                            if (Math.abs(time) <= Double.MAX_VALUE) {
                                                add(time)
                                            }
                                        }
                                    }
                                }
                            } else {
                                emptyList()
                            }
                        add(WorkoutRhythmRuntimeBeat(id, number, type, shape, color, showUpTimeMs, hitTimeMs, durationMs, tickIntervalMs, holdTickTimes))
                    }
                }
                if (!notes.isEmpty()) {
                    var totalDuration = 0.0
                    for (note in notes) {
                        // Each note's start is its hit time, else its show-up time, else 0. The
                        // total is the latest start plus duration, with negative durations counted
                        // as 0. For example, a hold hit at 11000 ms lasting 1000 ms gives 12000.
                        val time = note.hitTimeMs ?: note.showUpTimeMs
                        val start = time ?: 0.0
                        totalDuration = Math.max(totalDuration, Math.max(note.durationMs, 0.0) + start)
                    }
                    // With a "track" key, the song duration only raises the total: 15000 against
                    // 12000 gives 15000. Without "track", songDurationMs replaces the total, even
                    // when it is shorter, such as 9000.
                    if (songDuration != null && hasTrack) {
                        totalDuration = Math.max(songDuration, totalDuration)
                    } else if (songDuration != null) {
                        totalDuration = songDuration
                    }
                    return WorkoutRhythmRuntimeConfig(totalDuration, speed, noteSize, notes)
                }
            }
            return null
        }

        // Returns null for a null record. Otherwise it returns a JSON object with snake_case keys.
        // Passing null to JSONObject.put(String, Object) removes the key, so null fields are left
        // out instead of written as JSON null.
        @JvmStatic
        @Throws(JSONException::class)
        fun toJson(record: EtRecord?): String? {
            if (record == null) {
                return null
            }
            val json = JSONObject()
            json.put("id", record.id as Int?)
            json.put("id_et", record.etId)
            json.put("broken", record.broken)
            json.put("et_key", record.etKey)
            json.put("et_input", record.etInput)
            json.put("time", record.time)
            json.put("id_sen", record.senId)
            json.put("id_login", record.loginId)
            return json.toString()
        }

        // Without fallback text, it returns 3 and issues no command. Otherwise it commits the
        // fallback text with a new cursor position of 1, which places the cursor after the
        // inserted text, and returns 5.
        @JvmStatic
        fun commitFallbackText(gesture: HandwritingGesture, onCommand: (Any) -> Unit): Int {
            val fallbackText = gesture.fallbackText ?: return 3
            onCommand.invoke(CommitTextCommand(fallbackText, 1))
            return 5
        }

        // Searches each direct child's subtree in child order and returns the first match. The
        // root itself is never matched, and a root that is not a ViewGroup gives null.
        @JvmStatic
        fun findViewInChildren(root: View, id: Int): View? {
            if (root is ViewGroup) {
                val childCount = root.childCount
                for (childIndex in 0 until childCount) {
                    val found: View? = root.getChildAt(childIndex).findViewById(id)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        /** A result column's index by name (SelectionState's name for getColumnIndexOrThrow). */
        @JvmStatic
        fun columnIndex(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)

        // Uses getColumnIndex, so a backtick-quoted column also counts. When the column is
        // missing, the message lists every column, for example "Column 'age' does not exist.
        // Available columns: [id, name]".
        @JvmStatic
        fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
            val index = getColumnIndex(stmt, name)
            if (index >= 0) {
                return index
            }
            val columnCount = stmt.getColumnCount()
            val columns = ArrayList<String>(columnCount)
            for (num in 0 until columnCount) {
                columns.add(stmt.getColumnName(num))
            }
            val available = columns.joinToString()
            throw IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + available + "]")
        }

        // Goes through convertHeight, so the result is clamped to the metric range before
        // dividing. 70 imperial becomes 1778 metric, which is 177.8.
        @JvmStatic
        fun heightInCentimeters(height: UnitValue): Float = convertHeight(height, UnitSystem.Metric) / 10.0f

        // The number of stored units in one displayed unit: 12 for Imperial and 10 for Metric.
        // formatHeight splits or divides by it.
        @JvmStatic
        fun subunitsPerUnit(unitSystem: UnitSystem): Int = when (unitSystem) {
            UnitSystem.Imperial -> 12
            UnitSystem.Metric -> 10
        }

        @JvmStatic
        fun formatHeight(height: UnitValue): String {
            val unitSystem = height.unitSystem
            val value = height.value
            // Imperial uses integer division and remainder, so 71 gives "5'11''". Metric divides
            // as a float, so 1778 gives "177.8". No clamping or rounding is applied here.
            return when (unitSystem) {
                UnitSystem.Imperial ->
                    "${value / subunitsPerUnit(unitSystem)}'${value % subunitsPerUnit(unitSystem)}''"
                UnitSystem.Metric -> (value.toFloat() / subunitsPerUnit(unitSystem)).toString()
            }
        }

        // The label for the larger unit that formatHeight shows: "ft" for Imperial and "cm" for
        // Metric.
        @JvmStatic
        fun unitLabel(unitSystem: UnitSystem): String = when (unitSystem) {
            UnitSystem.Imperial -> "ft"
            UnitSystem.Metric -> "cm"
        }
    }
}
