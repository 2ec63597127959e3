/*
 * Holds a kotlinx.serialization decoder base and, in its companion, Compose UI for workout
 * details, a music player, plan and goal pickers and a web page, plus static helpers for ASCII
 * case, code challenges, notifications and formatting. Each composable drives the Composer itself:
 * it opens a restart group, folds per-argument change checks into a dirty bitmask, emits nodes or
 * skips, and sets a restart block that re-runs it with the same arguments. WorkoutDetailScreen
 * loads a workout into remembered state for WorkoutDetailContent; two remembered flags open
 * MusicPlayerSheet or MusicPanel over a scrim, and the player views share
 * MusicPlayer.uiStateHolder via collectPlayerState.
 */
package app.ui.workout2

import M0.callComposable
import androidx.compose.foundation.clickable
import runtime.currentCompositionLocalMap
import androidx.lifecycle.*

import coil.request.changedLong
import coil.request.changedBoolean
import coil.request.changedFloat
import coil.request.changedInt
import coil.request.end
import coil.request.shouldExecute
import coil.request.block
import coil.request.defaultsInvalid
import coil.request.isSkipping
import graphics.packed
import imagerequest.transition
import anim.target
import runtime.floatValue
import analytics.TrackLambda
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.util.Base64
import layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import camera.CombinedStateCallback
import camera.NoOpStateCallback
import com.facebook.FacebookException
import app.descriptor.TypeDescriptor
import enterexit.ExitSpec
import enterexit.ScaleSpec
import enterexit.TransitionData
import enterexit.Transitions
import graphics.ColorBox
import graphics.Colors
import graphics.TintFilter
import graphics.TransformOrigins
import helpers.ComposeHelpers
import imaging.Images
import java.io.Closeable
import java.security.MessageDigest
import java.util.Locale
import kotlinx.serialization.SerializationException
import layout.Arrangements
import layout.Boxes
import layout.ColumnScopeImpl
import layout.Columns
import layout.RowScopeImpl
import layout.Rows
import layout.Spacing
import material.CardRestart
import material.ContentColors
import material.MaterialTheme
import material.ProgressIndicators
import material.SliderColors
import material.Sliders
import material.Texts
import measure.ContentScales
import navigation.destinations
import navcompose.getState
import navcompose.properties
import plans.WebPageRestart
import resources.CommonViews
import app.ui2.StringResources
import coil.request.ComposerDefaults
import runtime.Effects
import runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import runtime.ProducerLambda
import units.toDp
import androidx.compose.foundation.layout.b
import shapes.CornerShapes
import text.TextStyling
import theme.AppColors
import theme.Typography
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import node.NodeOps
import loading.Indicators
import workoutdetail.BodyPartRestart
import workoutdetail.DetailSingletons
import workoutdetail.DetailViewModel
import workoutdetail.DialogHostRestart
import app.workout2.MusicPlayer
import workoutdetail.MusicSource
import workoutdetail.PlayerState
import app.workout.BodyPart
import app.workout.Action as Exercise
import app.workout.ActionType as ExerciseType
import app.workout.Workout
import app.workout.WorkoutSet as WorkoutSection
import com.google.gson.a
import com.google.gson.k
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.animation.EnterTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.DeserializationStrategy

/**
 * Base decoder that hands the whole serializer walk back to itself: beginStructure and
 * decodeInline return this, endStructure does nothing, and every element method ignores descriptor
 * and index and calls the matching scalar decode. Subclasses must supply decodeInt, decodeLong,
 * decodeByte and decodeShort, plus the CompositeDecoder members not defined here. Float, Double,
 * Boolean, Char and String go through decodeValue first, which throws SerializationException
 * unless a subclass overrides it.
 */
abstract class WorkoutComposables : Decoder, CompositeDecoder {

    /**
     * The NullPointerException is reached only when a subclass overrides decodeValue without
     * throwing, so a subclass that reads floats has to override this method itself rather than
     * decodeValue.
     */
    override fun decodeFloat(): Float {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Same contract as decodeFloat; decodeDoubleElement lands here too, so both fail together
     * until a subclass overrides this method.
     */
    override fun decodeDouble(): Double {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Element variants drop descriptor and index and read the next scalar, so values are consumed
     * strictly in the order the serializer asks for them; this one depends entirely on the
     * subclass's decodeLong.
     */
    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long =
        decodeLong()

    /**
     * decodeBooleanElement routes here as well, so by default a Boolean field anywhere in a
     * structure fails with the SerializationException raised by decodeValue.
     */
    override fun decodeBoolean(): Boolean {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Returns null only when the target type is not nullable and decodeNotNullMark answers false.
     * Because decodeNotNullMark below always answers true, the base version always decodes through
     * decodeSerializableValue, and a nullable target type skips the mark check altogether.
     */
    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? {
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            return null
        }
        // previousValue is ignored, so a freshly decoded value replaces any existing one instead
        // of being merged into it.
        return decodeSerializableValue(deserializer)
    }

    /**
     * Char values and decodeCharElement share this path; without an override, decoding a Char
     * field throws from decodeValue.
     */
    override fun decodeChar(): Char {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Also ignores previousValue; decoding is delegated straight to the deserializer with this
     * decoder as its source, so nested values read from the same stream position.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T = decodeSerializableValue(deserializer)

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double =
        decodeDouble()

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte =
        decodeByte()

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short =
        decodeShort()

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float =
        decodeFloat()

    /**
     * Looks up the element's own descriptor and passes it to decodeInline, which returns this
     * decoder, so inline values are read with the same scalar methods as ordinary fields.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    /**
     * Strings, including every decodeStringElement call, fail by default; a subclass that reads
     * text must override this method directly.
     */
    override fun decodeString(): String {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * No separate composite decoder is created: nested classes and collections are read from the
     * same state as their parent, and the matching endStructure does nothing.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder =
        this

    /**
     * Shared default for every untyped read; the message embeds this::class, which names the
     * concrete subclass that lacks the override.
     */
    open fun decodeValue() {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * Always reports a present value; a subclass that can meet an encoded null has to override
     * this for decodeNullableSerializableElement to return null.
     */
    override fun decodeNotNullMark(): Boolean =
        true

    /**
     * Nothing to close, because beginStructure opened no separate reader.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Inline classes reuse this decoder, so their underlying value is read by the same scalar
     * method as a plain field of that type.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder =
        this

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
        decodeString()

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int =
        decodeInt()

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char =
        decodeChar()

    /**
     * The deserializer drives all reads back into this object's decode methods; the result type is
     * whatever the deserializer builds.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean =
        decodeBoolean()

    /**
     * The four integer widths are the only abstract primitives; wider and textual types fall back
     * to decodeValue instead.
     */
    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    companion object {
        /** Modifier.clickable and its no-ripple form in compiled order (ScreenContentLambda): clicks.ClickModifiers'. */
        @JvmStatic
        fun clickable(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
            clicks.ClickModifiers.clickable(defaults, modifier, onClick, enabled)

        /**
         * Forwards to clickableWithoutRipple with the argument order unchanged; only the called
         * function differs from clickable above.
         */
        @JvmStatic
        fun clickableNoRipple(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
            clicks.ClickModifiers.clickableWithoutRipple(defaults, modifier, onClick, enabled)

        /**
         * Mutable static slot exposed as a plain Java field; it starts null, so any reader has to
         * allow for that.
         */
        @JvmField
        var sharedBitmap: ImageBitmap? = null

        /**
         * Same kind of static slot as sharedBitmap, null until something stores a canvas.
         */
        @JvmField
        var sharedCanvas: Canvas? = null

        /**
         * Static draw scope slot, null until assigned; readers must handle null.
         */
        @JvmField
        var sharedDrawScope: CanvasDrawScope? = null

        /**
         * Starts at 0L until something stores a size value.
         */
        @JvmField
        var sharedSize: Long = 0L

        /** When the last press effect or timed step began (System.currentTimeMillis); AnimationSequence2 and CoroutineSuspendAction stamp it. */
        @JvmField
        var startedAtMillis: Long = 0L

        /**
         * A clickable row in compiled form (app.guide3.ThemedContentLambda variant 1): the title and value texts over a bar
         * of the progress (0 to 1); a click runs [onClick].
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun ProgressBarRow(
            title: String, value: String, progress: Float, onClick: () -> Unit,
            composer: androidx.compose.runtime.Composer, changed: Int,
        ) = composer.callComposable {
            // The whole column is the click target, so a tap on either text or on the bar runs
            // onClick.
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.clickable(onClick = onClick)) {
                androidx.compose.foundation.layout.Row {
                    androidx.compose.material3.Text(title)
                    androidx.compose.material3.Text(value)
                }
                // progress is clamped before drawing: 1.4 shows as a full bar, -0.2 as an empty
                // one, and 0.35 is passed through unchanged.
                androidx.compose.material3.LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) })
            }
        }

        /**
         * Returns the same String instance when no 'A'..'Z' occurs, so input that is already
         * lowercase allocates nothing; only ASCII capitals change, every other character passes
         * through as is.
         */
        @JvmStatic
        fun toLowerAscii(text: String): String {
            val length = text.length
            var i = 0
            while (i < length) {
                val ch = text[i]
                if (ch >= 'A' && ch <= 'Z') {
                    // Copying starts only at the first capital found; the inner loop continues
                    // from that index, so the characters before it, already known to need no
                    // change, are not checked again.
                    val chars = text.toCharArray()
                    while (i < length) {
                        val current = chars[i]
                        if (current >= 'A' && current <= 'Z') {
                            // Flipping bit 0x20 turns an ASCII capital into its lowercase form:
                            // 'A' (0x41) becomes 'a' (0x61); the range test guarantees that only
                            // A..Z are touched.
                            chars[i] = (current.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            // Reached only when the scan found no capital letter.
            return text
        }

        /**
         * Mirror of toLowerAscii for 'a'..'z': unchanged input keeps its identity, and letters
         * outside ASCII, such as accented ones, are left as they are.
         */
        @JvmStatic
        fun toUpperAscii(text: String): String {
            val length = text.length
            var i = 0
            while (i < length) {
                val ch = text[i]
                if (ch >= 'a' && ch <= 'z') {
                    val chars = text.toCharArray()
                    while (i < length) {
                        val current = chars[i]
                        if (current >= 'a' && current <= 'z') {
                            // Same bit flip in the other direction: 'q' (0x71) xor 0x20 gives 'Q'
                            // (0x51).
                            chars[i] = (current.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            // Reached only when no lowercase ASCII letter was found.
            return text
        }

        /**
         * Bordered card with an uppercase title and three InfoRows for exercise count, duration
         * and level of the workout. The slot order differs from the parameter order: workout
         * occupies slot 0 (bits 1-3) and modifier slot 1 (bits 4-6), which is why WorkoutOverview
         * hands it dirty and 0xe for the workout.
         */
        @JvmStatic
        fun WorkoutInfoCard(changed: Int, composer: Composer, modifier: Modifier, workout: Workout) {
            // The fixed group key identifies this call site's group in the slot table; it has to
            // stay unique among siblings, or stored state is matched to the wrong group.
            composer.startRestartGroup(207785755)
            // Both checks are ORed onto changed without consulting its existing bits: 4 or 2 for
            // workout, 32 or 16 for modifier. Example: changed 0, same workout, new modifier gives
            // 2 | 32 = 34.
            val dirty = changed or (if (composer.changedInstance(workout)) 4 else 2) or
                (if (composer.changed(modifier)) 32 else 16)
            // dirty and 0x13 equals 18 only when both arguments reported unchanged (2 and 16) and
            // bit 0 of changed is clear; with the 34 above the result is 2, so the body runs.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val bordered = com.bumptech.glide.c_2.d(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 1f,
                    Colors.colorOf(4293848814L), CornerShapes.rounded(8f)
                )
                val endPadding = 18f
                val padded = com.bumptech.glide.d_2.h0(bordered, 0.0f, 0.0f, endPadding, 0.0f, 11)
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                // The modifier is materialized against the composer before the node is touched,
                // because the result is stored into the node further down.
                val materialized = ComposedModifiers.materialize(composer, padded)
                val factory = NodeOps.Constructor
                // Node emission order: a new node is created while inserting, otherwise the
                // existing one is reused, and then measure policy, composition locals, key hash
                // and modifier are written in that order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, columnPolicy, NodeOps.SetMeasurePolicy)
                Effects.updateNode(composer, localMap, NodeOps.SetLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                // i_2.o receives the key hash only on first insert or when the value remembered in
                // this slot differs, which avoids a write on every pass.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.updateNode(composer, materialized, NodeOps.SetModifier)
                val base = EmptyModifier.INSTANCE
                val titleModifier = com.bumptech.glide.d_2.h0(base, endPadding, 16f, 0.0f, 0.0f, 12)
                // uppercase(Locale.ROOT) keeps the title independent of the device language's case
                // rules.
                val title = StringResources.get(2131952289, 6, composer).uppercase(Locale.ROOT)
                val boldStyle = Typography.Bold
                val titleSize = android.support.v4.media.session.a_2.o(11)
                Texts.Text(
                    title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        boldStyle, Colors.colorOf(4293918778L), titleSize, null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777212
                    ),
                    composer, 0, 0, 65532
                )
                Spacing.Spacer(composer, androidx.compose.foundation.layout.d_2.d(base, 12f))
                // The count comes from getExerciseCount(); changed 6 sets bits 1 and 2 for the
                // icon slot, and InfoRow then skips its own changedInt test because the icon id
                // here is a constant.
                InfoRow(
                    2131231635,
                    StringResources.format(2131951767, arrayOf<Any>(workout.getExerciseCount()), composer),
                    composer, 6
                )
                // Minutes shown are exerciseDuration / 60 rounded up: 61 gives 2, 120 gives 2 and
                // 0 gives 0, so any part of a minute counts as a full one.
                InfoRow(
                    2131231641,
                    StringResources.format(
                        2131951768,
                        arrayOf<Any>(Math.ceil((workout.exerciseDuration / 60.0f).toDouble()).toFloat().toInt()),
                        composer
                    ),
                    composer, 6
                )
                // Ordinals 0, 1 and 2 each pick an icon; any other ordinal throws
                // NoWhenBranchMatchedException, so a new level in the enum needs a branch here and
                // in the text switch below.
                val levelOrdinal = workout.exerciseLevel.ordinal
                val levelIcon: Int
                if (levelOrdinal != 0) {
                    if (levelOrdinal != 1) {
                        if (levelOrdinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        levelIcon = 2131231638
                    } else {
                        levelIcon = 2131231640
                    }
                } else {
                    levelIcon = 2131231639
                }
                val levelOrdinalForText = workout.exerciseLevel.ordinal
                val levelText: String
                if (levelOrdinalForText != 0) {
                    if (levelOrdinalForText != 1) {
                        if (levelOrdinalForText != 2) {
                            // An unexpected ordinal fails through ComposeHelpers.unexpectedBranch
                            // with this group key rather than producing a text.
                            throw ComposeHelpers.unexpectedBranch(composer, -1652771982, false)
                        }
                        // Each level string is read inside its own replace group with a distinct
                        // key, so switching level swaps the group instead of reading slots stored
                        // by another branch.
                        composer.startReplaceGroup(-1652763370)
                        levelText = StringResources.get(2131952047, 6, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1652767046)
                        levelText = StringResources.get(2131952049, 6, composer)
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(-1652770666)
                    levelText = StringResources.get(2131952048, 6, composer)
                    composer.end(false)
                }
                // changed 0 here, so InfoRow compares both icon and text itself, unlike the two
                // rows above whose icons are constants.
                InfoRow(levelIcon, levelText, composer, 0)
                // Closes the column node opened above; each startReusableNode in these functions
                // is paired with one end(true).
                composer.end(true)
            } else {
                // Skipping leaves the nodes and remembered values from the last run untouched.
                composer.skipToGroupEnd()
            }
            // A scope comes back only when the composer kept one for this group; its block
            // receives a restart object built from the same workout, modifier and changed, so the
            // card alone can be recomposed later.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = summary.InfoCardRestart(workout, modifier, changed)
            }
        }

        @JvmStatic
        fun InfoRow(iconRes: Int, text: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(395056557)
            // Example: changed 0, icon unchanged (2), text changed (32) gives dirty 34; with
            // changed 6 the icon check is skipped and dirty starts from 6 before the text bits are
            // added.
            val dirty = (if ((changed and 6) == 0) changed or (if (composer.changedInt(iconRes)) 4 else 2) else changed) or
                (if (composer.changed(text)) 32 else 16)
            // 0x13 keeps bit 0 plus the low bit of both slots; 18 means icon and text both read as
            // unchanged and nothing forces a run.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val startPadding = 16f
                val base = EmptyModifier.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.d_2.d(
                    com.bumptech.glide.d_2.h0(base, startPadding, 4f, 0.0f, 0.0f, 12), 28f
                )
                val vertical = Alignments.CenterVertically
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.Start, vertical, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, rowModifier)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, rowPolicy, NodeOps.SetMeasurePolicy)
                Effects.updateNode(composer, localMap, NodeOps.SetLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.updateNode(composer, materialized, NodeOps.SetModifier)
                val iconModifier = androidx.compose.foundation.layout.d_2.l(base, startPadding)
                // dirty and 0xe passes the icon's slot on to painterResource, so that call can
                // reuse what is already known about iconRes.
                Images.Image(
                    Images.painterResource(iconRes, dirty and 0xe, composer), null, iconModifier, null, null,
                    0.0f, null, composer, 432, 120
                )
                val textModifier = com.bumptech.glide.d_2.h0(base, 6f, 0.0f, 0.0f, 0.0f, 14)
                val mediumStyle = Typography.Medium
                val textSize = android.support.v4.media.session.a_2.o(14)
                // dirty shr 3 and 0xe moves the text slot (bits 4-6) into Text's first slot (bits
                // 1-3), telling Text whether the string changed.
                Texts.Text(
                    text, textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        mediumStyle, Colors.Black, textSize, null, null, 0L, null, null, 0, 0L, null, null,
                        null, 16777212
                    ),
                    composer, dirty shr 3 and 0xe, 0, 65532
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = inforows.InfoRowRestart(iconRes, text, changed)
            }
        }

        @JvmStatic
        fun WorkoutCover(workout: Workout, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1535523133)
            val dirty = (if (composer.changedInstance(workout)) 4 else 2) or changed
            // With a single argument the skip test needs dirty and 3 to equal 2: workout unchanged
            // and bit 0 clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // An empty cover URL falls back to the thumbnail URL; if both are empty the empty
                // string still goes into the request, which then relies on its placeholder and
                // error drawables.
                var imageUrl = workout.getCoverUrl()
                if (imageUrl.length == 0) {
                    imageUrl = workout.getThumbnailUrl()
                }
                val base = EmptyModifier.INSTANCE
                val boxModifier = androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.c(base, 1.0f), 0.9868421f
                )
                val boxPolicy = Boxes.boxPolicy(Alignments.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, boxModifier)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, boxPolicy, NodeOps.SetMeasurePolicy)
                Effects.updateNode(composer, localMap, NodeOps.SetLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.updateNode(composer, materialized, NodeOps.SetModifier)
                // The builder takes the Context provided through LocalContext at this point of
                // composition.
                val request = coil.request.ImageRequest.Builder(composer.consume(LocalContext) as Context)
                request.data(imageUrl)
                request.placeholder(2131231656)
                request.error(2131231656)
                // Crossfade is applied when the image arrives; placeholder and error use the same
                // resource, so a failed load looks the same as one still pending.
                request.transition = crossfade.Crossfade.INSTANCE
                Images.Image(
                    imageload.AsyncPainters.rememberPainter(request.build(), composer), null,
                    androidx.compose.foundation.layout.d_2.c, null, ContentScales.Crop, 0.0f, null,
                    composer, 25008, 104
                )
                // The gradient box is emitted after the image inside the same box, so it comes
                // later in child order and covers the bottom part of the cover.
                val bottom = Alignments.BottomCenter
                val gradientModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.b_2.a.a(base, bottom), 1.0f
                    ), 180f
                )
                // Three stops at offsets 0, 0.5 and 1 build a vertical gradient that ends in
                // Colors.White; the two colorOfInt values set the top and middle stops.
                val startOffset = 0.0f
                val startColor = Colors.colorOfInt(16777215)
                val startBox = ColorBox(startColor)
                val startStop = Pair(startOffset, startBox)
                val middleOffset = 0.5f
                val middleColor = Colors.colorOfInt(1308622847)
                val middleBox = ColorBox(middleColor)
                val middleStop = Pair(middleOffset, middleBox)
                val endOffset = 1.0f
                val endColor = Colors.White
                val endBox = ColorBox(endColor)
                val endStop = Pair(endOffset, endBox)
                Boxes.Box(
                    androidx.compose.foundation.a_2.a(
                        gradientModifier, brushes.Gradients.vertical(arrayOf(startStop, middleStop, endStop)), null, 6
                    ),
                    composer, 0
                )
                // Closes the cover box; both the image and the gradient are its children.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // WorkoutMedia builds the same restart class with 1 in place of 0 as the last
                // argument.
                scope.block = workoutdetail.CoverRestart(workout, changed, 0)
            }
        }

        @JvmStatic
        fun WorkoutMedia(workout: Workout, composer: Composer, changed: Int) {
            composer.startRestartGroup(-65104136)
            val dirty = (if (composer.changedInstance(workout)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // 3072 sets bits 10 and 11, the slot of the fourth argument, flagging the shared
                // DetailSingletons.mediaContent so MediaView need not compare it.
                CommonViews.MediaView(
                    workout.getVideoUrl(), workout.getPosterUrl(), null, DetailSingletons.mediaContent, composer, 3072
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = workoutdetail.CoverRestart(workout, changed, 1)
            }
        }

        @JvmStatic
        fun DialogHost(dialogNavigator: DialogNavigator, composer: Composer, changed: Int) {
            composer.startRestartGroup(294589392)
            // Runs the body when the navigator instance changed, bit 0 forces it, or the composer
            // is not skipping; otherwise the previous dialogs stay as they are.
            if ((((if (composer.changedInstance(dialogNavigator)) 4 else 2) or changed) and 3) != 2 ||
                !composer.isSkipping()
            ) {
                // The holder from rememberHolder is handed to every dialog's content lambda below,
                // so all dialogs share it.
                val stateHolder = saveable.SaveableStates.rememberHolder(composer)
                val backStackState = Effects.collectAsState(dialogNavigator.getState().backStack, composer)
                val entries = backStackState.value as List<*>
                val inspectionMode = composer.consume(platform.InspectionLocals.LocalInspectionMode) as Boolean
                // The visible list is rebuilt whenever the back stack list differs from the last
                // pass, keeping back stack order.
                val entriesChanged = composer.changed(entries)
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.Empty
                if (entriesChanged || remembered === empty) {
                    val visible = SnapshotStateList<Any?>()
                    remembered = visible
                    val started = ArrayList<Any?>()
                    for (item in entries) {
                        val entry = item as NavBackStackEntry
                        // In inspection mode every entry counts as visible; otherwise an entry is
                        // kept only when its lifecycle registry passes the check against
                        // Lifecycle.State.STARTED.
                        if (if (inspectionMode) true else entry.lifecycleState.registry.e.a(Lifecycle.State.STARTED)) {
                            started.add(item)
                        }
                    }
                    // The result lives in a SnapshotStateList that is also handed to
                    // DialogLifecycleEffects, so any change made there is observed by the dialog
                    // loop below.
                    visible.addAll(started)
                    composer.updateRememberedValue(remembered)
                }
                val visibleEntries = remembered as SnapshotStateList<Any?>
                // Observers are attached for the full back stack, not just the visible entries, so
                // an entry that starts later can still join the visible list.
                DialogLifecycleEffects(visibleEntries, backStackState.value as List<*>, composer, 0)
                val transitionsState = Effects.collectAsState(dialogNavigator.getState().transitionsInProgress, composer)
                var rememberedTransitioning = composer.rememberedValue()
                // The transitioning list is remembered once without keys and never rebuilt, so it
                // outlives back stack changes.
                if (rememberedTransitioning === empty) {
                    rememberedTransitioning = SnapshotStateList<Any?>()
                    composer.updateRememberedValue(rememberedTransitioning)
                }
                val transitioning = rememberedTransitioning as SnapshotStateList<Any?>
                composer.startReplaceGroup(-367418626)
                // Iterates the snapshot list directly; each entry gets its own remembered dismiss
                // callback keyed on navigator and entry.
                val iterator = visibleEntries.listIterator()
                while (true) {
                    val stateIterator = iterator as statelists.StateListIterator
                    if (!stateIterator.hasNext()) {
                        break
                    }
                    val entry = stateIterator.next() as NavBackStackEntry
                    val destination = entry.destination
                    // The cast requires every entry on this navigator's back stack to carry a
                    // DialogNavigator.Destination; anything else throws ClassCastException.
                    val dialogDestination = destination as DialogNavigator.Destination
                    val entryChanged = composer.changedInstance(dialogNavigator) or composer.changedInstance(entry)
                    var onDismiss = composer.rememberedValue()
                    if (entryChanged || onDismiss === empty) {
                        onDismiss = dialogs.DismissLambda(5, dialogNavigator, entry)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // Each dialog receives the remembered dismiss callback, the destination's
                    // properties and a content lambda remembered under a fixed key; 384 sets bits
                    // 7 and 8, flagging the third argument.
                    android.support.v4.media.session.a_2.a(
                        onDismiss as Function0<Unit>, dialogDestination.properties,
                        lambdas.ComposableLambdas.remember(
                            1129586364,
                            uikit.DialogContentLambda(entry, dialogNavigator, stateHolder, transitioning, dialogDestination, 1),
                            composer
                        ),
                        composer, 384
                    )
                }
                composer.end(false)
                // Read after the loop, so the cleanup effect below is keyed on the current
                // in-progress set.
                val inProgress = transitionsState.value as Set<*>
                val transitionsChanged = composer.changed(transitionsState) or composer.changedInstance(dialogNavigator)
                var cleanup = composer.rememberedValue()
                val cleanupTarget: SnapshotStateList<Any?>
                // Both branches use the same transitioning list; only the cleanup lambda is
                // recreated, when the transitions state or the navigator changed.
                if (!transitionsChanged && cleanup !== empty) {
                    cleanupTarget = transitioning
                } else {
                    cleanupTarget = transitioning
                    val created = navsupport.TransitionCleanupLambda(transitionsState, dialogNavigator, cleanupTarget, null, 12)
                    composer.updateRememberedValue(created)
                    cleanup = created
                }
                // The effect restarts whenever the in-progress set or the list identity changes,
                // running the remembered cleanup.
                Effects.launchedEffect2(inProgress, cleanupTarget, cleanup as Function2<Any?, Any?, Any?>, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object keeps the navigator and changed so the host alone can be
                // re-run.
                scope.block = DialogHostRestart(dialogNavigator, changed, 27)
            }
        }

        @JvmStatic
        fun TargetAreasCard(changed: Int, composer: Composer, modifier: Modifier, workout: Workout) {
            composer.startRestartGroup(1083678024)
            var dirty: Int
            // Caller bits take precedence: a slot is compared only when the caller left it at 0,
            // so changed 16 from a caller that knows workout is unchanged skips changedInstance
            // for it.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changed(modifier)) 4 else 2)
            } else {
                dirty = changed
            }
            // workout is slot 1, bits 4-6; 32 marks a new instance and 16 an unchanged one.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(workout)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val bodyParts: List<*> = workout.getBodyParts()
                // full-body image unless some of the four single areas are missing from the selection
                var useFullBody = 1
                // Examples: an empty list or one containing FullBody keeps the full-body image;
                // Abs, Arms, Butt and Legs together also keep it; Arms alone, or any three of the
                // four, switch to per-area overlays.
                if (!bodyParts.isEmpty() && !bodyParts.contains(BodyPart.FullBody)) {
                    val singleAreas = arrayOf(BodyPart.Abs, BodyPart.Arms, BodyPart.Butt, BodyPart.Legs)
                    val areas = kotlin.collections.v_2.J(singleAreas) as Iterable<*>
                    if (areas !is Collection<*> || !areas.isEmpty()) {
                        val iterator = areas.iterator()
                        while (iterator.hasNext()) {
                            if (!bodyParts.contains(iterator.next() as BodyPart)) {
                                useFullBody = 0
                                break
                            }
                        }
                    }
                }
                composer.startReplaceGroup(2032512134)
                // The label joins part titles with a comma only between entries and stops after
                // four; six parts show only the first four.
                val builder = StringBuilder()
                val labelParts: List<*> = workout.getBodyParts()
                val size = labelParts.size
                var count = 0
                var index = 0
                while (index < size) {
                    val item = labelParts[index]
                    index++
                    val part = item as BodyPart
                    builder.append(if (builder.length == 0) "" else ", ")
                    builder.append(app.util11.SharedUtils.getExercisePartTitle(part, true))
                    // The counter is checked after appending, so exactly four titles are written
                    // before the loop breaks.
                    if (++count >= 4) {
                        workout.getBodyParts().size
                        break
                    }
                }
                workout.getBodyParts().size
                val joined = builder.toString()
                // An empty list joins to an empty string, and the fallback resource is shown
                // instead.
                val areasText = if (joined.length == 0) StringResources.get(2131952191, 6, composer) else joined
                composer.end(false)
                // Border and rounding are applied on top of the caller's modifier, so the weight
                // and sizing given by WorkoutOverview stay in effect.
                val bordered = com.bumptech.glide.c_2.d(modifier, 1f, Colors.colorOf(4293848814L), CornerShapes.rounded(8f))
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, bordered)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                val sidePadding = 18f
                val base = EmptyModifier.INSTANCE
                val bottomPadding = 16f
                val titleModifier = com.bumptech.glide.d_2.h0(base, sidePadding, bottomPadding, sidePadding, 0.0f, 8)
                val title = StringResources.get(2131952203, 6, composer).uppercase(Locale.ROOT)
                val boldStyle = Typography.Bold
                val titleSize = android.support.v4.media.session.a_2.o(11)
                Texts.Text(
                    title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        boldStyle, Colors.colorOf(4293918778L), titleSize, null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777212
                    ),
                    composer, 0, 0, 65532
                )
                val areasModifier = com.bumptech.glide.d_2.h0(base, sidePadding, 2f, sidePadding, 0.0f, 8)
                val mediumStyle = Typography.Medium
                val areasSize = android.support.v4.media.session.a_2.o(14)
                Texts.Text(
                    areasText, areasModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        mediumStyle, Colors.Black, areasSize, null, null, 0L, null, null, 0, 0L, null, null,
                        null, 16777212
                    ),
                    composer, 0, 0, 65532
                )
                // The figure box takes a weight of 1 in the column, so it fills the height left
                // under the two texts.
                val imageArea = androidx.compose.foundation.layout.a_2.c(
                    com.bumptech.glide.d_2.h0(ColumnScopeImpl.weight(base, 1.0f), 0.0f, 6f, 0.0f, bottomPadding, 5),
                    0.5479452f
                )
                val centered = ComposeHelpers.alignHorizontally(Alignments.CenterHorizontally, imageArea)
                val boxPolicy = Boxes.boxPolicy(Alignments.Center, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap()
                val boxMaterialized = ComposedModifiers.materialize(composer, centered)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, boxPolicy, setMeasurePolicy)
                Effects.updateNode(composer, boxLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    com.appsflyer.internal.i_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, boxMaterialized, setModifier)
                val fillSize: Modifier = androidx.compose.foundation.layout.d_2.c
                // The base figure is drawn first in the centered box; overlays follow and stack on
                // top in call order.
                Images.Image(
                    Images.painterResource(2131231644, 6, composer), null, fillSize, null, ContentScales.Fit, 0.0f,
                    null, composer, 25008, 104
                )
                // useFullBody picks between a single full-body overlay and the per-area loop, each
                // inside its own replace group.
                if (useFullBody != 0) {
                    composer.startReplaceGroup(1543346056)
                    // changed 6 tells BodyPartImage that its constant resource id needs no
                    // comparison.
                    BodyPartImage(2131231646, 6, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1543440544)
                    val partCount = bodyParts.size
                    var partIndex = 0
                    while (partIndex < partCount) {
                        val item = bodyParts[partIndex]
                        partIndex++
                        val ordinal = (item as BodyPart).ordinal
                        // Ordinals 0, 1, 2 and 4 each have an overlay resource; ordinal 3 and any
                        // later ordinal draw nothing and leave only the base figure visible.
                        val overlay: Int?
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 4) {
                                        overlay = null
                                    } else {
                                        overlay = 2131231643
                                    }
                                } else {
                                    overlay = 2131231647
                                }
                            } else {
                                overlay = 2131231645
                            }
                        } else {
                            overlay = 2131231642
                        }
                        if (overlay != null) {
                            // Passing changed 0 makes BodyPartImage compare the resource id
                            // itself, since it varies per item.
                            BodyPartImage(overlay, 0, composer)
                        }
                    }
                    composer.end(false)
                }
                // The first end closes the figure box, the second the card column.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // CardRestart keeps modifier, workout and changed so the card alone can recompose.
                scope.block = CardRestart(modifier, workout, changed, 7)
            }
        }

        /**
         * Collects goals, the selected goal and the focus from the view model and hands them to
         * PreferenceContent with remembered callbacks. Its restart object records the slot order
         * modifier, showHeader, viewModel, onDone, which is the order of the bits in dirty.
         */
        @JvmStatic
        fun PreferenceScreen(
            changed: Int,
            viewModel: profile.ProfileViewModel,
            composer: Composer,
            modifier: Modifier,
            onDone: Function0<Unit>,
            enabled: Boolean,
        ) {
            var showHeader = enabled
            composer.startRestartGroup(-2134082936)
            // 0x36 sets bits 1, 2, 4 and 5, marking modifier and showHeader as fixed without any
            // check; viewModel adds 256 or 128 and onDone 2048 or 1024.
            val dirty = changed or 0x36 or (if (composer.changedInstance(viewModel)) 256 else 128) or
                (if (composer.changedInstance(onDone)) 2048 else 1024)
            val unchanged = false
            val actualModifier: Modifier
            // 0x493 keeps bit 0 and the low bit of slots 0 to 3; equality with 1170 means all four
            // read as unchanged and nothing forces a run.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.startDefaults()
                // The passed modifier and enabled are kept only when bit 0 of changed is set and
                // defaults are still valid; in every other run modifier becomes the empty modifier
                // and showHeader is set to true.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    actualModifier = modifier
                } else {
                    actualModifier = EmptyModifier.INSTANCE
                    showHeader = true
                }
                composer.endDefaults()
                // InitLambda(17) is remembered once per composition and passed as the start action
                // of SideEffectHost; 48 flags that second argument as fixed.
                var onStart = composer.rememberedValue()
                val empty = ComposerDefaults.Empty
                if (onStart === empty) {
                    onStart = defaults.InitLambda(17)
                    composer.updateRememberedValue(onStart)
                }
                // SideEffectHost gets null as its first argument and the remembered start action
                // as its second.
                CommonViews.SideEffectHost(null, onStart as Function0<Unit>, composer, 48)
                val goalsState = Effects.collectAsState(viewModel.goals, composer)
                val selectedGoalState = Effects.collectAsState(viewModel.selectedGoal, composer)
                val focusState = Effects.collectAsState(viewModel.focus, composer)
                val goals = goalsState.value as List<*>
                val selectedGoal = selectedGoalState.value as settings.Goal?
                val focus = focusState.value as settings.Focus?
                val viewModelChanged = composer.changedInstance(viewModel)
                var onSelect = composer.rememberedValue()
                if (viewModelChanged || onSelect === empty) {
                    onSelect = options.SelectionLambda(viewModel, 4)
                    composer.updateRememberedValue(onSelect)
                }
                val selectCallback = onSelect as Function1<Any?, Unit>
                // onConfirm is rebuilt when the selected-goal State object differs or onDone's
                // slot (bits 10-12) reads 2048, which the changedInstance check above sets for a
                // new onDone.
                val doneChanged = composer.changed(selectedGoalState) or (if ((dirty and 0x1c00) == 2048) true else unchanged)
                var onConfirm = composer.rememberedValue()
                if (doneChanged || onConfirm === empty) {
                    onConfirm = flows.DismissCallbackLambda(onDone, selectedGoalState, 6)
                    composer.updateRememberedValue(onConfirm)
                }
                // 54 flags modifier and showHeader as fixed for PreferenceContent, matching the
                // 0x36 applied in this function.
                PreferenceContent(
                    actualModifier, showHeader, goals, selectedGoal, focus, selectCallback,
                    onConfirm as Function0<Unit>, composer, 54
                )
            } else {
                composer.skipToGroupEnd()
                // On a skipped run the restart must repeat the caller's modifier, not a default.
                actualModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // After a default run the empty modifier and showHeader true are recorded, so a
                // restart repeats those values.
                scope.block = prefs.PreferenceRestart(actualModifier, showHeader, viewModel, onDone, changed, 6)
            }
        }

        @JvmStatic
        fun PreferenceContent(
            modifier: Modifier,
            showHeader: Boolean,
            goals: List<*>,
            goal: settings.Goal?,
            focus: settings.Focus?,
            onSelect: Function1<Any?, Unit>,
            onDone: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1701862570)
            var dirty: Int
            // Each of the seven slots is compared only when the caller left its bits at 0, the
            // same rule as in TargetAreasCard.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(showHeader)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(goals)) 256 else 128)
            }
            val missing = -1
            // goal and focus are compared by ordinal with -1 for null, so two nulls or the same
            // enum constant count as unchanged.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(if (goal == null) -1 else goal.ordinal)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInt(if (focus != null) focus.ordinal else missing)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelect)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDone)) 1048576 else 524288)
            }
            val notChanged = 0
            // 0x92493 keeps bit 0 and bits 1, 4, 7, 10, 13, 16 and 19; 599186 (0x92492) means all
            // seven arguments reported unchanged.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                var rememberedSelection = composer.rememberedValue()
                val empty = ComposerDefaults.Empty
                // The selection is remembered without keys, so a later goal argument does not
                // reset it; only the first composition reads goal.
                if (rememberedSelection === empty) {
                    rememberedSelection = Effects.mutableStateOf(picks.Selections.wrap(goal))
                    composer.updateRememberedValue(rememberedSelection)
                }
                val selection = rememberedSelection as MutableState<Any?>
                var rememberedDerived = composer.rememberedValue()
                // derivedStateOf over the selection means readers of derivedGoal recompose only
                // when the derived value changes, not on every write to the selection.
                if (rememberedDerived === empty) {
                    rememberedDerived = Effects.derivedStateOf(uikit.DerivedLambda(selection, 19))
                    composer.updateRememberedValue(rememberedDerived)
                }
                val derivedGoal = rememberedDerived as State<Any?>
                val currentGoal = derivedGoal.value as settings.Goal?
                val selectChanged = if ((dirty and 0x70000) == 131072) 1 else notChanged
                // The effect lambda is recreated only when onSelect's slot (bits 16-18) reads
                // 131072, which is set when onSelect is a new instance.
                var effect = composer.rememberedValue()
                if (selectChanged != 0 || effect === empty) {
                    effect = options.SelectionEffectLambda(onSelect, derivedGoal, null, 1)
                    composer.updateRememberedValue(effect)
                }
                // Keyed on currentGoal: each new selection cancels the running effect and starts
                // it again with the latest goal.
                Effects.launchedEffect(composer, currentGoal, effect as Function2<Any?, Any?, Any?>)
                // The caller's modifier gets the background and insets padding before
                // BoxWithConstraints measures, and the remembered content lambda receives
                // showHeader, onDone, focus, the selection, goals and the derived goal.
                Spacing.BoxWithConstraints(
                    Spacing.insetsPadding(
                        androidx.compose.foundation.a_2.b(
                            modifier.then(androidx.compose.foundation.layout.d_2.c),
                            AppColors.Background, Colors.RectangleShape
                        )
                    ),
                    null,
                    lambdas.ComposableLambdas.remember(
                        1715107348,
                        options.OptionsContentLambda(showHeader, onDone, focus, selection, goals, derivedGoal),
                        composer
                    ),
                    composer, 3072, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart repeats all seven arguments, modifier first.
                scope.block = paywall.PageRestart(modifier, showHeader, goals, goal, focus, onSelect, onDone, changed, 7)
            }
        }

        @JvmStatic
        fun MeasureEntry(onClick: Function0<Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-733931687)
            val dirty = changed or (if (composer.changedInstance(onClick)) 4 else 2)
            // Only onClick is tracked, in slot 0.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val sidePadding = 20f
                val base = EmptyModifier.INSTANCE
                val columnModifier = com.bumptech.glide.d_2.h0(base, sidePadding, 37f, sidePadding, 0.0f, 8)
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, columnModifier)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                val titlePadding = 4f
                val titleModifier = com.bumptech.glide.d_2.h0(base, titlePadding, 0.0f, titlePadding, 0.0f, 10)
                val title = StringResources.get(2131952128, 6, composer)
                val boldStyle = Typography.Bold
                val titleSize = android.support.v4.media.session.a_2.o(18)
                Texts.Text(
                    title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        boldStyle, Colors.colorOf(4279372858L), titleSize, null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777212
                    ),
                    composer, 0, 0, 65532
                )
                val rowTop = 11f
                val rowSize = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(
                        com.bumptech.glide.d_2.h0(base, 0.0f, rowTop, 0.0f, 0.0f, 13), 1.0f
                    ),
                    68f
                )
                val borderColor = Colors.colorOf(4293848814L)
                val corner = 8f
                val bordered = com.bumptech.glide.c_2.d(rowSize, 1f, borderColor, CornerShapes.rounded(corner))
                val rememberedSource = composer.rememberedValue()
                // onClick is attached to the bordered row; the interaction source is reused when
                // one is remembered in this slot, otherwise newInteractionSource supplies it.
                val clickableRow = androidx.compose.foundation.a_2.c(
                    bordered,
                    (if (rememberedSource === ComposerDefaults.Empty) ComposeHelpers.newInteractionSource(composer) else rememberedSource) as MutableInteractionSource,
                    null, false, null, onClick, 28
                )
                val vertical = Alignments.CenterVertically
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.Start, vertical, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, clickableRow)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, rowPolicy, setMeasurePolicy)
                Effects.updateNode(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    com.appsflyer.internal.i_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, rowMaterialized, setModifier)
                // The icon background is clipped with the same corner value as the row border, so
                // both share one rounding.
                val iconBackground = androidx.compose.foundation.a_2.b(
                    draw.Clipping.clip(
                        androidx.compose.foundation.layout.d_2.l(
                            com.bumptech.glide.d_2.h0(base, 12f, 10f, 0.0f, rowTop, 4), 47f
                        ),
                        CornerShapes.rounded(corner)
                    ),
                    Colors.colorOf(4294963957L), Colors.RectangleShape
                )
                val boxPolicy = Boxes.boxPolicy(Alignments.Center, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap()
                val boxMaterialized = ComposedModifiers.materialize(composer, iconBackground)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, boxPolicy, setMeasurePolicy)
                Effects.updateNode(composer, boxLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    com.appsflyer.internal.i_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, boxMaterialized, setModifier)
                val iconModifier = androidx.compose.foundation.layout.d_2.l(base, 18f)
                Images.Image(
                    Images.painterResource(2131230865, 6, composer), null, iconModifier, null, null, 0.0f, null,
                    composer, 432, 120
                )
                composer.end(true)
                if (!(1.0f > 0.0)) {
                    checks.Preconditions.illegalArgument("invalid weight; must be greater than zero")
                }
                val labelPadding = 16f
                // The label uses LayoutWeightElement(1.0f, true), so it takes the row width left
                // after the icon box and the arrow.
                val labelModifier = com.bumptech.glide.d_2.h0(
                    LayoutWeightElement(1.0f, true), labelPadding, 0.0f, labelPadding, 0.0f, 10
                )
                val label = StringResources.get(2131952285, 6, composer)
                val mediumStyle = Typography.Medium
                val labelSize = android.support.v4.media.session.a_2.o(15)
                Texts.Text(
                    label, labelModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        mediumStyle, Colors.Black, labelSize, null, null, 0L, null, null, 0, 0L, null, null,
                        null, 16777212
                    ),
                    composer, 0, 0, 65532
                )
                val arrowSize = 15f
                val arrowModifier = androidx.compose.foundation.layout.d_2.d(
                    com.bumptech.glide.d_2.h0(base, 0.0f, 0.0f, arrowSize, 0.0f, 11), arrowSize
                )
                Images.Image(
                    Images.painterResource(2131231634, 6, composer), null, arrowModifier, null, null, 0.0f, null,
                    composer, 48, 120
                )
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // MusicPlayerSheet uses the same restart class with 0 as the last argument.
                scope.block = workoutdetail.PlayerRestart(onClick, changed, 1)
            }
        }

        @JvmStatic
        fun BodyPartImage(imageRes: Int, changed: Int, composer: Composer) {
            composer.startRestartGroup(-1503623974)
            val dirty: Int
            // If the caller set either of bits 1-2, its value is trusted; 6 from TargetAreasCard
            // skips changedInt for the constant id.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInt(imageRes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val fillSize: Modifier = androidx.compose.foundation.layout.d_2.c
                Images.Image(
                    Images.painterResource(imageRes, dirty and 0xe, composer), null, fillSize, null,
                    ContentScales.Fit, 0.0f, null, composer, 25008, 104
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = BodyPartRestart(imageRes, changed)
            }
        }

        @JvmStatic
        fun MusicCard(modifier: Modifier, onClick: Function0<Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1924473243)
            // modifier is slot 0 and onClick slot 1, both compared on every call without looking
            // at the caller's bits.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changedInstance(onClick)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Reading the player state here subscribes this card to MusicPlayer.uiStateHolder,
                // so a track change made elsewhere reaches it.
                val playerState = collectPlayerState(MusicPlayer.uiStateHolder, composer)
                val cardSize = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 95f
                )
                val borderColor = Colors.colorOf(4293848814L)
                val corner = 8f
                val bordered = com.bumptech.glide.c_2.d(cardSize, 1f, borderColor, CornerShapes.rounded(corner))
                val rememberedSource = composer.rememberedValue()
                val clickableCard = androidx.compose.foundation.a_2.c(
                    bordered,
                    (if (rememberedSource === ComposerDefaults.Empty) ComposeHelpers.newInteractionSource(composer) else rememberedSource) as MutableInteractionSource,
                    null, false, null, onClick, 28
                )
                val boxPolicy = Boxes.boxPolicy(Alignments.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, clickableCard)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                val base = EmptyModifier.INSTANCE
                val headerWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val topPadding = 16f
                val headerModifier = com.bumptech.glide.d_2.h0(headerWidth, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val vertical = Alignments.CenterVertically
                val start = Arrangements.Start
                val headerPolicy = Rows.rowMeasurePolicy(start, vertical, composer, 48)
                val headerKeyHash = composer.compoundKeyHash.hashCode()
                val headerLocalMap = composer.currentCompositionLocalMap()
                val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, headerPolicy, setMeasurePolicy)
                Effects.updateNode(composer, headerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                    com.appsflyer.internal.i_2.o(headerKeyHash, composer, headerKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, headerMaterialized, setModifier)
                val startPadding = 18f
                val titleModifier = com.bumptech.glide.d_2.h0(base, startPadding, 0.0f, 0.0f, 0.0f, 14)
                val title = StringResources.get(2131952172, 6, composer).uppercase(Locale.ROOT)
                val boldStyle = Typography.Bold
                val titleSize = android.support.v4.media.session.a_2.o(11)
                Texts.Text(
                    title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        boldStyle, Colors.colorOf(4293918778L), titleSize, null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777212
                    ),
                    composer, 0, 0, 65532
                )
                // The weighted spacer pushes the arrow to the end of the header row.
                Spacing.Spacer(composer, RowScopeImpl.weight(base, 1.0f))
                val arrowModifier = androidx.compose.foundation.layout.d_2.m(
                    com.bumptech.glide.d_2.h0(base, 0.0f, 0.0f, 12f, 0.0f, 11), 6f, 9.33.toFloat()
                )
                Images.Image(
                    Images.painterResource(2131231412, 6, composer), null, arrowModifier, null, null, 0.0f, null,
                    composer, 48, 120
                )
                composer.end(true)
                val contentModifier = com.bumptech.glide.d_2.h0(
                    androidx.compose.foundation.layout.d_2.c(base, 1.0f), 0.0f, 43f, 0.0f, 0.0f, 13
                )
                val contentPolicy = Rows.rowMeasurePolicy(start, Alignments.Top, composer, 0)
                val contentKeyHash = composer.compoundKeyHash.hashCode()
                val contentLocalMap = composer.currentCompositionLocalMap()
                val contentMaterialized = ComposedModifiers.materialize(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, contentPolicy, setMeasurePolicy)
                Effects.updateNode(composer, contentLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                    com.appsflyer.internal.i_2.o(contentKeyHash, composer, contentKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, contentMaterialized, setModifier)
                val coverModifier = androidx.compose.foundation.layout.d_2.l(
                    com.bumptech.glide.d_2.h0(base, startPadding, 2f, 0.0f, 0.0f, 12), 30f
                )
                // The cover icon and both texts branch on musicType == NoMusic; any other source
                // shows the track variant.
                val source = (playerState.value as PlayerState).musicType
                val noMusic = MusicSource.NoMusic
                Images.Image(
                    Images.painterResource(if (source == noMusic) 2131231652 else 2131231649, 0, composer), null,
                    coverModifier, null, null, 0.0f, null, composer, 48, 120
                )
                val textsModifier = com.bumptech.glide.d_2.h0(RowScopeImpl.weight(base, 1.0f), corner, 0.0f, topPadding, 0.0f, 10)
                val textsPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                val textsKeyHash = composer.compoundKeyHash.hashCode()
                val textsLocalMap = composer.currentCompositionLocalMap()
                val textsMaterialized = ComposedModifiers.materialize(composer, textsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, textsPolicy, setMeasurePolicy)
                Effects.updateNode(composer, textsLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != textsKeyHash) {
                    com.appsflyer.internal.i_2.o(textsKeyHash, composer, textsKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, textsMaterialized, setModifier)
                val trackLabel: String
                if ((playerState.value as PlayerState).musicType == noMusic) {
                    composer.startReplaceGroup(1594087431)
                    trackLabel = StringResources.get(2131952294, 6, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1594201666)
                    trackLabel = StringResources.get(2131952292, 6, composer)
                    composer.end(false)
                }
                val mediumStyle = Typography.Medium
                val labelSize = android.support.v4.media.session.a_2.o(14)
                val black = Colors.Black
                Texts.Text(
                    trackLabel, base, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                    TextStyling.copyWith(
                        mediumStyle, black, labelSize, null, null, 0L, null, null, 0, 0L, null, null, null, 16777212
                    ),
                    composer, 48, 3120, 55292
                )
                // NoMusic gives an empty second line, otherwise the current track's title, drawn
                // at 70% opacity.
                val trackTitle = if ((playerState.value as PlayerState).musicType == noMusic) "" else (playerState.value as PlayerState).track.title
                val regularStyle = Typography.Regular
                val trackSize = android.support.v4.media.session.a_2.o(13)
                Texts.Text(
                    trackTitle, base, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                    TextStyling.copyWith(
                        regularStyle, Colors.withAlpha(0.7f, black), trackSize, null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777212
                    ),
                    composer, 48, 3120, 55292
                )
                com.appsflyer.internal.i_2.r(composer, true, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object receives changed first, then modifier and onClick.
                scope.block = musiccards.MusicCardRestart(changed, 9, modifier, onClick)
            }
        }

        @JvmStatic
        fun MusicPlayerSheet(onClose: Function0<Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1299698697)
            // No argument is compared: only bits from changed decide, so with changed 6 from
            // WorkoutDetailScreen the sheet can skip when nothing forces it.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val player = MusicPlayer
                val playerState = collectPlayerState(MusicPlayer.uiStateHolder, composer)
                // Keyed on the track's assetPath: a new track discards the slider position and
                // starts it at 0.
                val trackChanged = composer.changed((playerState.value as PlayerState).track.assetPath)
                var rememberedPosition = composer.rememberedValue()
                val empty = ComposerDefaults.Empty
                if (trackChanged || rememberedPosition === empty) {
                    rememberedPosition = MutableFloatState(0.0f)
                    composer.updateRememberedValue(rememberedPosition)
                }
                val sliderPosition = rememberedPosition as MutableFloatState
                var rememberedDragging = composer.rememberedValue()
                if (rememberedDragging === empty) {
                    rememberedDragging = Effects.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(rememberedDragging)
                }
                val dragging = rememberedDragging as MutableState<Any?>
                var rememberedVisibility = composer.rememberedValue()
                if (rememberedVisibility === empty) {
                    // Created with false and then given target true, so the overlay animates in on
                    // first show instead of appearing at once.
                    val created = androidx.compose.animation.core.MutableTransitionState<Boolean>(java.lang.Boolean.FALSE)
                    rememberedVisibility = created
                    created.target.value = java.lang.Boolean.TRUE
                    composer.updateRememberedValue(rememberedVisibility)
                }
                val visibility = rememberedVisibility as androidx.compose.animation.core.MutableTransitionState<Boolean>
                val progress: Float
                // Progress is position over duration clamped to 0..1: 30000 of 120000 ms gives
                // 0.25, a position past the end gives 1, and a duration of 0 or less gives 0 so
                // nothing divides by zero.
                if ((playerState.value as PlayerState).durationMs > 0L) {
                    progress = ranges.Ranges.clamp(
                        (playerState.value as PlayerState).positionMs.toFloat() / (playerState.value as PlayerState).durationMs,
                        0.0f, 1.0f
                    )
                } else {
                    progress = 0.0f
                }
                val boxedProgress: Float = progress
                val isDragging = dragging.value as Boolean
                // The sync lambda is rebuilt when the slider state object or the progress value
                // changes.
                val progressChanged = composer.changed(sliderPosition) or composer.changedFloat(progress)
                var syncEffect = composer.rememberedValue()
                if (progressChanged || syncEffect === empty) {
                    syncEffect = music.ProgressSyncLambda(progress, dragging, sliderPosition, null)
                    composer.updateRememberedValue(syncEffect)
                }
                // The effect restarts on each new progress value and on each change of the
                // dragging flag.
                Effects.launchedEffect2(boxedProgress, isDragging, syncEffect as Function2<Any?, Any?, Any?>, composer)
                val fillSize: Modifier = androidx.compose.foundation.layout.d_2.c
                val topStart = Alignments.TopStart
                val rootPolicy = Boxes.boxPolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, fillSize)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, rootPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                val center = Alignments.Center
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val base = EmptyModifier.INSTANCE
                val panelBackground = androidx.compose.foundation.a_2.b(
                    draw.Clipping.clip(
                        com.bumptech.glide.d_2.g0(
                            29f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(boxScope.a(base, center), 1.0f)
                        ),
                        CornerShapes.rounded(32f)
                    ),
                    Colors.colorOf(4280624428L), Colors.RectangleShape
                )
                val rememberedSource = composer.rememberedValue()
                val panelSource = (if (rememberedSource === empty) ComposeHelpers.newInteractionSource(composer) else rememberedSource) as MutableInteractionSource
                // The panel gets a remembered click handler of its own, so a tap inside the panel
                // goes to that handler rather than to anything behind it.
                var panelClick = composer.rememberedValue()
                if (panelClick === empty) {
                    panelClick = clicks.NoOpLambda(4)
                    composer.updateRememberedValue(panelClick)
                }
                val panelModifier = com.bumptech.glide.d_2.h0(
                    androidx.compose.foundation.a_2.c(panelBackground, panelSource, null, false, null, panelClick as Function0<Unit>, 28),
                    0.0f, 0.0f, 0.0f, 39f, 7
                )
                val top = Arrangements.Top
                val startAlignment = Alignments.Start
                val panelPolicy = Columns.columnMeasurePolicy(top, startAlignment, composer, 0)
                val panelKeyHash = composer.compoundKeyHash.hashCode()
                val panelLocalMap = composer.currentCompositionLocalMap()
                val panelMaterialized = ComposedModifiers.materialize(composer, panelModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, panelPolicy, setMeasurePolicy)
                Effects.updateNode(composer, panelLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != panelKeyHash) {
                    com.appsflyer.internal.i_2.o(panelKeyHash, composer, panelKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, panelMaterialized, setModifier)
                val headerWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val startArrangement = Arrangements.Start
                val topAlignment = Alignments.Top
                val headerPolicy = Rows.rowMeasurePolicy(startArrangement, topAlignment, composer, 0)
                val headerKeyHash = composer.compoundKeyHash.hashCode()
                val headerLocalMap = composer.currentCompositionLocalMap()
                val headerMaterialized = ComposedModifiers.materialize(composer, headerWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, headerPolicy, setMeasurePolicy)
                Effects.updateNode(composer, headerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                    com.appsflyer.internal.i_2.o(headerKeyHash, composer, headerKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, headerMaterialized, setModifier)
                val coverPadding = 27f
                val coverModifier = androidx.compose.foundation.layout.d_2.l(
                    com.bumptech.glide.d_2.h0(base, coverPadding, coverPadding, 0.0f, 0.0f, 12), 58f
                )
                val source = (playerState.value as PlayerState).musicType
                val noMusic = MusicSource.NoMusic
                // The sheet uses different cover resources from MusicCard but switches on NoMusic
                // the same way.
                val coverPainter = Images.painterResource(if (source == noMusic) 2131231651 else 2131231648, 0, composer)
                Images.Image(coverPainter, null, coverModifier, null, null, 0.0f, null, composer, 48, 120)
                val textsWeight = RowScopeImpl.weight(com.bumptech.glide.d_2.h0(base, 0.0f, 34f, 0.0f, 0.0f, 13), 1.0f)
                val smallPadding = 5f
                val textsModifier = com.bumptech.glide.d_2.h0(textsWeight, 11f, 0.0f, smallPadding, 0.0f, 10)
                val textsPolicy = Columns.columnMeasurePolicy(top, startAlignment, composer, 0)
                val textsKeyHash = composer.compoundKeyHash.hashCode()
                val textsLocalMap = composer.currentCompositionLocalMap()
                val textsMaterialized = ComposedModifiers.materialize(composer, textsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, textsPolicy, setMeasurePolicy)
                Effects.updateNode(composer, textsLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != textsKeyHash) {
                    com.appsflyer.internal.i_2.o(textsKeyHash, composer, textsKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, textsMaterialized, setModifier)
                val trackTitle: String
                if ((playerState.value as PlayerState).musicType == noMusic) {
                    composer.startReplaceGroup(-1942732614)
                    trackTitle = StringResources.get(2131952294, 6, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1942611807)
                    composer.end(false)
                    trackTitle = (playerState.value as PlayerState).track.title
                }
                val mediumStyle = Typography.Medium
                val titleSize = android.support.v4.media.session.a_2.o(16)
                val white = Colors.White
                Texts.Text(
                    trackTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        mediumStyle, white, titleSize, null, null, 0L, null, null, 0, 0L, null, null, null, 16777212
                    ),
                    composer, 0, 0, 65534
                )
                val artistModifier = com.bumptech.glide.d_2.h0(base, 0.0f, 3f, 0.0f, 0.0f, 13)
                val artist: String
                // A fixed artist label is shown for any track; NoMusic shows an empty line.
                if ((playerState.value as PlayerState).musicType == noMusic) {
                    artist = ""
                } else {
                    artist = "Studio Beat"
                }
                val regularStyle = Typography.Regular
                val artistSize = android.support.v4.media.session.a_2.o(15)
                Texts.Text(
                    artist, artistModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        regularStyle, Colors.withAlpha(0.65f, white), artistSize, null, null, 0L, null, null, 0,
                        0L, null, null, null, 16777212
                    ),
                    composer, 0, 0, 65532
                )
                composer.end(true)
                val closePadding = 20f
                val closeModifier = com.bumptech.glide.d_2.h0(base, 0.0f, closePadding, closePadding, 0.0f, 9)
                val closeSize = 40f
                val closeSized = androidx.compose.foundation.layout.d_2.l(closeModifier, closeSize)
                val rememberedCloseSource = composer.rememberedValue()
                val closeClickable = androidx.compose.foundation.a_2.c(
                    closeSized,
                    (if (rememberedCloseSource === empty) ComposeHelpers.newInteractionSource(composer) else rememberedCloseSource) as MutableInteractionSource,
                    null, false, null, onClose, 28
                )
                val closePolicy = Boxes.boxPolicy(topStart, false)
                val closeKeyHash = composer.compoundKeyHash.hashCode()
                val closeLocalMap = composer.currentCompositionLocalMap()
                val closeMaterialized = ComposedModifiers.materialize(composer, closeClickable)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, closePolicy, setMeasurePolicy)
                Effects.updateNode(composer, closeLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != closeKeyHash) {
                    com.appsflyer.internal.i_2.o(closeKeyHash, composer, closeKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, closeMaterialized, setModifier)
                val closeIconModifier = androidx.compose.foundation.layout.d_2.l(boxScope.a(base, center), closeSize)
                Images.Image(
                    Images.painterResource(2131231416, 6, composer), null, closeIconModifier, null, null, 0.0f,
                    null, composer, 48, 120
                )
                composer.end(true)
                composer.end(true)
                val sliderPadding = 28f
                val sliderModifier = androidx.compose.foundation.layout.d_2.d(
                    com.bumptech.glide.d_2.h0(
                        androidx.compose.foundation.layout.d_2.c(base, 1.0f), sliderPadding, closePadding,
                        sliderPadding, 0.0f, 8
                    ),
                    31f
                )
                val sliderValue = sliderPosition.floatValue()
                val inactiveDefault = Colors.withAlpha(0.25f, white)
                // The constant 0x3f2 has bits 0, 2 and 3 clear, so the thumb and active track are
                // white and the inactive track is white at 25%; only the disabled colors come from
                // the theme.
                val thumbColor = if ((0x3f2 and 1) != 0) (composer.consume(MaterialTheme.LocalColors) as androidx.compose.material.Colors).primary.packed else white
                val localColors: ProvidableCompositionLocal<*> = MaterialTheme.LocalColors
                val onSurface = (composer.consume(localColors) as androidx.compose.material.Colors).onSurface.packed
                val contentColor = (composer.consume(ContentColors.LocalContentColor) as androidx.compose.ui.graphics.Color).packed
                if ((composer.consume(localColors) as androidx.compose.material.Colors).isLight) {
                    Colors.luminance(contentColor)
                } else {
                    Colors.luminance(contentColor)
                }
                val disabledThumb = Colors.compositeOver(
                    Colors.withAlpha(0.38f, onSurface), (composer.consume(localColors) as androidx.compose.material.Colors).surface.packed
                )
                val activeTrack: Long
                if ((0x3f2 and 4) != 0) {
                    activeTrack = (composer.consume(localColors) as androidx.compose.material.Colors).primary.packed
                } else {
                    activeTrack = white
                }
                val inactiveTrack = if ((0x3f2 and 8) != 0) Colors.withAlpha(0.24f, activeTrack) else inactiveDefault
                val disabledActiveTrack = Colors.withAlpha(0.32f, (composer.consume(localColors) as androidx.compose.material.Colors).onSurface.packed)
                val disabledInactiveTrack = Colors.withAlpha(0.12f, disabledActiveTrack)
                // Tick colors follow the active track: active ticks use the content color for it
                // at 54%, inactive ticks white at 54%, and disabled ticks 12% of their base
                // colors.
                val activeTick = Colors.withAlpha(0.54f, MaterialTheme.contentColorFor(activeTrack, composer))
                val inactiveTick = Colors.withAlpha(0.54f, activeTrack)
                val disabledActiveTick = Colors.withAlpha(0.12f, activeTick)
                val disabledInactiveTick = Colors.withAlpha(0.12f, disabledInactiveTrack)
                val sliderColors = SliderColors(
                    thumbColor, disabledThumb, activeTrack, inactiveTrack, disabledActiveTrack, disabledInactiveTrack,
                    activeTick, inactiveTick, disabledActiveTick, disabledInactiveTick
                )
                // Both seek callbacks receive the dragging flag and the slider position; they are
                // rebuilt only when the slider state object changes, which happens on a new track.
                val positionChanged = composer.changed(sliderPosition)
                var onSeek = composer.rememberedValue()
                if (positionChanged || onSeek === empty) {
                    onSeek = seek.SeekLambda(13, dragging, sliderPosition)
                    composer.updateRememberedValue(onSeek)
                }
                val seekCallback = onSeek as Function1<Any?, Unit>
                val positionChangedAgain = composer.changed(sliderPosition)
                var onSeekFinished = composer.rememberedValue()
                if (positionChangedAgain || onSeekFinished === empty) {
                    onSeekFinished = seekdone.SeekFinishedLambda(2, sliderPosition, dragging)
                    composer.updateRememberedValue(onSeekFinished)
                }
                Sliders.Slider(
                    sliderValue, seekCallback, sliderModifier, false, null, onSeekFinished as Function0<Unit>,
                    sliderColors, composer, 0
                )
                val timesModifier = androidx.compose.foundation.layout.d_2.c(
                    com.bumptech.glide.d_2.h0(base, coverPadding, smallPadding, coverPadding, 0.0f, 8), 1.0f
                )
                val timesPolicy = Rows.rowMeasurePolicy(startArrangement, topAlignment, composer, 0)
                val timesKeyHash = composer.compoundKeyHash.hashCode()
                val timesLocalMap = composer.currentCompositionLocalMap()
                val timesMaterialized = ComposedModifiers.materialize(composer, timesModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, timesPolicy, setMeasurePolicy)
                Effects.updateNode(composer, timesLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != timesKeyHash) {
                    com.appsflyer.internal.i_2.o(timesKeyHash, composer, timesKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, timesMaterialized, setModifier)
                // While dragging, elapsed time follows the thumb: 0.5 of a 200000 ms track gives
                // 100000 ms; otherwise the player's positionMs is shown.
                val elapsed = formatDuration(
                    (if (dragging.value as Boolean)
                        (sliderPosition.floatValue() * (playerState.value as PlayerState).durationMs) as Number
                    else
                        (playerState.value as PlayerState).positionMs as Number).toLong()
                )
                val elapsedSize = android.support.v4.media.session.a_2.o(13)
                Texts.Text(
                    elapsed, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        regularStyle, Colors.withAlpha(0.8f, white), elapsedSize, null, null, 0L, null, null, 0,
                        0L, null, null, null, 16777212
                    ),
                    composer, 0, 0, 65534
                )
                Spacing.Spacer(composer, RowScopeImpl.weight(base, 1.0f))
                // Total time always comes from durationMs, even while dragging.
                val total = formatDuration((playerState.value as PlayerState).durationMs)
                val totalSize = android.support.v4.media.session.a_2.o(13)
                Texts.Text(
                    total, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        regularStyle, Colors.withAlpha(0.8f, white), totalSize, null, null, 0L, null, null, 0,
                        0L, null, null, null, 16777212
                    ),
                    composer, 0, 0, 65534
                )
                composer.end(true)
                val controlsModifier = com.bumptech.glide.d_2.h0(
                    androidx.compose.foundation.layout.d_2.c(base, 1.0f), coverPadding, 12f, coverPadding, 0.0f, 8
                )
                val controlsPolicy = Rows.rowMeasurePolicy(Arrangements.SpaceBetween, Alignments.CenterVertically, composer, 54)
                val controlsKeyHash = composer.compoundKeyHash.hashCode()
                val controlsLocalMap = composer.currentCompositionLocalMap()
                val controlsMaterialized = ComposedModifiers.materialize(composer, controlsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, controlsPolicy, setMeasurePolicy)
                Effects.updateNode(composer, controlsLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != controlsKeyHash) {
                    com.appsflyer.internal.i_2.o(controlsKeyHash, composer, controlsKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, controlsMaterialized, setModifier)
                // The three button actions are remembered and rebuilt only if the MusicPlayer
                // object compares as a new instance; each is cast through CallableReference to
                // Function0.
                val playerChanged = composer.changedInstance(player)
                var onPrevious = composer.rememberedValue()
                if (playerChanged || onPrevious === empty) {
                    onPrevious = uikit.PlayerActionLambda(8)
                    composer.updateRememberedValue(onPrevious)
                }
                // 54 flags both the constant icon id and the size as fixed; the play button below
                // passes 48, flagging only the size, because its icon switches with isPlaying.
                PlayerButton(2131231417, 64, (onPrevious as kotlin.jvm.internal.CallableReference) as Function0<Unit>, composer, 54)
                val playIcon = if ((playerState.value as PlayerState).isPlaying) 2131231414 else 2131231415
                val playerChangedForToggle = composer.changedInstance(player)
                var onToggle = composer.rememberedValue()
                if (playerChangedForToggle || onToggle === empty) {
                    onToggle = uikit.PlayerActionLambda(9)
                    composer.updateRememberedValue(onToggle)
                }
                // isPlaying picks between two icon resources, so the same button shows play or
                // pause.
                PlayerButton(playIcon, 64, (onToggle as kotlin.jvm.internal.CallableReference) as Function0<Unit>, composer, 48)
                val playerChangedForNext = composer.changedInstance(player)
                var onNext = composer.rememberedValue()
                if (playerChangedForNext || onNext === empty) {
                    onNext = uikit.PlayerActionLambda(10)
                    composer.updateRememberedValue(onNext)
                }
                PlayerButton(2131231413, 64, (onNext as kotlin.jvm.internal.CallableReference) as Function0<Unit>, composer, 54)
                composer.end(true)
                composer.end(true)
                val overlayModifier = boxScope.a(base, center)
                // Enter scales in from 0.7 with a spring; exit scales back to 0.7 around the
                // center over tween(180, ...), both handed with the visibility state and
                // playerOverlay to b_2.b.
                val enter: EnterTransition = Transitions.scaleIn(0.7f, anim.Specs.spring(0.6f, 400.0f, null, 4))
                val exitTween = anim.Specs.tween(180, 6, null)
                val pivot = TransformOrigins.Center
                androidx.compose.animation.b_2.b(
                    visibility, overlayModifier, enter,
                    ExitSpec(TransitionData(null, null, null, ScaleSpec(0.7f, pivot, exitTween), null, 55)),
                    null, DetailSingletons.playerOverlay, composer, 196608
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // PlayerRestart with 0 re-runs this sheet; MeasureEntry uses the same class with
                // 1.
                scope.block = workoutdetail.PlayerRestart(onClose, changed, 0)
            }
        }

        @JvmStatic
        fun OptionRow(
            iconRes: Int,
            text: String,
            checked: Boolean,
            enabled: Boolean,
            onClick: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-853756657)
            // Slot values: text 32 or 16, checked 256 or 128, onClick 16384 or 8192.
            val dirty = changed or (if (composer.changed(text)) 32 else 16) or
                (if (composer.changedBoolean(checked)) 256 else 128) or
                (if (composer.changedInstance(onClick)) 16384 else 8192)
            // 0x2093 keeps bit 0 and the low bits of slots 0, 1, 2 and 4; 8338 (0x2092) requires
            // all four to read unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2093) != 8338)) {
                val base = EmptyModifier.INSTANCE
                val rowSize = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(base, 1.0f), 67f
                )
                val rememberedSource = composer.rememberedValue()
                val sidePadding = 24f
                val rowModifier = com.bumptech.glide.d_2.h0(
                    androidx.compose.foundation.a_2.c(
                        rowSize,
                        (if (rememberedSource === ComposerDefaults.Empty) ComposeHelpers.newInteractionSource(composer) else rememberedSource) as MutableInteractionSource,
                        null, false, null, onClick, 28
                    ),
                    sidePadding, 0.0f, sidePadding, 0.0f, 10
                )
                val vertical = Alignments.CenterVertically
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.Start, vertical, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, rowModifier)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, rowPolicy, NodeOps.SetMeasurePolicy)
                Effects.updateNode(composer, localMap, NodeOps.SetLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.updateNode(composer, materialized, NodeOps.SetModifier)
                val iconModifier = androidx.compose.foundation.layout.d_2.l(base, 42f)
                Images.Image(
                    Images.painterResource(iconRes, 6, composer), null, iconModifier, null, null, 0.0f, null,
                    composer, 432, 120
                )
                if (!(1.0f > 0.0)) {
                    checks.Preconditions.illegalArgument("invalid weight; must be greater than zero")
                }
                val textModifier = com.bumptech.glide.d_2.h0(LayoutWeightElement(1.0f, true), 14f, 0.0f, 0.0f, 0.0f, 14)
                val mediumStyle = Typography.Medium
                val textSize = android.support.v4.media.session.a_2.o(16)
                Texts.Text(
                    text, textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        mediumStyle, Colors.Black, textSize, null, null, 0L, null, null, 0, 0L, null, null, null,
                        16777212
                    ),
                    composer, dirty shr 3 and 0xe, 0, 65532
                )
                val checkModifier = androidx.compose.foundation.layout.d_2.l(base, 22f)
                // Checked and unchecked states use separate resources; passing changed 0 makes
                // painterResource compare the id on each run.
                Images.Image(
                    Images.painterResource(if (checked) 2131231419 else 2131231420, 0, composer), null,
                    checkModifier, null, null, 0.0f, null, composer, 432, 120
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart repeats enabled as well, even though it does not affect the drawing
                // here.
                scope.block = workoutdetail.OptionRowRestart(iconRes, text, checked, enabled, onClick, changed)
            }
        }

        @JvmStatic
        fun MusicPanel(
            onDismiss: Function0<Unit>,
            onFirstAction: Function0<Unit>,
            onSecondAction: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1710286560)
            // With 438 the test gives 438 and 0x93 = 146, so the panel skips unless bit 0 forces
            // it.
            if (composer.shouldExecute(changed and 1, (changed and 0x93) != 146)) {
                val playerState = collectPlayerState(MusicPlayer.uiStateHolder, composer)
                var rememberedVisibility = composer.rememberedValue()
                val empty = ComposerDefaults.Empty
                // Starts hidden with target true, so the panel plays its enter animation on first
                // composition.
                if (rememberedVisibility === empty) {
                    val created = androidx.compose.animation.core.MutableTransitionState<Boolean>(java.lang.Boolean.FALSE)
                    rememberedVisibility = created
                    created.target.value = java.lang.Boolean.TRUE
                    composer.updateRememberedValue(rememberedVisibility)
                }
                val visibility = rememberedVisibility as androidx.compose.animation.core.MutableTransitionState<Boolean>
                val fillSize: Modifier = androidx.compose.foundation.layout.d_2.c
                val boxPolicy = Boxes.boxPolicy(Alignments.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, fillSize)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, boxPolicy, NodeOps.SetMeasurePolicy)
                Effects.updateNode(composer, localMap, NodeOps.SetLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.updateNode(composer, materialized, NodeOps.SetModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val bottom = Alignments.BottomCenter
                val panelModifier = boxScope.a(EmptyModifier.INSTANCE, bottom)
                // Enter combines a vertical slide over tween(260, ...) with Linear easing and a
                // fade over tween(180, ...); exit uses a slide over tween(180, ...) and a fade
                // over tween(120, ...).
                val slideSpec = anim.Specs.tween(260, 2, anim.Easings.Linear)
                // The slide-in and slide-out offset lambdas occupy separate remembered slots even
                // though both are OffsetLambda(1).
                var slideInOffset = composer.rememberedValue()
                if (slideInOffset === empty) {
                    slideInOffset = slides.OffsetLambda(1)
                    composer.updateRememberedValue(slideInOffset)
                }
                val enter = Transitions.slideInVertically(slideSpec, slideInOffset as Function1<Any?, Any?>)
                    .plus(Transitions.fadeIn(anim.Specs.tween(180, 6, null), 2))
                val slideOutSpec = anim.Specs.tween(180, 6, null)
                var slideOutOffset = composer.rememberedValue()
                if (slideOutOffset === empty) {
                    slideOutOffset = slides.OffsetLambda(1)
                    composer.updateRememberedValue(slideOutOffset)
                }
                // The panel is anchored at the bottom center of the full-size box, and its content
                // lambda is remembered under a fixed key.
                androidx.compose.animation.b_2.b(
                    visibility, panelModifier, enter,
                    Transitions.slideOutVertically(slideOutSpec, slideOutOffset as Function1<Any?, Any?>)
                        .plus(Transitions.fadeOut(anim.Specs.tween(120, 6, null), 2)),
                    null,
                    lambdas.ComposableLambdas.remember(
                        1304118526,
                        panels.MusicPanelLambda(onFirstAction, onSecondAction, onDismiss, playerState, 3),
                        composer
                    ),
                    composer, 196608
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = flows.PanelRestart(onDismiss, onFirstAction, onSecondAction, changed, 21)
            }
        }

        @JvmStatic
        fun PlayerButton(iconRes: Int, sizeDp: Int, onClick: Function0<Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1029706479)
            val dirty = (if ((changed and 6) == 0) (if (composer.changedInt(iconRes)) 4 else 2) or changed else changed) or
                (if (composer.changedInstance(onClick)) 256 else 128)
            // Example: caller 54 marks iconRes and sizeDp fixed, an unchanged onClick adds 128, so
            // dirty 182 and 0x93 gives 146 and the button can skip.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The same float feeds both the box and the icon size, so icon and tap area always
                // match.
                val size = sizeDp.toFloat()
                val base = EmptyModifier.INSTANCE
                val sized = androidx.compose.foundation.layout.d_2.l(base, size)
                val rememberedSource = composer.rememberedValue()
                val clickableButton = androidx.compose.foundation.a_2.c(
                    sized,
                    (if (rememberedSource === ComposerDefaults.Empty) ComposeHelpers.newInteractionSource(composer) else rememberedSource) as MutableInteractionSource,
                    null, false, null, onClick, 28
                )
                val boxPolicy = Boxes.boxPolicy(Alignments.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, clickableButton)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, boxPolicy, NodeOps.SetMeasurePolicy)
                Effects.updateNode(composer, localMap, NodeOps.SetLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.updateNode(composer, materialized, NodeOps.SetModifier)
                val iconModifier = androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.layout.b_2.a.a(base, Alignments.Center), size
                )
                Images.Image(
                    Images.painterResource(iconRes, dirty and 0xe, composer), null, iconModifier, null, null, 0.0f,
                    null, composer, 48, 120
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = workoutdetail.PlayerButtonRestart(iconRes, sizeDp, onClick, changed)
            }
        }

        @JvmStatic
        fun DialogLifecycleEffects(visibleEntries: List<*>, entries: Collection<*>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1537894851)
            // Skips only when both lists read unchanged (18) and the composer is skipping;
            // otherwise it runs.
            if ((((if (composer.changedInstance(visibleEntries)) 4 else 2) or changed or
                    (if (composer.changedInstance(entries)) 32 else 16)) and 0x13) == 18 && composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val inspectionMode = composer.consume(platform.InspectionLocals.LocalInspectionMode) as Boolean
                for (item in entries) {
                    val entry = item as NavBackStackEntry
                    val registry = entry.lifecycleState.registry
                    // The observer is rebuilt when inspection mode, the visible list instance or
                    // the entry changes.
                    val keysChanged = composer.changedBoolean(inspectionMode) or composer.changedInstance(visibleEntries) or
                        composer.changedInstance(entry)
                    var observer = composer.rememberedValue()
                    if (keysChanged || observer === ComposerDefaults.Empty) {
                        observer = flows.LifecycleObserverLambda(entry, inspectionMode, visibleEntries, 4)
                        composer.updateRememberedValue(observer)
                    }
                    // The disposable effect is keyed on the registry, so a different entry
                    // disposes the old registration before adding the new one.
                    Effects.disposableEffect(registry, observer as Function1<Any?, Any?>, composer)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = lifecycles.EffectsRestart(visibleEntries, entries, changed, 10)
            }
        }

        @JvmStatic
        fun PlanOption(
            modifier: Modifier,
            badge: String,
            badgeTextSize: Long,
            months: Int,
            period: String,
            price: String,
            unitPrice: String,
            caption: String,
            selected: Boolean,
            onClick: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(970137349)
            var flags: Int
            // Every slot is compared only if the caller left its bits at 0; SubscriptionPage
            // presets several of them.
            if ((changed and 6) == 0) {
                flags = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                flags = changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.changed(badge)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composer.changedLong(badgeTextSize)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                flags = flags or (if (composer.changedInt(months)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changed(period)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                flags = flags or (if (composer.changed(price)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                flags = flags or (if (composer.changed(unitPrice)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                flags = flags or (if (composer.changed(caption)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                flags = flags or (if (composer.changedBoolean(selected)) 67108864 else 33554432)
            }
            // onClick sits in slot 9, bits 28-30, where 536870912 means a new instance and
            // 268435456 an unchanged one.
            val dirty = if ((changed and 0x30000000) == 0) flags or (if (composer.changedInstance(onClick)) 536870912 else 268435456) else flags
            // 0x12492493 keeps bit 0 and the low bit of all ten slots; 306783378 (0x12492492)
            // means all ten unchanged and no forced run.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                // An empty badge gives a transparent strip, so the card keeps the same offset with
                // or without a badge; a badge is accent-colored when selected and black otherwise.
                val badgeColor = if (badge.length == 0) Colors.Transparent else if (selected) Colors.colorOf(4293918778L) else Colors.Black
                val corner = 4f
                val outerModifier = androidx.compose.foundation.a_2.b(modifier, badgeColor, CornerShapes.rounded(corner))
                val topStart = Alignments.TopStart
                val outerPolicy = Boxes.boxPolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, outerModifier)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, outerPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                val base = EmptyModifier.INSTANCE
                val badgeWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val badgeHeight = 33f
                val badgeSized = androidx.compose.foundation.layout.d_2.d(badgeWidth, badgeHeight)
                val rememberedSource = composer.rememberedValue()
                val empty = ComposerDefaults.Empty
                val badgeSource = (if (rememberedSource === empty) ComposeHelpers.newInteractionSource(composer) else rememberedSource) as MutableInteractionSource
                // The badge handler is rebuilt when onClick's slot reads 536870912 or badge's slot
                // (bits 4-6) reads 32.
                val clickChanged = (if ((dirty and 0x70000000) == 536870912) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
                var onBadgeClick = composer.rememberedValue()
                if (clickChanged != 0 || onBadgeClick === empty) {
                    onBadgeClick = paywall.SelectLambda(badge, onClick, 1)
                    composer.updateRememberedValue(onBadgeClick)
                }
                val badgeClickable = androidx.compose.foundation.a_2.c(
                    badgeSized, badgeSource, null, false, null, onBadgeClick as Function0<Unit>, 28
                )
                val center = Alignments.Center
                val badgePolicy = Boxes.boxPolicy(center, false)
                val badgeKeyHash = composer.compoundKeyHash.hashCode()
                val badgeLocalMap = composer.currentCompositionLocalMap()
                val badgeMaterialized = ComposedModifiers.materialize(composer, badgeClickable)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, badgePolicy, setMeasurePolicy)
                Effects.updateNode(composer, badgeLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                    com.appsflyer.internal.i_2.o(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, badgeMaterialized, setModifier)
                val white = Colors.White
                val centerAlign = textalign.TextAlignment(3)
                val heavyStyle = Typography.Heavy
                // dirty shr 3 and 0xe moves badge's slot into Text's first slot, and 0x180 marks
                // Text's third argument, the white color, as fixed.
                Texts.Text(
                    badge, null, white, 0L, null, 0L, null, centerAlign, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        heavyStyle, 0L, badgeTextSize, null, null, 0L, null, null, 0, badgeTextSize, null, null,
                        null, 16646141
                    ),
                    composer, dirty shr 3 and 0xe or 0x180, 0, 65018
                )
                composer.end(true)
                val rememberedCardSource = composer.rememberedValue()
                // A selected card starts at 32.5 instead of 33 from the top and draws a border of
                // 2.5 instead of 1, with a white fill instead of the light gray one.
                val cardModifier = com.bumptech.glide.c_2.d(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.a_2.c(
                                base,
                                (if (rememberedCardSource === empty) ComposeHelpers.newInteractionSource(composer) else rememberedCardSource) as MutableInteractionSource,
                                null, false, null, onClick, 28
                            ).then(androidx.compose.foundation.layout.d_2.c),
                            0.0f, if (selected) 32.5.toFloat() else badgeHeight, 0.0f, 0.0f, 13
                        ),
                        if (selected) white else Colors.colorOf(4294309365L), CornerShapes.rounded(corner)
                    ),
                    if (selected) 2.5.toFloat() else 1f,
                    if (selected) Colors.colorOf(4293918778L) else Colors.colorOf(4292664540L),
                    CornerShapes.rounded(corner)
                )
                val top = Arrangements.Top
                val cardPolicy = Columns.columnMeasurePolicy(top, Alignments.Start, composer, 0)
                val cardKeyHash = composer.compoundKeyHash.hashCode()
                val cardLocalMap = composer.currentCompositionLocalMap()
                val cardMaterialized = ComposedModifiers.materialize(composer, cardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, cardPolicy, setMeasurePolicy)
                Effects.updateNode(composer, cardLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                    com.appsflyer.internal.i_2.o(cardKeyHash, composer, cardKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, cardMaterialized, setModifier)
                // The upper box takes weight 1 in the card column, leaving the divider and the two
                // lower texts their own height.
                val upperModifier = androidx.compose.foundation.layout.d_2.c(ColumnScopeImpl.weight(base, 1.0f), 1.0f)
                val upperPolicy = Boxes.boxPolicy(topStart, false)
                val upperKeyHash = composer.compoundKeyHash.hashCode()
                val upperLocalMap = composer.currentCompositionLocalMap()
                val upperMaterialized = ComposedModifiers.materialize(composer, upperModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, upperPolicy, setMeasurePolicy)
                Effects.updateNode(composer, upperLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != upperKeyHash) {
                    com.appsflyer.internal.i_2.o(upperKeyHash, composer, upperKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, upperMaterialized, setModifier)
                val periodModifier = androidx.compose.foundation.layout.b_2.a.a(base, center)
                val centerHorizontally = Alignments.CenterHorizontally
                val periodPolicy = Columns.columnMeasurePolicy(top, centerHorizontally, composer, 48)
                val periodKeyHash = composer.compoundKeyHash.hashCode()
                val periodLocalMap = composer.currentCompositionLocalMap()
                val periodMaterialized = ComposedModifiers.materialize(composer, periodModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, periodPolicy, setMeasurePolicy)
                Effects.updateNode(composer, periodLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != periodKeyHash) {
                    com.appsflyer.internal.i_2.o(periodKeyHash, composer, periodKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, periodMaterialized, setModifier)
                val monthsModifier = androidx.compose.foundation.layout.d_2.d(base, 32f)
                // months is shown as plain digits, so 12 appears as 12 with no separators.
                Texts.Text(
                    months.toString(), monthsModifier, Colors.colorOf(4281283130L), 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0,
                    TextStyling.copyWith(
                        heavyStyle, 0L, android.support.v4.media.session.a_2.o(28), null, null, 0L, null, null, 0,
                        0L, null, null, null, 16777213
                    ),
                    composer, 432, 0, 65528
                )
                val periodColor = Colors.withAlpha(0.6f, Colors.colorOf(4281283130L))
                val boldStyle = Typography.Bold
                // dirty shr 12 and 0xe moves period's slot (bits 13-15) into Text's slot 0, and
                // 0x1b0 marks Text's slots 1 and 2, modifier and color, as fixed.
                Texts.Text(
                    period, base, periodColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        boldStyle, 0L, android.support.v4.media.session.a_2.o(10), null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777213
                    ),
                    composer, dirty shr 12 and 0xe or 0x1b0, 0, 65528
                )
                // Same remapping for price, from slot 5 (bits 16-18) via shr 15.
                Texts.Text(
                    price, androidx.compose.foundation.layout.a_2.m(base, 0.0f, 8f, 0.0f, 0.0f, 13),
                    Colors.colorOf(4286743689L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        boldStyle, 0L, android.support.v4.media.session.a_2.o(10), null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777213
                    ),
                    composer, dirty shr 15 and 0xe or 0x1b0, 0, 65528
                )
                composer.end(true)
                composer.end(true)
                val lowerModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val lowerPolicy = Columns.columnMeasurePolicy(top, centerHorizontally, composer, 48)
                val lowerKeyHash = composer.compoundKeyHash.hashCode()
                val lowerLocalMap = composer.currentCompositionLocalMap()
                val lowerMaterialized = ComposedModifiers.materialize(composer, lowerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, lowerPolicy, setMeasurePolicy)
                Effects.updateNode(composer, lowerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != lowerKeyHash) {
                    com.appsflyer.internal.i_2.o(lowerKeyHash, composer, lowerKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, lowerMaterialized, setModifier)
                Boxes.Box(
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.a_2.b(base, Colors.colorOf(4292664540L), Colors.RectangleShape),
                            1.0f
                        ),
                        1f
                    ),
                    composer, 6
                )
                // unitPrice comes from slot 6 via shr 18, with the same fixed modifier and color
                // flags.
                Texts.Text(
                    unitPrice, androidx.compose.foundation.layout.a_2.m(base, 0.0f, corner, 0.0f, 0.0f, 13),
                    Colors.colorOf(4286743689L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        boldStyle, 0L, android.support.v4.media.session.a_2.o(11), null, null, 0L, null, null, 0,
                        android.support.v4.media.session.a_2.o(12), null, null, null, 16646141
                    ),
                    composer, dirty shr 18 and 0xe or 0x1b0, 0, 65528
                )
                // caption comes from slot 7 via shr 21.
                Texts.Text(
                    caption,
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.g(0.0f, -2f, 1, base), 0.0f, 0.0f, 0.0f, 6f, 7
                    ),
                    Colors.colorOf(4286743689L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        Typography.Medium, 0L, android.support.v4.media.session.a_2.o(10), null, null, 0L, null,
                        null, 0, android.support.v4.media.session.a_2.o(12), null, null, null, 16646141
                    ),
                    composer, dirty shr 21 and 0xe or 0x1b0, 0, 65528
                )
                com.appsflyer.internal.i_2.r(composer, true, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = paywall.PlanRestart(
                    modifier, badge, badgeTextSize, months, period, price, unitPrice, caption, selected, onClick,
                    changed, 1
                )
            }
        }

        @JvmStatic
        fun SubscriptionPage(
            onMonthly: Function0<Unit>,
            onQuarterly: Function0<Unit>,
            onYearly: Function0<Unit>,
            skusInfo: subscribe.SkusInfo,
            timerRunning: Boolean,
            onPageEnter: Function0<Unit>,
            onTimerEnd: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1065581425)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onMonthly)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onQuarterly)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onYearly)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(skusInfo)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(timerRunning)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPageEnter)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTimerEnd)) 1048576 else 524288)
            }
            // Seven slots, tested the same way as PreferenceContent: 0x92493 against 599186.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val key = Unit
                // onPageEnter sits in slot 5, bits 16-18; 131072 marks a new instance and rebuilds
                // the lambda, though the effect is keyed on Unit and does not restart.
                val enterChanged = if ((0x70000 and dirty) == 131072) 1 else 0
                var enterEffect = composer.rememberedValue()
                if (enterChanged != 0 || enterEffect === ComposerDefaults.Empty) {
                    enterEffect = paywall.PageEnterLambda(onPageEnter, null, 1)
                    composer.updateRememberedValue(enterEffect)
                }
                // Keyed on Unit, so the effect starts once when the page enters composition and is
                // cancelled when it leaves.
                Effects.launchedEffect(composer, key, enterEffect as Function2<Any?, Any?, Any?>)
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val base = EmptyModifier.INSTANCE
                val materialized = ComposedModifiers.materialize(composer, base)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                val horizontal = 20f
                val titlePadded = androidx.compose.foundation.layout.a_2.k(horizontal, 0.0f, 2, base)
                val centerHorizontally = Alignments.CenterHorizontally
                val titleModifier = ComposeHelpers.alignHorizontally(centerHorizontally, titlePadded)
                val title = StringResources.get(2131952623, 6, composer)
                val titleColor = Colors.colorOf(4281283130L)
                val titleStyle = TextStyling.copyWith(
                    Typography.Bold, 0L, com.bumptech.glide.c_2.q(28), null, null, 0L, null, null, 0,
                    com.bumptech.glide.c_2.q(28), null, null, null, 16646141
                )
                Texts.Text(
                    title, titleModifier, titleColor, 0L, null, 0L, null, textalign.TextAlignment(3), 0L, 0, false,
                    0, 0, titleStyle, composer, 384, 0, 65016
                )
                // The bottom value is 8 on compact screens and 20 otherwise. changed moves
                // timerRunning (slot 4) into slot 2 via shr 6 and onTimerEnd (slot 6) into slot 3
                // via shr 9, while 0x30 marks slot 1, the constant 180000, as fixed.
                com.bumptech.glide.d_2.f(
                    ComposeHelpers.alignHorizontally(
                        centerHorizontally,
                        androidx.compose.foundation.layout.a_2.m(
                            base, 0.0f, 0.0f, 0.0f, if (device.Screens.INSTANCE.isCompact()) 8f else horizontal, 7
                        )
                    ),
                    180000, timerRunning, onTimerEnd, composer,
                    dirty shr 6 and 0x380 or 0x30 or (dirty shr 9 and 0x1c00), 0
                )
                val plansModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(base, 1.0f), 167f),
                    horizontal, 0.0f, horizontal, 0.0f, 10
                )
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(10f), Alignments.Top, composer, 6)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, plansModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, rowPolicy, setMeasurePolicy)
                Effects.updateNode(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    com.appsflyer.internal.i_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, rowMaterialized, setModifier)
                // A card is highlighted when selectedSkuItemInfo equals that card's SKU item.
                val selectedSku = skusInfo.selectedSkuItemInfo
                val monthly = skusInfo.monthSkuItemInfo
                val yearly = skusInfo.yearSkuItemInfo
                val quarterly = skusInfo.seasonSkuItemInfo
                // Monthly card: no badge, 1 month. onMonthly's slot 0 is shifted left 27 into
                // PlanOption's slot 9, and 0xdb0 marks badge, badge size and months as fixed.
                PlanOption(
                    RowScopeImpl.weight(androidx.compose.foundation.layout.d_2.b(base, 1.0f), 1.0f), "",
                    android.support.v4.media.session.a_2.o(13), 1, StringResources.get(2131953117, 6, composer),
                    com.bumptech.glide.f_2.G(monthly, composer), com.bumptech.glide.f_2.H(monthly),
                    StringResources.get(2131953125, 6, composer), selectedSku.equals(monthly), onMonthly, composer,
                    dirty shl 27 and 0x70000000 or 0xdb0
                )
                // Yearly card, placed second: its badge text is formatted from 50 and drawn at
                // size 16; 0xd80 marks only badge size and months as fixed because the badge
                // string is computed, and onYearly moves from slot 2 via shl 21.
                PlanOption(
                    RowScopeImpl.weight(androidx.compose.foundation.layout.d_2.b(base, 1.0f), 1.0f),
                    StringResources.format(2131952226, arrayOf<Any>(50), composer),
                    android.support.v4.media.session.a_2.o(16), 12, StringResources.get(2131953119, 6, composer),
                    com.bumptech.glide.f_2.G(yearly, composer), com.bumptech.glide.f_2.H(yearly),
                    StringResources.get(2131953126, 6, composer), selectedSku.equals(yearly), onYearly, composer,
                    dirty shl 21 and 0x70000000 or 0xd80
                )
                // Quarterly card, third: 3 months, with onQuarterly moved from slot 1 via shl 24.
                PlanOption(
                    RowScopeImpl.weight(androidx.compose.foundation.layout.d_2.b(base, 1.0f), 1.0f), "",
                    android.support.v4.media.session.a_2.o(13), 3, StringResources.get(2131953119, 6, composer),
                    com.bumptech.glide.f_2.G(quarterly, composer), com.bumptech.glide.f_2.H(quarterly),
                    StringResources.get(2131953124, 6, composer), selectedSku.equals(quarterly), onQuarterly,
                    composer, dirty shl 24 and 0x70000000 or 0xdb0
                )
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = paywall.PageRestart(
                    onMonthly, onQuarterly, onYearly, skusInfo, timerRunning, onPageEnter, onTimerEnd, changed
                )
            }
        }

        @JvmStatic
        fun CollapsingTopBar(
            title: String,
            highlight: String,
            collapseFraction: Float,
            onBack: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(314133357)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(highlight)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedFloat(collapseFraction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 2048 else 1024)
            }
            // Four slots, title, highlight, collapseFraction and onBack; 1170 means all four
            // unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val base = EmptyModifier.INSTANCE
                val fullWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                // The fraction is the alpha of the white background: 0 is fully transparent, 1
                // opaque. Callers need to keep it within 0..1, as WorkoutDetailContent does with
                // its clamp.
                val barColor = Colors.withAlpha(collapseFraction, Colors.White)
                val rectangle = Colors.RectangleShape
                val barModifier = androidx.compose.foundation.layout.d_2.d(
                    Spacing.insetsPadding(androidx.compose.foundation.a_2.b(fullWidth, barColor, rectangle)), 48f
                )
                val topStart = Alignments.TopStart
                val barPolicy = Boxes.boxPolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, barModifier)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, barPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                val center = Alignments.Center
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The title's alpha follows the fraction, so it appears only as the list scrolls.
                val titleModifier = com.bumptech.glide.d_2.g0(72f, 0.0f, 2, fading.Fades.alpha(boxScope.a(base, center), collapseFraction))
                val boldStyle = Typography.Bold
                val titleSize = android.support.v4.media.session.a_2.o(16)
                val black = Colors.Black
                // dirty and 0x7e passes title's and highlight's slots unchanged to HighlightText.
                CommonViews.HighlightText(
                    title, highlight, titleModifier, 0L, 0L, 0L, 0L, 0, false, 1, 0,
                    TextStyling.copyWith(
                        boldStyle, black, titleSize, null, null, 0L, null, null, 3, 0L, null, null, null, 16744444
                    ),
                    null, composer, dirty and 0x7e, 24576, 376824
                )
                // The first value given to a_2.g is -12 × fraction, moving from 0 when expanded to
                // -12 when fully collapsed.
                val backPosition = com.bumptech.glide.d_2.h0(
                    androidx.compose.foundation.layout.a_2.g(-12 * collapseFraction, 0.0f, 2, boxScope.a(base, Alignments.CenterStart)),
                    20f, 0.0f, 0.0f, 0.0f, 14
                )
                val backSize = 40f
                // Circle darkness is (1 - fraction) × 0.2: 0.2 at 0, 0.1 at 0.5 and 0 at 1.
                val backBackground = androidx.compose.foundation.a_2.b(
                    draw.Clipping.clip(androidx.compose.foundation.layout.d_2.l(backPosition, backSize), CornerShapes.Circle),
                    Colors.withAlpha((1.0f - collapseFraction) * 0.2f, black), rectangle
                )
                val rememberedSource = composer.rememberedValue()
                val backClickable = androidx.compose.foundation.a_2.c(
                    backBackground,
                    (if (rememberedSource === ComposerDefaults.Empty) ComposeHelpers.newInteractionSource(composer) else rememberedSource) as MutableInteractionSource,
                    null, false, null, onBack, 28
                )
                val backPolicy = Boxes.boxPolicy(topStart, false)
                val backKeyHash = composer.compoundKeyHash.hashCode()
                val backLocalMap = composer.currentCompositionLocalMap()
                val backMaterialized = ComposedModifiers.materialize(composer, backClickable)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, backPolicy, setMeasurePolicy)
                Effects.updateNode(composer, backLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != backKeyHash) {
                    com.appsflyer.internal.i_2.o(backKeyHash, composer, backKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, backMaterialized, setModifier)
                val iconModifier = androidx.compose.foundation.layout.d_2.l(boxScope.a(base, center), backSize)
                // Above 0.5 the second icon is used and tinted black; at 0.5 or below the first
                // icon is drawn without a tint.
                val backIcon = Images.painterResource(if (collapseFraction > 0.5f) 2131231299 else 2131230954, 0, composer)
                val tintColor: Long
                val tint: ColorFilter?
                if (collapseFraction > 0.5f) {
                    tintColor = black
                    tint = TintFilter(5, tintColor)
                } else {
                    tintColor = black
                    tint = null
                }
                Images.Image(backIcon, null, iconModifier, null, null, 0.0f, tint, composer, 48, 56)
                composer.end(true)
                // Divider alpha is 0.1 × fraction, reaching 0.1 when collapsed and invisible when
                // expanded.
                Boxes.Box(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.d_2.c(boxScope.a(base, Alignments.BottomCenter), 1.0f), 1f
                        ),
                        Colors.withAlpha(0.1f * collapseFraction, tintColor), rectangle
                    ),
                    composer, 0
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = options.TopBarRestart(title, highlight, collapseFraction, onBack, changed)
            }
        }

        @JvmStatic
        fun WorkoutDetailScreen(
            workoutId: String,
            index: Int,
            groupName: String,
            workoutViewModel: workoutvm.WorkoutViewModel,
            detailViewModel: DetailViewModel,
            onBack: Function0<Unit>,
            onStart: Function1<Any?, Unit>,
            onMeasureHeartRate: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
        ) {
            val center = Alignments.Center
            composer.startRestartGroup(-2095566973)
            // Every argument is compared without looking at the caller's bits; slots run workoutId
            // to onMeasureHeartRate, 0 to 7.
            val dirty = changed or (if (composer.changed(workoutId)) 4 else 2) or (if (composer.changedInt(index)) 32 else 16) or
                (if (composer.changed(groupName)) 256 else 128) or (if (composer.changedInstance(workoutViewModel)) 2048 else 1024) or
                (if (composer.changedInstance(detailViewModel)) 16384 else 8192) or
                (if (composer.changedInstance(onBack)) 131072 else 65536) or
                (if (composer.changedInstance(onStart)) 1048576 else 524288) or
                (if (composer.changedInstance(onMeasureHeartRate)) 8388608 else 4194304)
            // 0x492493 keeps bit 0 and the low bit of the eight slots; 4793490 (0x492492) means
            // all eight unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
                val initialState = workoutdetail.DetailState(5, null)
                val boxedIndex: Int = index
                // The loader is rebuilt when workoutId's slot reads 4, the view model instance
                // changes or index's slot reads 32, the values set above when those arguments
                // changed.
                val loaderChanged = ((dirty and 0xe) == 4) or composer.changedInstance(workoutViewModel) or ((dirty and 0x70) == 32)
                var rememberedLoader = composer.rememberedValue()
                val empty = ComposerDefaults.Empty
                if (loaderChanged || rememberedLoader === empty) {
                    rememberedLoader = workoutdetail.LoadLambda(workoutId, workoutViewModel, index, null, 0)
                    composer.updateRememberedValue(rememberedLoader)
                }
                val loader = rememberedLoader as Function2<Any?, Any?, Any?>
                val shifted = dirty shr 3
                var rememberedState = composer.rememberedValue()
                // Remembered once with the initial DetailState and handed to the producer, so the
                // screen reads one state object across reloads.
                if (rememberedState === empty) {
                    rememberedState = Effects.mutableStateOf(initialState)
                    composer.updateRememberedValue(rememberedState)
                }
                val detailState = rememberedState as MutableState<Any?>
                val loaderInstanceChanged = composer.changedInstance(loader)
                var producer = composer.rememberedValue()
                if (loaderInstanceChanged || producer === empty) {
                    producer = ProducerLambda(loader, detailState, null, 3)
                    composer.updateRememberedValue(producer)
                }
                // Keyed on workoutId, index and detailViewModel: a change cancels the running
                // producer and starts a new one; the producer lambda itself is rebuilt when the
                // loader instance changes.
                Effects.launchedEffect3(workoutId, boxedIndex, detailViewModel, producer as Function2<Any?, Any?, Any?>, composer)
                val workout = (detailState.value as workoutdetail.DetailState).workout
                var rememberedPlayerShown = composer.rememberedValue()
                if (rememberedPlayerShown === empty) {
                    rememberedPlayerShown = Effects.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(rememberedPlayerShown)
                }
                val showPlayer = rememberedPlayerShown as MutableState<Any?>
                var rememberedPanelShown = composer.rememberedValue()
                if (rememberedPanelShown === empty) {
                    rememberedPanelShown = Effects.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(rememberedPanelShown)
                }
                val showMusicPanel = rememberedPanelShown as MutableState<Any?>
                // overlayShown enables the back handler only while an overlay is open, so a back
                // press reaches ToggleLambda with both flags only then.
                val overlayShown = (showPlayer.value as Boolean) || (showMusicPanel.value as Boolean)
                var onBackPressed = composer.rememberedValue()
                if (onBackPressed === empty) {
                    onBackPressed = workoutdetail.ToggleLambda(showPlayer, showMusicPanel, 0)
                    composer.updateRememberedValue(onBackPressed)
                }
                // 48 flags the remembered ToggleLambda as fixed for BackHandler.
                navbar.Bars.BackHandler(overlayShown, onBackPressed as Function0<Unit>, composer, 48, 0)
                val fillSize: Modifier = androidx.compose.foundation.layout.d_2.c
                val white = Colors.White
                val rectangle = Colors.RectangleShape
                val rootModifier = androidx.compose.foundation.a_2.b(fillSize, white, rectangle)
                val topStart = Alignments.TopStart
                val rootPolicy = Boxes.boxPolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, rootModifier)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, rootPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                val base = EmptyModifier.INSTANCE
                // Each branch of the workout check sits in its own replace group, so a loaded
                // workout and the loading view never share slots.
                if (workout != null) {
                    composer.startReplaceGroup(-94340143)
                    val id = workout.getId()
                    var track = composer.rememberedValue()
                    if (track === empty) {
                        track = TrackLambda(2, null, 8)
                        composer.updateRememberedValue(track)
                    }
                    // Keyed on the workout id, so the remembered TrackLambda effect runs again
                    // only when a different workout is shown.
                    Effects.launchedEffect(composer, id, track as Function2<Any?, Any?, Any?>)
                    var rememberedMusicToggle = composer.rememberedValue()
                    if (rememberedMusicToggle === empty) {
                        rememberedMusicToggle = workoutdetail.ToggleLambda(showMusicPanel, showPlayer, 1)
                        composer.updateRememberedValue(rememberedMusicToggle)
                    }
                    val onMusic = rememberedMusicToggle as Function0<Unit>
                    // onMeasureHeartRate is slot 7 (bits 22-24); 8388608 marks it new, and a new
                    // workout object also rebuilds the forwarding lambda.
                    val measureChanged = ((dirty and 0x1c00000) == 8388608) or composer.changedInstance(workout)
                    var rememberedMeasure = composer.rememberedValue()
                    if (measureChanged || rememberedMeasure === empty) {
                        rememberedMeasure = workoutdetail.ForwardLambda(onMeasureHeartRate, workout, 0)
                        composer.updateRememberedValue(rememberedMeasure)
                    }
                    val onMeasure = rememberedMeasure as Function0<Unit>
                    // onStart is slot 6 (bits 19-21); 1048576 marks it new, and a new workout also
                    // rebuilds this lambda.
                    val startChanged = ((dirty and 0x380000) == 1048576) or composer.changedInstance(workout)
                    var rememberedStart = composer.rememberedValue()
                    if (startChanged || rememberedStart === empty) {
                        rememberedStart = workoutdetail.ForwardLambda(onStart, workout, 1)
                        composer.updateRememberedValue(rememberedStart)
                    }
                    // changed moves groupName's slot (bits 7-9) down by shr 3 into content slot 1,
                    // marks onMusic (slot 2) as fixed with 0x180, and keeps onBack in slot 5 as it
                    // is.
                    WorkoutDetailContent(
                        workout, groupName, onMusic, onMeasure, rememberedStart as Function0<Unit>, onBack, composer,
                        shifted and 0x70 or 0x180 or (dirty and 0x70000)
                    )
                    composer.end(false)
                } else {
                    // Without a workout, loading true shows the gray progress indicator centered,
                    // and false shows a centered medium text at 70% black.
                    val loading = (detailState.value as workoutdetail.DetailState).loading
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    if (loading) {
                        composer.startReplaceGroup(-557195338)
                        ProgressIndicators.Circular(boxScope.a(base, center), Colors.Gray, 0.0f, 0L, 0, composer, 48, 28)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-93017032)
                        val messageModifier = boxScope.a(base, center)
                        val message = StringResources.get(2131952220, 6, composer)
                        val mediumStyle = Typography.Medium
                        val messageSize = android.support.v4.media.session.a_2.o(14)
                        Texts.Text(
                            message, messageModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyling.copyWith(
                                mediumStyle, Colors.withAlpha(0.7f, Colors.Black), messageSize, null, null, 0L,
                                null, null, 0, 0L, null, null, null, 16777212
                            ),
                            composer, 0, 0, 65532
                        )
                        composer.end(false)
                    }
                }
                // An empty replace group stands in when no overlay is open, so the slot layout
                // stays aligned between the open and closed cases.
                if (!(showPlayer.value as Boolean) && !(showMusicPanel.value as Boolean)) {
                    composer.startReplaceGroup(-100564199)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-92533246)
                    val rememberedSource = composer.rememberedValue()
                    val scrimSource = (if (rememberedSource === empty) ComposeHelpers.newInteractionSource(composer) else rememberedSource) as MutableInteractionSource
                    val scrim = androidx.compose.foundation.a_2.b(fillSize, Colors.withAlpha(0.45f, Colors.Black), rectangle)
                    val scrimClick: Modifier
                    // Tapping the scrim closes only the player, and only when the panel is not
                    // also open; with the panel open the scrim gets no click handler.
                    if ((showPlayer.value as Boolean) && !(showMusicPanel.value as Boolean)) {
                        composer.startReplaceGroup(-92248759)
                        var rememberedDismiss = composer.rememberedValue()
                        if (rememberedDismiss === empty) {
                            rememberedDismiss = overlay.VisibilityLambda(showPlayer, 14)
                            composer.updateRememberedValue(rememberedDismiss)
                        }
                        scrimClick = androidx.compose.foundation.a_2.c(
                            base, scrimSource, null, false, null, rememberedDismiss as Function0<Unit>, 28
                        )
                        composer.end(false)
                    } else {
                        scrimClick = base
                        composer.startReplaceGroup(-91948679)
                        composer.end(false)
                    }
                    val scrimModifier = scrim.then(scrimClick)
                    val scrimPolicy = Boxes.boxPolicy(topStart, false)
                    val scrimKeyHash = composer.compoundKeyHash.hashCode()
                    val scrimLocalMap = composer.currentCompositionLocalMap()
                    val scrimMaterialized = ComposedModifiers.materialize(composer, scrimModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Effects.updateNode(composer, scrimPolicy, setMeasurePolicy)
                    Effects.updateNode(composer, scrimLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != scrimKeyHash) {
                        com.appsflyer.internal.i_2.o(scrimKeyHash, composer, scrimKeyHash, setKeyHash)
                    }
                    Effects.updateNode(composer, scrimMaterialized, setModifier)
                    // If both flags are set, both overlays are composed in the scrim box, the
                    // player first and the panel after it.
                    if (showPlayer.value as Boolean) {
                        composer.startReplaceGroup(-129817897)
                        var rememberedClose = composer.rememberedValue()
                        if (rememberedClose === empty) {
                            rememberedClose = workoutdetail.ToggleLambda(showMusicPanel, showPlayer, 2)
                            composer.updateRememberedValue(rememberedClose)
                        }
                        MusicPlayerSheet(rememberedClose as Function0<Unit>, composer, 6)
                    } else {
                        // The two absent branches reuse one replace group key.
                        composer.startReplaceGroup(-138580264)
                    }
                    composer.end(false)
                    if (showMusicPanel.value as Boolean) {
                        composer.startReplaceGroup(-129452593)
                        var rememberedFirst = composer.rememberedValue()
                        if (rememberedFirst === empty) {
                            rememberedFirst = overlay.VisibilityLambda(showMusicPanel, 15)
                            composer.updateRememberedValue(rememberedFirst)
                        }
                        val panelDismiss = rememberedFirst as Function0<Unit>
                        var rememberedSecond = composer.rememberedValue()
                        if (rememberedSecond === empty) {
                            rememberedSecond = overlay.VisibilityLambda(showMusicPanel, 16)
                            composer.updateRememberedValue(rememberedSecond)
                        }
                        val panelFirst = rememberedSecond as Function0<Unit>
                        var rememberedThird = composer.rememberedValue()
                        if (rememberedThird === empty) {
                            rememberedThird = overlay.VisibilityLambda(showMusicPanel, 17)
                            composer.updateRememberedValue(rememberedThird)
                        }
                        // 438 marks all three callbacks as fixed, letting MusicPanel skip; the
                        // VisibilityLambda variants 15, 16 and 17 all receive the panel flag.
                        MusicPanel(panelDismiss, panelFirst, rememberedThird as Function0<Unit>, composer, 438)
                    } else {
                        composer.startReplaceGroup(-138580264)
                    }
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart repeats all eight arguments in parameter order.
                scope.block = detailscreens.ScreenRestart(
                    workoutId, index, groupName, workoutViewModel, detailViewModel, onBack, onStart,
                    onMeasureHeartRate, changed
                )
            }
        }

        @JvmStatic
        fun setBoolean(state: MutableState<Any?>, value: Boolean) {
            state.value = value
        }

        @JvmStatic
        fun WebPage(
            modifier: Modifier,
            url: String,
            barMode: webnav.TopBarMode,
            navController: androidx.navigation.NavController,
            title: String,
            source: String,
            onBack: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1671395616)
            // 6 marks modifier's slot as fixed without a check; the other six arguments are
            // compared here.
            val dirty = changed or 6 or (if (composer.changed(url)) 32 else 16) or (if (composer.changed(barMode)) 256 else 128) or
                (if (composer.changedInstance(navController)) 2048 else 1024) or
                (if (composer.changed(title)) 16384 else 8192) or (if (composer.changed(source)) 131072 else 65536) or
                (if (composer.changedInstance(onBack)) 1048576 else 524288)
            val actualModifier: Modifier
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                composer.startDefaults()
                val base: Modifier = EmptyModifier.INSTANCE
                // The modifier is the caller's only on a forced run with valid defaults; otherwise
                // the empty modifier is used.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    actualModifier = modifier
                } else {
                    actualModifier = base
                }
                composer.endDefaults()
                val fillSize: Modifier = androidx.compose.foundation.layout.d_2.c
                // The caller's modifier is extended with full size before status padding is
                // applied to it.
                val rootModifier = Spacing.statusPadding(actualModifier.then(fillSize))
                val topStart = Alignments.TopStart
                val rootPolicy = Boxes.boxPolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, rootModifier)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, rootPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                val layoutMode = webview.WebViews.layoutMode
                composer.startReplaceableGroup(1238013775)
                val headers = kotlin.collections.O_2.c<String, String>()
                composer.startReplaceableGroup(400020825)
                var rememberedWebState = composer.rememberedValue()
                val empty = ComposerDefaults.Empty
                // Created only on first composition with the url of that moment; later values
                // arrive through the write below.
                if (rememberedWebState === empty) {
                    rememberedWebState = webview.WebViewState(com.google.accompanist.web.WebContent.Url(url, headers))
                    composer.updateRememberedValue(rememberedWebState)
                }
                val webState = rememberedWebState as webview.WebViewState
                composer.end(false)
                val content = com.google.accompanist.web.WebContent.Url(url, headers)
                // Written on every composition, so the current url replaces whatever content the
                // state held.
                webState.content.value = content
                composer.end(false)
                val context = composer.consume(LocalContext) as Context
                var rememberedLoading = composer.rememberedValue()
                if (rememberedLoading === empty) {
                    // Loading starts true and the WebClient receives the same state, so the
                    // spinner shows from the first frame until that state changes.
                    rememberedLoading = Effects.mutableStateOf(java.lang.Boolean.TRUE)
                    composer.updateRememberedValue(rememberedLoading)
                }
                val loading = rememberedLoading as MutableState<Any?>
                var rememberedClient = composer.rememberedValue()
                if (rememberedClient === empty) {
                    rememberedClient = webnav.WebClient(loading)
                    composer.updateRememberedValue(rememberedClient)
                }
                val client = rememberedClient as webnav.WebClient
                val fullScreen = webnav.FullScreen.INSTANCE
                val webModifier: Modifier
                // FullScreen pads by insets only, WithTitle adds 56 on top for the title bar, and
                // NoBar or any other mode gets no padding.
                if (barMode.equals(fullScreen)) {
                    webModifier = Spacing.insetsPadding(base)
                } else if (barMode is webnav.WithTitle) {
                    webModifier = Spacing.insetsPadding(androidx.compose.foundation.layout.a_2.m(base, 0.0f, 56f, 0.0f, 0.0f, 13))
                } else {
                    webModifier = base
                }
                val sizedWebModifier = webModifier.then(fillSize)
                // The factory lambda is rebuilt when title (slot 4, 16384) or source (slot 5,
                // 131072) is new, or when context or navController change; url is not one of its
                // keys.
                val factoryChanged = ((dirty and 0xe000) == 16384) or (composer.changedInstance(context) or composer.changedInstance(navController)) or
                    ((0x70000 and dirty) == 131072)
                var rememberedFactory = composer.rememberedValue()
                val loadingState: State<Any?>
                if (!factoryChanged && rememberedFactory !== empty) {
                    loadingState = loading
                } else {
                    loadingState = loading
                    rememberedFactory = factories.WebViewFactoryLambda(context, navController, title, source, 13)
                    composer.updateRememberedValue(rememberedFactory)
                }
                val onCreated = rememberedFactory as Function1<Any?, Any?>
                var rememberedDispose = composer.rememberedValue()
                if (rememberedDispose === empty) {
                    rememberedDispose = layout.IndexedLambda(16)
                    composer.updateRememberedValue(rememberedDispose)
                }
                val onDispose = rememberedDispose as Function1<Any?, Any?>
                val clientMode = webnav.WebClient.defaultMode
                webview.WebViews.WebView(webState, sizedWebModifier, false, null, onCreated, onDispose, client, null, composer, 2293760)
                if (barMode.equals(fullScreen)) {
                    composer.startReplaceGroup(-1133115623)
                    Spacing.Spacer(composer, Spacing.insetsPadding(base))
                    composer.end(false)
                } else if (barMode is webnav.WithTitle) {
                    composer.startReplaceGroup(-1132994630)
                    // The title bar receives onBack's slot moved from bits 19-21 to 7-9 via shr
                    // 12.
                    navbar.Bars.TitleBar(null, barMode.title, onBack, composer, dirty shr 12 and 0x380)
                    composer.end(false)
                } else {
                    // Any barMode other than FullScreen, WithTitle or NoBar ends in
                    // unexpectedBranch.
                    if (!barMode.equals(webnav.NoBar.INSTANCE)) {
                        throw ComposeHelpers.unexpectedBranch(composer, 2041656205, false)
                    }
                    composer.startReplaceGroup(2041667262)
                    composer.end(false)
                }
                // The spinner box is added only while loading is true; the else branch opens a
                // replace group that the shared end below closes.
                if (loadingState.value as Boolean) {
                    composer.startReplaceGroup(-1132771771)
                    val center = Alignments.Center
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val spinnerBackground = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.l(boxScope.a(base, center), 60f),
                        Colors.withAlpha(0.6f, Colors.rgb(14, 13, 17)), CornerShapes.rounded(3f)
                    )
                    val spinnerPolicy = Boxes.boxPolicy(topStart, false)
                    val spinnerKeyHash = composer.compoundKeyHash.hashCode()
                    val spinnerLocalMap = composer.currentCompositionLocalMap()
                    val spinnerMaterialized = ComposedModifiers.materialize(composer, spinnerBackground)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Effects.updateNode(composer, spinnerPolicy, setMeasurePolicy)
                    Effects.updateNode(composer, spinnerLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != spinnerKeyHash) {
                        com.appsflyer.internal.i_2.o(spinnerKeyHash, composer, spinnerKeyHash, setKeyHash)
                    }
                    Effects.updateNode(composer, spinnerMaterialized, setModifier)
                    Indicators.Spinner(boxScope.a(base, center), null, loadingState.value as Boolean, 0L, null, composer, 0)
                    composer.end(true)
                } else {
                    composer.startReplaceGroup(-1136123832)
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // On a skipped run the caller's modifier is recorded for the restart.
                scope.block = WebPageRestart(actualModifier, url, barMode, navController, title, source, onBack, changed)
            }
        }

        @JvmStatic
        fun WorkoutDetailContent(
            workout: Workout,
            groupName: String,
            onMusic: Function0<Unit>,
            onMeasure: Function0<Unit>,
            onStart: Function0<Unit>,
            onBack: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1145830748)
            val dirty = changed or (if (composer.changedInstance(workout)) 4 else 2) or
                (if (composer.changedInstance(onMeasure)) 2048 else 1024) or
                (if (composer.changedInstance(onStart)) 16384 else 8192) or
                (if (composer.changedInstance(onBack)) 131072 else 65536)
            // 0x12483 keeps bit 0 and slots 0, 2, 3, 4 and 5; groupName (slot 1) is left out of
            // the skip test, and onMusic (slot 2) is checked only through the caller's bits.
            if (composer.shouldExecute(dirty and 1, (0x12483 and dirty) != 74882)) {
                val listState = lazystate.LazyStates.rememberState(0, 0, composer, 0, 3)
                // The scroll helper receives the list state and 320f; its result is clamped to
                // 0..1 before CollapsingTopBar reads it.
                val collapseFraction = ranges.Ranges.clamp(com.bumptech.glide.f_2.L(listState, 320f, composer), 0.0f, 1.0f)
                val sectionsChanged = composer.changed(workout.sets)
                var rememberedItems = composer.rememberedValue()
                val empty = ComposerDefaults.Empty
                if (sectionsChanged || rememberedItems === empty) {
                    val items = ArrayList<Any?>()
                    rememberedItems = items
                    val iterator = workout.sets.iterator()
                    var sectionNumber = 1
                    // sections that contain a rest entry are left out
                    sections@ while (iterator.hasNext()) {
                        val section = iterator.next() as WorkoutSection
                        val exercises: List<*>? = section.actions
                        // Example: sections [squat, plank], [rest], [lunge] give header 1, squat,
                        // plank, header 2, lunge; numbering counts only kept sections, and a
                        // section with an empty list still gets a header.
                        if (exercises == null || !exercises.isEmpty()) {
                            val exerciseIterator = exercises!!.iterator()
                            while (exerciseIterator.hasNext()) {
                                if ((exerciseIterator.next() as Exercise).actionType == ExerciseType.rest) {
                                    continue@sections
                                }
                            }
                        }
                        // SetHeaderItem receives the running number before it is increased, so
                        // numbering starts at 1.
                        items.add(app.workout2.SetHeaderItem(sectionNumber))
                        sectionNumber++
                        for (exercise in section.actions as List<*>) {
                            items.add(app.workout2.ActionItem(exercise as Exercise))
                        }
                    }
                    composer.updateRememberedValue(rememberedItems)
                }
                val items = rememberedItems as List<*>
                val density = composer.consume(platform.Locals.LocalDensity) as androidx.compose.ui.unit.Density
                val insetsCache = layout.InsetsHolder.cache
                // The navigation bar's bottom inset is read in pixels and converted to Dp with the
                // current density.
                val bottomInsetDp = density.toDp(layout.HorizontalArrangement.currentInsets(composer).navigationBars.getInsets().bottom)
                var rememberedInset = composer.rememberedValue()
                if (rememberedInset === empty) {
                    rememberedInset = Effects.mutableStateOf(androidx.compose.ui.unit.Dp(0f))
                    composer.updateRememberedValue(rememberedInset)
                }
                val bottomInset = rememberedInset as MutableState<Any?>
                val insetKey = androidx.compose.ui.unit.Dp(bottomInsetDp)
                val insetChanged = composer.changedFloat(bottomInsetDp)
                var insetEffect = composer.rememberedValue()
                // The effect is keyed on the Dp value and receives the bottomInset state, which
                // the start button's bottom padding reads.
                if (insetChanged || insetEffect === empty) {
                    insetEffect = workoutdetail.InsetsLambda(bottomInsetDp, bottomInset, null)
                    composer.updateRememberedValue(insetEffect)
                }
                Effects.launchedEffect(composer, insetKey, insetEffect as Function2<Any?, Any?, Any?>)
                val fillSize: Modifier = androidx.compose.foundation.layout.d_2.c
                val topStart = Alignments.TopStart
                val rootPolicy = Boxes.boxPolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, fillSize)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, rootPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                // List content is rebuilt when the workout, onMeasure (slot 3 reading 2048) or the
                // items list changes; onMusic is captured without being a key.
                val contentChanged = composer.changedInstance(workout) or ((dirty and 0x1c00) == 2048) or composer.changedInstance(items)
                var listContent = composer.rememberedValue()
                if (contentChanged || listContent === empty) {
                    val created = factories.DetailListLambda(items, workout, onMusic, onMeasure, bottomInset, 5)
                    composer.updateRememberedValue(created)
                    listContent = created
                }
                // The list shares listState with the collapse calculation above, so scrolling
                // drives the top bar.
                lazylist.LazyLists.LazyColumn(
                    fillSize, listState, null, false, null, null, null, false, null,
                    listContent as Function1<Any?, Any?>, composer, 6, 508
                )
                // The bar receives onBack's slot (bits 16-18) moved to its slot 3 via shr 6; title
                // and highlight are compared inside.
                CollapsingTopBar(workout.getTitle(), workout.getSubtitle(), collapseFraction, onBack, composer, dirty shr 6 and 0x1c00)
                val bottom = Alignments.BottomCenter
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val base = EmptyModifier.INSTANCE
                val footerModifier = androidx.compose.foundation.layout.d_2.c(boxScope.a(base, bottom), 1.0f)
                val footerPolicy = Columns.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                val footerKeyHash = composer.compoundKeyHash.hashCode()
                val footerLocalMap = composer.currentCompositionLocalMap()
                val footerMaterialized = ComposedModifiers.materialize(composer, footerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, footerPolicy, setMeasurePolicy)
                Effects.updateNode(composer, footerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                    com.appsflyer.internal.i_2.o(footerKeyHash, composer, footerKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, footerMaterialized, setModifier)
                val buttonWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val sidePadding = 20f
                // Bottom padding is the stored inset plus 16, so the button clears the navigation
                // bar; until the effect stores a value, the inset is 0.
                val buttonBackground = androidx.compose.foundation.a_2.b(
                    draw.Clipping.clip(
                        androidx.compose.foundation.layout.d_2.d(
                            com.bumptech.glide.d_2.h0(
                                buttonWidth, sidePadding, 10f, sidePadding, (bottomInset.value as androidx.compose.ui.unit.Dp).value + 16, 0
                            ),
                            56f
                        ),
                        CornerShapes.rounded(8f)
                    ),
                    Colors.colorOf(4293918778L), Colors.RectangleShape
                )
                val rememberedSource = composer.rememberedValue()
                val buttonModifier = androidx.compose.foundation.a_2.c(
                    buttonBackground,
                    (if (rememberedSource === empty) ComposeHelpers.newInteractionSource(composer) else rememberedSource) as MutableInteractionSource,
                    null, false, null, onStart, 28
                )
                val buttonPolicy = Boxes.boxPolicy(topStart, false)
                val buttonKeyHash = composer.compoundKeyHash.hashCode()
                val buttonLocalMap = composer.currentCompositionLocalMap()
                val buttonMaterialized = ComposedModifiers.materialize(composer, buttonModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, buttonPolicy, setMeasurePolicy)
                Effects.updateNode(composer, buttonLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                    com.appsflyer.internal.i_2.o(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, buttonMaterialized, setModifier)
                val labelModifier = boxScope.a(base, Alignments.Center)
                val label = StringResources.get(2131953284, 6, composer)
                val boldStyle = Typography.Bold
                val labelSize = android.support.v4.media.session.a_2.o(18)
                Texts.Text(
                    label, labelModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        boldStyle, Colors.White, labelSize, null, null, 0L, null, null, 0, 0L, null, null, null,
                        16777212
                    ),
                    composer, 0, 0, 65532
                )
                com.appsflyer.internal.i_2.r(composer, true, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = paywall.DetailRestart(workout, groupName, onMusic, onMeasure, onStart, onBack, changed)
            }
        }

        @JvmStatic
        fun ExerciseRow(exercise: Exercise, composer: Composer, changed: Int) {
            composer.startRestartGroup(1041914206)
            val dirty = changed or (if (composer.changedInstance(exercise)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val base = EmptyModifier.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(base, 1.0f), 76f
                )
                val vertical = Alignments.CenterVertically
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.Start, vertical, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, rowModifier)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                val request = coil.request.ImageRequest.Builder(composer.consume(LocalContext) as Context)
                request.data(exercise.coverUrl)
                request.placeholder(2131231436)
                request.error(2131231436)
                request.transition = crossfade.Crossfade.INSTANCE
                Images.Image(
                    imageload.AsyncPainters.rememberPainter(request.build(), composer), null,
                    androidx.compose.foundation.a_2.b(
                        draw.Clipping.clip(
                            androidx.compose.foundation.layout.d_2.l(
                                androidx.compose.foundation.layout.a_2.m(base, 20f, 0.0f, 0.0f, 0.0f, 14), 61f
                            ),
                            CornerShapes.rounded(10f)
                        ),
                        Colors.colorOf(4292206315L), Colors.RectangleShape
                    ),
                    null, ContentScales.Crop, 0.0f, null, composer, 24624, 104
                )
                if (!(1.0f > 0.0)) {
                    checks.Preconditions.illegalArgument("invalid weight; must be greater than zero")
                }
                // The texts column takes the remaining row width and keeps 48 clear at the end.
                val textsModifier = androidx.compose.foundation.layout.a_2.m(LayoutWeightElement(1.0f, true), 14f, 0.0f, 48f, 0.0f, 10)
                val textsPolicy = Columns.columnMeasurePolicy(Arrangements.Center, Alignments.Start, composer, 6)
                val textsKeyHash = composer.compoundKeyHash.hashCode()
                val textsLocalMap = composer.currentCompositionLocalMap()
                val textsMaterialized = ComposedModifiers.materialize(composer, textsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, textsPolicy, setMeasurePolicy)
                Effects.updateNode(composer, textsLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != textsKeyHash) {
                    com.appsflyer.internal.i_2.o(textsKeyHash, composer, textsKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, textsMaterialized, setModifier)
                val name = exercise.name
                val highlight = exercise.getHighlight()
                val regularStyle = Typography.Regular
                val nameSize = android.support.v4.media.session.a_2.o(15)
                val black = Colors.Black
                val nameStyle = TextStyling.copyWith(
                    regularStyle, black, nameSize, null, null, 0L, null, null, 0, 0L, null, null, null, 16777212
                )
                CommonViews.HighlightText(
                    name, highlight, null, 0L, 0L, 0L, android.support.v4.media.session.a_2.o(18), 2, false, 1, 0,
                    nameStyle, null, composer, 0, 25008, 370684
                )
                val durationModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, 2f, 0.0f, 0.0f, 13)
                val seconds = exercise.exerciseDuration
                val duration: String
                // Under 60 shows seconds; from 60 up shows whole minutes with the rest dropped: 45
                // gives 45, 90 gives 1, 150 gives 2.
                if (seconds < 60) {
                    composer.startReplaceGroup(822509653)
                    duration = StringResources.format(2131952176, arrayOf<Any>(seconds), composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(822598995)
                    duration = StringResources.format(2131952175, arrayOf<Any>(seconds / 60), composer)
                    composer.end(false)
                }
                Texts.Text(
                    duration, durationModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0,
                    TextStyling.copyWith(
                        regularStyle, black, android.support.v4.media.session.a_2.o(13), null, null, 0L, null, null,
                        0, 0L, null, null, null, 16777212
                    ),
                    composer, 48, 3072, 57340
                )
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // ExerciseRowRestart receives the exercise and changed so the row alone can
                // recompose.
                scope.block = plans.ExerciseRowRestart(exercise, changed, 29)
            }
        }

        @JvmStatic
        fun SectionHeader(sectionNumber: Int, topPadding: Float, composer: Composer, changed: Int) {
            composer.startRestartGroup(-192876822)
            val dirty = changed or (if (composer.changedInt(sectionNumber)) 4 else 2) or
                (if (composer.changedFloat(topPadding)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val fullWidth = androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1.0f)
                val horizontal = 20f
                val vertical = 2f
                // topPadding + 2 goes in the top position and 2 in the bottom, with 20 on each
                // side; a topPadding of 37 gives 39 above.
                val headerModifier = androidx.compose.foundation.layout.a_2.l(fullWidth, horizontal, topPadding + vertical, horizontal, vertical)
                val title = StringResources.format(2131952204, arrayOf<Any>(sectionNumber), composer)
                val boldStyle = Typography.Bold
                val titleSize = android.support.v4.media.session.a_2.o(16)
                val lineHeight = android.support.v4.media.session.a_2.o(24)
                Texts.Text(
                    title, headerModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        boldStyle, Colors.colorOf(4281283130L), titleSize, null, null, 0L, null, null, 0,
                        lineHeight, null, null, null, 16646140
                    ),
                    composer, 0, 0, 65532
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object takes topPadding before sectionNumber, the reverse of the
                // parameter order.
                scope.block = workoutdetail.SectionHeaderRestart(topPadding, sectionNumber, changed)
            }
        }

        @JvmStatic
        fun WorkoutOverview(workout: Workout, onMusic: Function0<Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1972019)
            val dirty = changed or (if (composer.changedInstance(workout)) 4 else 2) or
                (if (composer.changedInstance(onMusic)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val sidePadding = 20f
                val base = EmptyModifier.INSTANCE
                val columnModifier = com.bumptech.glide.d_2.h0(base, sidePadding, 0f, sidePadding, 0.0f, 8)
                val top = Arrangements.Top
                val start = Alignments.Start
                val columnPolicy = Columns.columnMeasurePolicy(top, start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, columnModifier)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Effects.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SetLocalMap
                Effects.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = NodeOps.SetKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Effects.updateNode(composer, materialized, setModifier)
                val titleModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val title = workout.getTitle()
                val highlight = workout.getSubtitle()
                val boldStyle = Typography.Bold
                val titleSize = android.support.v4.media.session.a_2.o(26)
                CommonViews.HighlightText(
                    title, highlight, titleModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        boldStyle, Colors.Black, titleSize, null, null, 0L, null, null, 3, 0L, null, null, null,
                        16744444
                    ),
                    null, composer, 384, 0, 393208
                )
                val subtitleWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val subtitlePadding = 4f
                val subtitleModifier = com.bumptech.glide.d_2.h0(subtitleWidth, subtitlePadding, 37f, subtitlePadding, 0.0f, 8)
                val subtitle = StringResources.get(2131952295, 6, composer)
                val subtitleSize = android.support.v4.media.session.a_2.o(18)
                Texts.Text(
                    subtitle, subtitleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyling.copyWith(
                        boldStyle, Colors.colorOf(4279372858L), subtitleSize, null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777212
                    ),
                    composer, 0, 0, 65532
                )
                val gap = 11f
                val cardsModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(
                        com.bumptech.glide.d_2.h0(base, 0.0f, gap, 0.0f, 0.0f, 13), 1.0f
                    ),
                    296f
                )
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(gap), Alignments.Top, composer, 6)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, cardsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, rowPolicy, setMeasurePolicy)
                Effects.updateNode(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    com.appsflyer.internal.i_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, rowMaterialized, setModifier)
                val leftModifier = RowScopeImpl.weight(base, 1.0f)
                val leftPolicy = Columns.columnMeasurePolicy(top, start, composer, 0)
                val leftKeyHash = composer.compoundKeyHash.hashCode()
                val leftLocalMap = composer.currentCompositionLocalMap()
                val leftMaterialized = ComposedModifiers.materialize(composer, leftModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.updateNode(composer, leftPolicy, setMeasurePolicy)
                Effects.updateNode(composer, leftLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != leftKeyHash) {
                    com.appsflyer.internal.i_2.o(leftKeyHash, composer, leftKeyHash, setKeyHash)
                }
                Effects.updateNode(composer, leftMaterialized, setModifier)
                // dirty and 0xe hands workout's slot straight to WorkoutInfoCard's slot 0.
                WorkoutInfoCard(dirty and 0xe, composer, ColumnScopeImpl.weight(base, 1.0f), workout)
                // MusicCard gets onMusic's slot unchanged at bits 4-6, which is its onClick slot.
                MusicCard(com.bumptech.glide.d_2.h0(base, 0.0f, gap, 0.0f, 0.0f, 13), onMusic, composer, dirty and 0x70)
                composer.end(true)
                // shl 3 moves workout from slot 0 to slot 1, where TargetAreasCard keeps workout.
                TargetAreasCard(
                    dirty shl 3 and 0x70, composer,
                    androidx.compose.foundation.layout.d_2.b(RowScopeImpl.weight(base, 1.0f), 1.0f), workout
                )
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = plans.OverviewRestart(workout, onMusic, changed, 25)
            }
        }

        @JvmStatic
        fun itemSpacing(index: Int, items: List<*>): Float {
            if (index == 0) {
                return 0f
            }
            // Both neighbours must be ListItem and index must be within items, or these lookups
            // throw.
            val previousKind = (items[index - 1] as app.workout2.ListItem).kind
            val currentKind = (items[index] as app.workout2.ListItem).kind
            val spacing: Int
            // Cases: after kind 1, a kind 1 item gets 37 and anything else 11; after kind 2, 37 or
            // 1; after kind 5 or 6, always 0; after any other kind, kind 1 gets 37, kind 2 gets 18
            // and the rest 7. Example: kinds [1, 2, 2] give 0, 11, 1.
            if (previousKind != 1) {
                if (previousKind == 2) {
                    if (currentKind == 1) {
                        return 37f
                    }
                    return 1f
                }
                if (previousKind == 5 || previousKind == 6) {
                    return 0f
                }
                if (currentKind == 1) {
                    return 37f
                }
                spacing = if (currentKind != 2) 7 else 18
            } else {
                if (currentKind == 1) {
                    return 37f
                }
                spacing = 11
            }
            return spacing.toFloat()
        }

        @JvmStatic
        fun composedClick(modifier: Modifier, onClick: Function0<Unit>): Modifier {
            return ComposedModifiers.composed(modifier, tapping.TapModifierLambda(5, onClick))
        }

        @JvmStatic
        fun composedClickable(modifier: Modifier, enabled: Boolean, showIndication: Boolean, onClick: Function0<Unit>): Modifier {
            return ComposedModifiers.composed(modifier, clicking.ClickModifierLambda(enabled, showIndication, onClick, 0))
        }

        @JvmStatic
        fun composedClickableDefault(mask: Int, modifier: Modifier, onClick: Function0<Unit>, enabled: Boolean): Modifier {
            // Bit 0 of mask forces enabled to true and bit 1 turns the indication off: mask 0
            // keeps enabled with indication, mask 3 gives enabled without indication.
            return composedClickable(modifier, if ((mask and 1) != 0) true else enabled, (mask and 2) == 0, onClick)
        }

        @JvmStatic
        fun composedClickableEnabled(mask: Int, modifier: Modifier, onClick: Function0<Unit>, enabled: Boolean): Modifier {
            // Bit 0 of mask forces enabled; the indication flag is always false, and the lambda
            // variant is 1 instead of 0.
            val actualEnabled = if ((mask and 1) != 0) true else enabled
            return ComposedModifiers.composed(modifier, clicking.ClickModifierLambda(actualEnabled, false, onClick, 1))
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // With no cause, close errors propagate to the caller.
                if (cause == null) {
                    closeable.close()
                    return
                }
                // With a cause, a close error is attached to it as suppressed and swallowed here,
                // so the caller still sees the original cause.
                try {
                    closeable.close()
                    return
                } catch (closeException: Throwable) {
                    errors.ExceptionUtils.addSuppressed(cause, closeException)
                    return
                }
            }
        }

        @JvmStatic
        fun collectPlayerState(stream: StateFlow<Any?>, composer: Composer): State<Any?> {
            val state = Effects.collectAsState(stream, composer)
            // The cast requires the stream's values to be PlayerState; the effect key is only the
            // playing flag, so position updates alone do not restart it.
            val playing: Boolean = (state.value as PlayerState).isPlaying
            val stateChanged = composer.changed(state)
            var syncEffect = composer.rememberedValue()
            val empty = ComposerDefaults.Empty
            if (stateChanged || syncEffect === empty) {
                syncEffect = prefs.PlayingSyncLambda(state, null, 5)
                composer.updateRememberedValue(syncEffect)
            }
            Effects.launchedEffect(composer, playing, syncEffect as Function2<Any?, Any?, Any?>)
            val key = Unit
            var disposable = composer.rememberedValue()
            if (disposable === empty) {
                disposable = transitionspecs.SharedLambda(24)
                composer.updateRememberedValue(disposable)
            }
            // Keyed on Unit, so this effect is set up once and not repeated on recomposition.
            Effects.disposableEffect(key, disposable as Function1<Any?, Any?>, composer)
            return state
        }

        @JvmStatic
        fun composableRoute(graphBuilder: androidx.navigation.NavGraphBuilder, route: String, content: androidx.compose.runtime.internal.ComposableLambda) {
            val enterTransition = transitionspecs.SharedLambda(13)
            val exitTransition = transitionspecs.SharedLambda(14)
            val popEnterTransition = transitionspecs.SharedLambda(15)
            val popExitTransition = transitionspecs.SharedLambda(16)
            val provider = graphBuilder.provider
            val navigator = provider.getNavigator(
                android.support.v4.media.session.a_2.m(androidx.navigation.compose.ComposeNavigator::class.java)
            ) as androidx.navigation.compose.ComposeNavigator
            val builder = navcompose.DestinationBuilder(navigator, route, content)
            // Each transition is cast to the function type the builder expects; the cast fails at
            // call time if a lambda has another shape.
            builder.enterTransition = enterTransition as androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition?
            builder.exitTransition = exitTransition as androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition?
            builder.popEnterTransition = popEnterTransition as androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition?
            builder.popExitTransition = popExitTransition as androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition?
            graphBuilder.destinations.add(builder.build())
        }

        @JvmStatic
        fun buildStateCallback(callbacks: ArrayList<*>): CameraDevice.StateCallback {
            if (callbacks.isEmpty()) {
                return NoOpStateCallback()
            }
            if (callbacks.size == 1) {
                return callbacks[0] as CameraDevice.StateCallback
            }
            return CombinedStateCallback(callbacks)
        }

        @JvmStatic
        fun sessionEndUri(context: Context): Uri {
            return Uri.parse("content://" + context.packageName + ".le_session/end")
        }

        @JvmStatic
        fun sessionStartUri(context: Context): Uri {
            return Uri.parse("content://" + context.packageName + ".le_session/start")
        }

        @JvmStatic
        fun equalsIgnoreCase(first: String, second: String): Boolean {
            val length = first.length
            if (first !== second) {
                if (length == second.length) {
                    for (i in 0 until length) {
                        val firstChar = first[i]
                        val secondChar = second[i]
                        if (firstChar != secondChar) {
                            // OR 0x20 lowercases an ASCII letter, and subtracting 97 maps a..z to
                            // 0..25; anything else lands outside that range. Example: 'Q' and 'q'
                            // both give 16.
                            val folded = ((firstChar.code or 0x20) - 97).toChar()
                            // Non-letters that differ, and letters outside ASCII, fail here: 'É'
                            // versus 'é' both fold to 136, which is not below 26, so the result is
                            // false.
                            if (folded >= '\u001a' || folded != ((secondChar.code or 0x20) - 97).toChar()) {
                                return false
                            }
                        }
                    }
                    return true
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun formatDuration(millis: Long): String {
            var totalSeconds = millis / 1000
            // Negative input counts as zero, and fractions of a second are dropped, so 999 gives 0
            // and 0.
            if (totalSeconds < 0L) {
                totalSeconds = 0L
            }
            val args = arrayOfNulls<Any>(2)
            val sixty: Long = 60
            val minutes = totalSeconds / sixty
            val seconds = totalSeconds % sixty
            args[0] = minutes
            args[1] = seconds
            return com.appsflyer.internal.i_2.l(args, 2, "%02d:%02d", "format(...)")
        }

        @JvmStatic
        fun codeChallengeOf(codeVerifier: String): String {
            // An invalid verifier fails with its own message before any hashing happens.
            if (!isValidCodeVerifier(codeVerifier)) {
                throw FacebookException("Invalid Code Verifier.")
            }

            try {
                // US-ASCII is enough because the verifier check already limits the text to ASCII
                // characters.
                val bytes = codeVerifier.toByteArray(Charsets.US_ASCII)
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(bytes, 0, bytes.size)
                val digest = messageDigest.digest()
                return Base64.encodeToString(
                    digest,
                    Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                )
            } catch (e: Exception) {
                throw FacebookException(e)
            }
        }

        @JvmStatic
        fun getFuture(resolver: futures.Resolver): futures.SafeFuture {
            val completer = futures.Completer()
            // The cancellation future is set before the SafeFuture is built, so it exists as soon
            // as the completer is used.
            completer.cancellationFuture = futures.ResolvableFuture()
            val future = futures.SafeFuture(completer)
            completer.future = future
            completer.tag = resolver.javaClass
            try {
                val tag = resolver.attachCompleter(completer)
                if (tag != null) {
                    completer.tag = tag
                    return future
                }
                return future
            } catch (e: Exception) {
                // The future is returned in every path; a failed attach shows up only when the
                // future is read.
                future.delegate.setException(e)
                return future
            }
        }

        @JvmStatic
        fun scaleMetrics(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): metrics.ScaleMetrics {
            val width = units.ConstraintsOps.maxWidth(scope.b)
            val height = units.ConstraintsOps.maxHeight(scope.b)
            // Example: width 400, height 700 gives min(700, 640) = 640, then 800, ratio 0.875,
            // offsets 84.375 and 34.375; height 900 gives 1.125, clamped to 1, offsets 100 and 50;
            // whenever height is at most width / 0.625 the ratio is exactly 0.8, giving 75 and 25.
            val scale = (ranges.Ranges.clampTo(
                height / (Math.min(height, width / 0.625f) / 4 * 5), app.range.ClosedFloatRange(0.8f, 1.0f)
            ) as Number).toFloat()
            val scaled = 125 * scale
            val first = if (scaled - 25 < 0.0f) 0.0f else scaled - 25
            val secondRaw = scaled - 75
            val second = if (!(secondRaw < 0.0f)) secondRaw else 0.0f
            return metrics.ScaleMetrics(first, second, scale)
        }

        @JvmStatic
        fun wrapDatabase(refHolder: refs.RefHolder, sqLiteDatabase: SQLiteDatabase): sqlite.DatabaseWrapper {
            val cached = refHolder.ref as sqlite.DatabaseWrapper?
            if (cached != null) {
                // Equality with == decides reuse; a different database object always gets a new
                // wrapper.
                if (cached.database == sqLiteDatabase) {
                    return cached
                }
            }
            val wrapper = sqlite.DatabaseWrapper(sqLiteDatabase)
            refHolder.ref = wrapper
            return wrapper
        }

        @JvmStatic
        fun isValidCodeVerifier(codeVerifier: String?): Boolean {
            if (codeVerifier != null && codeVerifier.length != 0 && codeVerifier.length >= 43 &&
                codeVerifier.length <= 128
            ) {
                // The anchors make the whole string match, so a single character outside the set
                // rejects it.
                return Regex("^[-._~A-Za-z0-9]+$").matches(codeVerifier)
            }
            return false
        }

        @JvmStatic
        fun getIconRes(level: profile.ExerciseLevel): Int {
            val ordinal = level.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    return 2131231185
                }
                return 2131231183
            }
            return 2131231184
        }

        @JvmStatic
        fun getDisplayName(level: profile.ExerciseLevel): String {
            val ordinal = level.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    return localization.AppStrings.get(2131952093)
                }
                return localization.AppStrings.get(2131952087)
            }
            return localization.AppStrings.get(2131952090)
        }

        @JvmStatic
        fun createGson(): com.google.gson.Gson {
            val builder = com.google.gson.GsonBuilder()
            builder.k = 1
            return builder.a()
        }

        @JvmStatic
        fun showNotification(notificationId: Int, title: String, desc: String, intent: Intent) {
            try {
                // notificationId doubles as the PendingIntent request code, so a second call with
                // the same id updates the existing PendingIntent's extras instead of creating
                // another; FLAG_IMMUTABLE keeps the intent from being changed by whoever sends it.
                val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                val pi = PendingIntent.getActivity(app.AppContext.get(), notificationId, intent, pendingFlags)
                val mgr = app.AppContext.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // The channel id is the title itself, so each distinct title creates its own
                // channel; recreating an existing channel leaves the importance the user chose.
                val channel = NotificationChannel(title, title, importance)
                channel.description = title
                mgr.createNotificationChannel(channel)
                val builder = notify.NotificationBuilder(app.AppContext.get(), title)
                builder.notification.icon = 2131689472
                builder.contentTitle = notify.NotificationBuilder.limitLength(title)
                builder.contentText = notify.NotificationBuilder.limitLength(desc)
                builder.contentIntent = pi
                builder.setAutoCancel(true)
                builder.priority = 0
                // Posting with the same id replaces the earlier notification of that id.
                mgr.notify(notificationId, builder.build())
            } catch (e: Exception) {
                if (debug.BuildFlags.enabled) {
                    logging.Logger.instance
                }
            }
        }

        /**
         * Convert Android color to CSS "rgba(r, g, b, a)".
         *
         * Locale.US ensures dot as decimal separator.
         */
        @JvmStatic
        fun colorToRgbaString(color: Int): String {
            // Alpha becomes a fraction with three decimals: 128 gives 0.502 and 255 gives 1.000,
            // so opaque red is rgba(255,0,0,1.000).
            val args = arrayOf<Any>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
            val defaultFormat = helpers.Formats.DEFAULT
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
        }
    }
}
