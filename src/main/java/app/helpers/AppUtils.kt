@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.helpers

import coil.request.end
import M0.callComposable
import androidx.compose.foundation.background
import coil.request.shouldExecute
import actions.NoOpAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.exifinterface.media.ExifInterface
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import c4.ParserException
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.metadata.MetadataInputBuffer
import animation.Animations
import app.units.UnitValue
import app.units.UnitValueRange
import attributes.AttributeValue
import authui.IconRowRestart
import authui.OffsetLayerBlock
import authui.SocialLoginRestart
import authui.ToggleExpanded
import blocks.SimpleBlock
import changelist.Operations
import clicks.InvokeAction
import com.appsflyer.internal.i_2
import components.Component
import components.Dependency
import components.InstanceFactory
import kotlinx.coroutines.AbstractCoroutine
import db.DatabaseBuilder
import db.Migration
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import db.StatementColumns
import androidx.sqlite.SQLiteStatement
import dispatch.DispatchedContinuations
import effects.ImageEffect
import geometry.Offsets
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import graphics.Graphics
import coil.request.ImageRequest
import coil.compose.AsyncImagePainter
import imageloading.Painters
import imageloading.Transitions
import imageloading.data
import imageloading.transition
import imageloading.value
import images.Images
import clicks.ClickModifiers as Clickables
import app.util8.AppHelpers as JsonReaders
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.compose.runtime.internal.ComposableLambda
import lambda.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.Layouts
import layout.ModifierRestart
import layout.Rows
import lottie.DefaultRetryPolicy
import lottie.LoadCompositionEffect
import lottie.LoadFontAssets
import lottie.LoadImageAssets
import lottie.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import lottie.assetName
import lottie.TaskResultListener
import lottie.core.AssetCompositionLoader
import com.airbnb.lottie.LottieComposition
import lottie.core.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import material.Texts
import measure.SpacingMeasurePolicy
import androidx.room.util.TableInfo
import navigation.NavLookup
import node.NodeSetters as ComposeUiNode
import optionui.ContinueAction
import optionui.OptionListContent
import optionui.OptionSelected
import org.json.JSONObject
import platform.Locals
import androidx.compose.ui.platform.ViewConfiguration
import app.di.ServiceLocator as PlayerModule
import profile.Option
import profile.OptionStyle
import profile.UnitSystem
import resources.AppStrings
import coil.request.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.Composers
import androidx.compose.runtime.MutableState
import runtime.updateBlock
import runtime.currentCompositionLocalMap
import coil.request.defaultsInvalid
import androidx.compose.runtime.State
import screens.OptionScreenRestart
import screens.shared.OptionContentRestart
import screens.shared.RemoteImageRestart
import spacing.SpacedLayoutRestart
import system.BackHandlers
import app.ui2.StringResources
import androidx.compose.ui.text.MultiParagraph
import text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import text.TextRangeBuilder
import text.TextRanges
import text.getRangeForRect
import geometry.screenToLocal
import geometry.translate
import platform.handwritingGestureLineMargin
import units.toPx
import textfield.TextFieldState
import theme.Palette
import app.style.AppTextStyles as TextStyles
import androidx.compose.ui.Alignment
import ui.Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import ui.ModifierRoot
import androidx.compose.ui.layout.ContentScale
import ui.layout.ContentScales
import androidx.compose.ui.unit.Density
import versions.ExtractorFactory
import versions.LibraryVersion
import versions.VersionExtractor
import viewmodel.OptionsViewModel
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import androidx.navigation.NavController

/**
 * Abstract only so that subclasses supply decode(inputBuffer, buffer). Every other member lives in
 * the companion and needs no instance.
 */
abstract class AppUtils {
 companion object {
 // Callers reach these unit and modifier helpers as AppUtils statics (their compiled form); each
 // hands on to the function of the same job in this file.
 @JvmStatic fun formatValue(value: UnitValue): String = value.formatValue()
 @JvmStatic fun getUnitLabel(unitSystem: UnitSystem): String = unitSystem.unitLabel()
 /** The value with its unit label, "68.0 kg" (app.util7 showTimeLeftDialog's highlighted amount). */
 @JvmStatic fun formatDistanceWithUnit(value: UnitValue): String = value.formatValue() + " " + value.unitSystem.unitLabel()
 /**
  * Both this and heightValueIn return the rounded amount in target's units, clamped to that
  * system's range unless the units already match.
  */
 @JvmStatic fun convertDistance(value: UnitValue, target: UnitSystem): Int = value.convertTo(target)
 @JvmStatic fun heightValueIn(value: UnitValue, target: UnitSystem): Int = value.convertTo(target)
 /**
  * Returns the metric amount in tenths divided by ten: a value of 150 lb gives 680 tenths and so
  * 68.0.
  */
 @JvmStatic fun toCentimeters(value: UnitValue): Float = value.toKilograms()
 /**
  * decreased lowers the pound amount by 20 and stops at the imperial minimum of 50, always
  * returning an Imperial value.
  */
 @JvmStatic fun clampMinImperial(value: UnitValue): UnitValue = value.decreased()
 /**
  * increased raises the pound amount by 10 and stops at 500, always returning an Imperial value.
  */
 @JvmStatic fun clampImperialDistance(value: UnitValue): UnitValue = value.increased()
 /**
  * 150 for Imperial and 680 tenths for Metric, which is 68.0 kg and matches the highlighted "68.0
  * kg" amount.
  */
 @JvmStatic fun getMaxContentWidth(unitSystem: UnitSystem): Int = unitSystem.defaultValue()
 /**
  * Reads each 32-bit half of packed as an Int and stores it back as the raw bits of that number as
  * a Float.
  */
 @JvmStatic fun flipFloatBits(packed: Long): Long = intPairToFloatPair(packed)
 @JvmStatic fun withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
 @JvmStatic fun rotate(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)

 /**
  * An image row in compiled form (the workout detail's "image" item, app.workout2.LazyWorkoutItemContent 2): the picture
  * at [url] cropped over [background] within [modifier]. The three unnamed arguments are passed null by its caller.
  */
 @JvmStatic
 @Suppress("UNUSED_PARAMETER")
 fun ProfileImageRow(
  modifier: Modifier, url: String, background: androidx.compose.ui.graphics.Color, placeholder: Any?, error: Any?, onClick: Any?,
  composer: androidx.compose.runtime.Composer, changed: Int,
 ) = composer.callComposable {
  // The URL string itself is the model, so Coil builds the request from it. The background is
  // painted behind the picture through the modifier, and Crop fills the bounds and cuts off
  // whatever overflows.
  coil.compose.AsyncImage(
   model = url, contentDescription = null,
   modifier = modifier.background(background),
   contentScale = androidx.compose.ui.layout.ContentScale.Crop,
  )
 }

 /**
  * The columns of a table's foreign keys from a `PRAGMA foreign_key_list` statement (id, seq, from, to), sorted by
  * key and place; the statement is left after its last row.
  */
 fun readForeignKeyColumns(statement: SQLiteStatement): List<ForeignKeyColumn> {
  // The four indices are looked up once, before the loop, and every row is then read through them.
  val idIndex = androidx.room.util.getColumnIndex(statement, "id")
  val seqIndex = androidx.room.util.getColumnIndex(statement, "seq")
  val fromIndex = androidx.room.util.getColumnIndex(statement, "from")
  val toIndex = androidx.room.util.getColumnIndex(statement, "to")
  val columns = ArrayList<ForeignKeyColumn>()
  // step() moves to the next row and returns false once the rows run out, so each row is read
  // exactly once.
  while (statement.step()) {
    columns.add(
      ForeignKeyColumn(
        statement.getLong(idIndex).toInt(),
        statement.getLong(seqIndex).toInt(),
        statement.getText(fromIndex),
        statement.getText(toIndex),
      ),
    )
  }
  // sorted() returns a new list ordered by ForeignKeyColumn's own comparison; the ArrayList itself
  // stays in row order.
  return columns.sorted()
 }
 /**
  * Returns a unchanged when both colours are equal or progress is at most 0, and b when progress
  * is at least 1. Otherwise each channel is unpacked from ARGB, the colour channels are moved into
  * linear light with srgbToLinear, and each pair goes to i_2.v with progress. The results are
  * converted back with linearToSrgb and repacked. Alpha is never converted.
  */
 fun lerpColor(progress: Float, a: Int, b: Int): Int {
    if (a == b || progress <= 0f) {
      return a
    } else if (progress >= 1f) {
      return b
    } else {
      // The mask after the shift matters because shr keeps the sign. For a = 0x80FF0000 the alpha
      // byte is 128; without `and 0xff` the shifted Int would be negative, and with it alpha is
      // 128/255 ≈ 0.502.
      val alphaA = ((a shr 24) and 0xff) / 255f
      val redA = srgbToLinear((a shr 16 and 0xff) / 255f)
      val greenA = srgbToLinear((a shr 8 and 0xff) / 255f)
      val blueA = srgbToLinear((a and 0xff) / 255f)

      val redB = srgbToLinear((b shr 16 and 0xff) / 255f)
      val greenB = srgbToLinear((b shr 8 and 0xff) / 255f)
      val blueB = srgbToLinear((b and 0xff) / 255f)
      val alphaB = ((b shr 24) and 0xff) / 255f
      // i_2.v receives the b channel, the a channel, progress and the a channel again, in that
      // order, for all four channels alike.
      val alpha = i_2.v(alphaB, alphaA, progress, alphaA)
      val red = i_2.v(redB, redA, progress, redA)
      val green = i_2.v(greenB, greenA, progress, greenA)
      val blue = i_2.v(blueB, blueA, progress, blueA)

      // Each channel is scaled back to 0..255 and rounded before shifting. An alpha of 128 or more
      // sets the top bit, so the Int is negative, as for any ARGB Int.
      return ((alpha * 255f).roundToInt() shl 24)  or
          ((linearToSrgb(red) * 255f).roundToInt() shl 16) or
          ((linearToSrgb(green) * 255f).roundToInt() shl 8) or
          (linearToSrgb(blue) * 255f).roundToInt()
    }
  }

  /**
   * Uses the sRGB transfer curve: a straight segment up to 0.04045, then a 2.4 power. For example,
   * 0.5 gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214. The threshold divided by 12.92 is about
   * 0.0031308, which is where linearToSrgb switches, so the two functions undo each other.
   */
  fun srgbToLinear(component: Float): Float {
    if (component <= 0.04045f) {
      return component / 12.92f
    } else {
      return ((component + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
    }
  }

  /**
   * Inverse of srgbToLinear. 0.214 gives 1.055 × 0.214^(1/2.4) − 0.055 ≈ 0.5, so a round trip
   * returns the input up to float rounding.
   */
  fun linearToSrgb(component: Float): Float {
    return if (component <= 0.0031308f) {
        component * 12.92f
    } else {
        (1.055f * component.toDouble().pow((1.0f / 2.4f).toDouble())
                - 0.055f).toFloat()
    }
  }
 /**
  * Rounds each of the first six costs up into counts and returns the smallest. In path it leaves a
  * 1 at every index whose rounded cost equals that minimum and a 0 elsewhere. For dist [2.1, 3.0,
  * 2.5, 4.0, 2.9, 3.0], counts is [3, 3, 3, 4, 3, 3], the result is 3 and path is [1, 1, 1, 0, 1,
  * 1]. All three arrays must hold at least six entries.
  */
 fun computeMinCost(dist: FloatArray, counts: IntArray, path: ByteArray): Int {
    Arrays.fill(path, 0.toByte())
    var min = Int.MAX_VALUE
    for (i in 0..5) {
      val v = ceil(dist[i].toDouble()).toInt()
      counts[i] = v
      if (min > v) {
        // A new lower minimum wipes the earlier marks, so by the end only ties at the final
        // minimum stay marked.
        Arrays.fill(path, 0.toByte())
        min = v
      }
      if (min == v) path[i]++
    }
    return min
  }

  /**
   * generateSequence starts at view and gets each next element by applying NavLookup(9), stopping
   * when that yields null. NavLookup(10) maps each element to a candidate, and the first non-null
   * one is cast to NavController. If no element gives one, error throws IllegalStateException with
   * the view in the message.
   */
  fun findNavController(view: View): NavController {
    return generateSequence(view, NavLookup(9)).mapNotNull(NavLookup(10)).firstOrNull() as NavController?
      ?: error("View $view does not have a NavController set")
  }
 /**
  * Builds a LibraryVersion component of type 1 that requires a Context. Its factory is
  * ExtractorFactory(17, name, extractor), so the instance is made from the extractor when the
  * component is created. createVersionComponent instead wraps a ready instance with no dependency.
  */
 fun registerComponent(name: String, extractor: VersionExtractor): Component {
    val builder = Component.builder(LibraryVersion::class.java)
    builder.type = 1
    builder.add(Dependency.required(Context::class.java))
    builder.factory = ExtractorFactory(17, name, extractor)
    return builder.build()
  }
 /**
  * pos holds the x float bits in its high 32 bits and the y float bits in its low 32 bits, as
  * toPackedOffset packs them. The line nearest y is returned only if y lies within that line's top
  * and bottom widened by tol, and x within 0..width widened by tol; otherwise the result is -1.
  * For example, with top 20, bottom 40 and tol 10, y = 45 passes and y = 55 fails. Without a
  * ViewConfiguration, tol is 0.
  */
 fun findOffsetIndex(paragraph: MultiParagraph, pos: Long, viewConfiguration: ViewConfiguration?): Int {
    val tol = viewConfiguration?.handwritingGestureLineMargin() ?: 0f
    val y = Float.fromBits((pos and 0xFFFFFFFFL).toInt())
    val line = paragraph.getLineForVerticalPosition(y)
    if (!(y < paragraph.getLineTop(line) - tol) && !(y > paragraph.getLineBottom(line) + tol)) {
      val x = Float.fromBits((pos shr 32).toInt())
      if (!(x < -tol) && !(x > paragraph.width + tol)) {
        return line
      }
    }
    return -1
  }
 /**
  * Returns the packed text range that the paragraph finds inside rect, counting a character when
  * its centre is inside. screenToLocal(0L) gives the local position of the screen origin, and
  * translating rect by it moves rect from screen space into the text's local space. If either the
  * layout or the coordinates are missing, the result is TextRanges.zero.
  */
 fun getCursorOffset(state: TextFieldState, rect: Rect, granularity: Int): Long {
    val position = state.layoutResult()
    val paragraph = position?.value?.multiParagraph
    val coordinates = state.layoutCoordinates()
    if (paragraph != null && coordinates != null) {
      return paragraph.getRangeForRect(rect.translate(coordinates.screenToLocal(0L)), granularity, TextInclusionStrategy.containsCenter)
    }
    return TextRanges.zero
  }
 /**
  * Maps progress onto the range by rounding, lower + round((upper − lower) × progress). With lower
  * 50, upper 500 and progress 0.3 that is 50 + 135 = 185, in the range's own unit.
  */
 fun scaleRangeAt(range: UnitValueRange, progress: Float): UnitValue {
    val unit = range.unit
    val lower = range.lower
    val i = ((range.upper - lower) * progress).roundToInt() + lower
    return UnitValue(unit, i)
  }
 /**
  * Pads the hex code to four digits: 'é' is 0xe9, which gives "00e9". A Char code never exceeds
  * 0xFFFF, so the hex string is at most four long and the substring length never goes negative.
  */
 fun throwIllegalCharacter(char: Char): Nothing {
  val hexCode = Integer.toHexString(char.code)
  val paddedHex = "0000".substring(0, 4 - hexCode.length) + hexCode
  throw IllegalArgumentException("Illegal character: $char (0x$paddedHex)")
}
 fun isDigit(char: Char): Boolean {
  return char in '0'..'9'
}
 /**
  * True for codes 128 to 255 only. computeLineBreak charges these characters more in every mode
  * except mode 5.
  */
 fun isLatin1Supplement(char: Char): Boolean {
  return char.code in 128..255
}
 /**
  * Accepts carriage return, '*', '>', space, the digits and the capitals A–Z. These are the
  * characters that mode 3 in computeLineBreak charges 2/3 for.
  */
 fun isSpecialChar(char: Char): Boolean {
  val code = char.code
  return code == 13 || code == 42 || code == 62 || char == ' ' ||
      code in 48..57 || code in 65..90
}
 /**
  * True for any of the seven punctuation general categories, and for nothing else, including
  * symbols such as '+' or '$'.
  */
 fun isPunctuationType(codePoint: Int): Boolean {
  val type = Character.getType(codePoint)
  return type == Character.OTHER_PUNCTUATION.toInt() ||
      type == Character.CONNECTOR_PUNCTUATION.toInt() ||
      type == Character.DASH_PUNCTUATION.toInt() ||
      type == Character.END_PUNCTUATION.toInt() ||
      type == Character.START_PUNCTUATION.toInt() ||
      type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
      type == Character.FINAL_QUOTE_PUNCTUATION.toInt()
}
 fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
  return Character.isWhitespace(codePoint) || codePoint == '\u00A0'.code
}
 /**
  * A code point counts only if it is whitespace or a no-break space and is not a paragraph
  * separator, a line separator or '\n'. So '\r' and the tab still pass.
  */
 fun isBreakingSpace(codePoint: Int): Boolean {
  if (!isWhitespaceOrNbsp(codePoint)) return false
  val type = Character.getType(codePoint)
  return type != Character.PARAGRAPH_SEPARATOR.toInt() &&
      type != Character.LINE_SEPARATOR.toInt() &&
      codePoint != 10
}
 /**
  * Picks one of six modes, numbered 0 to 5, for the text from startIndex on, given the current
  * mode cursorPosition. It keeps a running cost per mode, adds each character's cost in every
  * mode, and after at least four characters checks whether one mode has clearly won. If the text
  * ends first, it picks the cheapest mode with fixed tie rules. With nothing left to read, the
  * current mode is returned unchanged.
  */
 fun computeLineBreak(text: CharSequence, startIndex: Int, cursorPosition: Int): Int {
  if (startIndex >= text.length) return cursorPosition

  val dist: FloatArray
  // The starting costs favour staying in the current mode. In mode 0 the others start at 1, with
  // mode 5 at 1.25. From any other mode, leaving costs 2 (2.25 for mode 5) and the current mode
  // starts at 0.
  if (cursorPosition == 0) {
    dist = floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
  } else {
    dist = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
    // cursorPosition must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException here.
    dist[cursorPosition] = 0f
  }

  // k counts the characters read so far. It is raised before the per-mode costs are added, so the
  // check further down sees the count including the current character.
  var k = 0
  while (true) {
    val i = startIndex + k
    if (i == text.length) {
      // End of input: pick the cheapest mode from the accumulated costs.
      val path = ByteArray(6)
      val counts = IntArray(6)
      val min = computeMinCost(dist, counts, path)
      var total = 0
      for (j in 0 until 6) {
        total += path[j]
      }
      // Mode 0 wins whenever it is among the cheapest. Otherwise a single unique minimum is
      // returned, tested in the order 5, 4, 2, 3, and any tie falls to mode 1. For counts [4, 3,
      // 3, 5, 5, 4], the minimum 3 is shared by modes 1 and 2, so total is 2 and the result is 1.
      if (counts[0] != min) {
        if (total == 1 && path[5] > 0) return 5
        if (total == 1 && path[4] > 0) return 4
        if (total == 1 && path[2] > 0) return 2
        if (total == 1 && path[3] > 0) return 3
        return 1
      }
      return 0
    }

    val c = text[i]
    k++
    if (isDigit(c)) {
      // A digit adds half a unit, so two digits share one unit. Any other character first rounds
      // the cost up: "1a" from 0 goes 0.5, then ceil to 1 plus 1, giving 2.
      dist[0] += 0.5f
    } else if (isLatin1Supplement(c)) {
      dist[0] = ceil(dist[0].toDouble()).toFloat() + 2.0f
    } else {
      dist[0] = ceil(dist[0].toDouble()).toFloat() + 1.0f
    }

    // Mode 1 charges 2/3 for a space, a digit or a capital, so three of them cost 2 units. Latin-1
    // supplement characters cost 8/3, and everything else costs 4/3.
    if (c != ' ' && (c < '0' || c > '9') && (c < 'A' || c > 'Z')) {
      if (isLatin1Supplement(c)) {
        dist[1] += 2.6666667f
      } else {
        dist[1] += 1.3333334f
      }
    } else {
      dist[1] += 0.6666667f
    }

    // Mode 2 uses the same rates as mode 1, with lowercase a–z as the cheap letters instead of
    // capitals.
    if (c != ' ' && (c < '0' || c > '9') && (c < 'a' || c > 'z')) {
      if (isLatin1Supplement(c)) {
        dist[2] += 2.6666667f
      } else {
        dist[2] += 1.3333334f
      }
    } else {
      dist[2] += 0.6666667f
    }

    // Mode 3 charges 2/3 only for the isSpecialChar set, and 10/3 or 13/3 otherwise, so a single
    // outside character costs as much as five inside ones.
    if (isSpecialChar(c)) {
      dist[3] += 0.6666667f
    } else if (isLatin1Supplement(c)) {
      dist[3] += 4.3333335f
    } else {
      dist[3] += 3.3333333f
    }

    // Mode 4 charges 3/4 for any character from space to '^', so four of them cost 3 units. Others
    // cost 3.25, or 4.25 for the Latin-1 supplement.
    if (c >= ' ' && c <= '^') {
      dist[4] += 0.75f
    } else if (isLatin1Supplement(c)) {
      dist[4] += 4.25f
    } else {
      dist[4] += 3.25f
    }
    // Mode 5 costs exactly one unit per character, whatever the character.
    dist[5] += 1f

    // No decision is made before four characters have been read, so a short run cannot tip the
    // choice.
    if (k < 4) {
      continue
    }

    // Only the rounded counts and the tie marks are used here; the minimum that computeMinCost
    // returns is not needed.
    val counts = IntArray(6)
    val path = ByteArray(6)
    computeMinCost(dist, counts, path)
    var total = 0
    for (j in 0 until 6) {
      total += path[j]
    }
    val firstCount = counts[0]
    val lastCount = counts[5]
    // Mode 0 is chosen only when its rounded cost is strictly below all five others.
    if (firstCount < lastCount && firstCount < counts[1] && firstCount < counts[2] &&
        firstCount < counts[3] && firstCount < counts[4]) {
      return 0
    }
    // Leaving the loop here reaches the final return of 5, so mode 5 wins as soon as it is
    // strictly cheaper than mode 0.
    if (lastCount < firstCount) {
      break
    }
    val path1 = path[1]
    val path2 = path[2]
    val path3 = path[3]
    val path4 = path[4]
    // With no minimum among modes 1 to 4, the cheapest are mode 0, mode 5 or both. A tie between 0
    // and 5 therefore resolves to 5.
    if (path1 + path2 + path3 + path4 == 0) return 5
    if (total == 1 && path4 > 0) return 4
    if (total == 1 && path2 > 0) return 2
    if (total == 1 && path3 > 0) return 3

    // Mode 1 needs its count plus one to beat modes 0, 5, 4 and 2. It must also stay at or below
    // mode 3's count: strictly below returns 1 at once, and an equal count is settled by the scan
    // that follows. In any other case the loop reads another character.
    val secondCount = counts[1]
    val secondCountPlusOne = secondCount + 1
    if (secondCountPlusOne < firstCount && secondCountPlusOne < lastCount &&
        secondCountPlusOne < counts[4] && secondCountPlusOne < counts[2]) {
      val fourthCount = counts[3]
      if (secondCount < fourthCount) {
        return 1
      }
      if (secondCount == fourthCount) {
        // Scans forward from index startIndex + k + 1. A '\r', '*' or '>' picks mode 3, and any
        // character outside the isSpecialChar set picks mode 1. If the text ends with only special
        // characters seen, the result is also 1.
        var j = startIndex + k + 1
        while (j < text.length) {
          val next = text[j]
          if (next == '\r' || next == '*' || next == '>') return 3
          if (!isSpecialChar(next)) return 1
          j++
        }
        return 1
      }
    }
  }

  return 5
}
  /**
   * With the default-key sentinel, the cache key becomes "asset_" plus the asset name, so every
   * request for the same asset shares one cached task. Any other key, null included, is used as
   * given. Both branches pass the application context, so the loader keeps that rather than the
   * context passed in.
   */
  fun createLottieTask(
  context: Context,
  spec: LottieCompositionSpec,
  cacheKey: String?,
): LottieTask<LottieComposition> {
  if (cacheKey == "__LottieInternalDefaultCacheKey__") {
    val res = spec.assetName
    val key = "asset_$res"
    val appContext = context.applicationContext
    return LottieCompositionFactory.cache(key, AssetCompositionLoader(appContext, res, key, 1), null)
  }
  val res = spec.assetName
  val appContext = context.applicationContext
  return LottieCompositionFactory.cache(cacheKey, AssetCompositionLoader(appContext, res, cacheKey, 1), null)
}
fun readMigrations(cursor: SQLiteStatement): List<Migration> {
  val idColumnIndex = StatementColumns.columnIndexOf(cursor, "id")
  val sequentialColumnIndex = StatementColumns.columnIndexOf(cursor, "seq")
  val startVersionColumnIndex = StatementColumns.columnIndexOf(cursor, "from")
  val endVersionColumnIndex = StatementColumns.columnIndexOf(cursor, "to")
  val migrations = buildList {
    while (cursor.step()) {
      val id = cursor.getLong(idColumnIndex).toInt()
      val sequentialNumber = cursor.getLong(sequentialColumnIndex).toInt()
      val startVersion = cursor.getText(startVersionColumnIndex)
      val endVersion = cursor.getText(endVersionColumnIndex)
      add(Migration(id, startVersion, endVersion, sequentialNumber))
    }
  }
  return migrations.sorted()
}
fun readIndexInfo(connection: SQLiteConnection, tableName: String, isView: Boolean): TableInfo.Index? {
  connection.prepare("PRAGMA index_xinfo(`$tableName`)").use { statement ->
    val seqnoColumnIndex = StatementColumns.columnIndexOf(statement, "seqno")
    val cidColumnIndex = StatementColumns.columnIndexOf(statement, "cid")
    val nameColumnIndex = StatementColumns.columnIndexOf(statement, "name")
    val descColumnIndex = StatementColumns.columnIndexOf(statement, "desc")
    if (
      seqnoColumnIndex == -1 ||
      cidColumnIndex == -1 ||
      nameColumnIndex == -1 ||
      descColumnIndex == -1
    ) {
      return null
    }
    val columnNames = LinkedHashMap<Int, String>()
    val columnOrders = LinkedHashMap<Int, String>()
    while (statement.step()) {
      val cid = statement.getLong(cidColumnIndex).toInt()
      // SQLite reports cid -1 for the rowid and -2 for an expression. These rows are skipped, so
      // only named columns are kept.
      if (cid < 0) {
        continue
      }
      val seqNo = statement.getLong(seqnoColumnIndex).toInt()
      val columnName = statement.getText(nameColumnIndex)
      val order = if (statement.getLong(descColumnIndex) > 0L) "DESC" else "ASC"
      columnNames[seqNo] = columnName
      columnOrders[seqNo] = order
    }
    // Both maps are keyed by seqno and sorted by that key, so columns and orders line up by
    // position even if rows arrive out of order. A repeated seqno keeps the last row's values.
    val columns = columnNames.entries.sortedWith(compareBy { it.key }).map { it.value }.toList()
    val orders = columnOrders.entries.sortedWith(compareBy { it.key }).map { it.value }.toList()
    return TableInfo.Index(tableName, isView, columns, orders)
  }
}
/**
 * Remembers a MutableState that starts as an empty LottieCompositionResultImpl and is replaced
 * when spec changes. It also remembers a task from createLottieTask, keyed on spec and the default
 * cache key. A launched effect keyed on the same pair runs LoadCompositionEffect with three
 * retries, the context, spec, folder and the state. The returned value is the empty result until
 * that effect writes into the state.
 */
fun rememberLottieComposition(
  spec: LottieCompositionSpec,
  imageAssetsFolder: String?,
  composer: Composer,
  changed: Int,
  defaults: Int,
): LottieCompositionResultImpl {
  composer.startReplaceableGroup(-1248473602)
  // Bit 2 of defaults means the caller left imageAssetsFolder at its default, so null is used and
  // the passed value is ignored.
  val folder = if ((defaults and 2) != 0) null else imageAssetsFolder
  val retry = DefaultRetryPolicy(3, null, 0)
  val context = composer.consume(LocalContext) as Context
  composer.startReplaceableGroup(1388713885)
  // The spec's changed bits decide whether to ask the composer. Bits 0 (unknown) give 0 xor 6 = 6,
  // which is above 4, so composer.changed(spec) is consulted. Bits 2 (same) give 4, so it is not.
  // Bits 4 (different) give 2, but the `(changed and 6) == 4` test then marks it changed without
  // asking.
  val specBits = (changed and 0xe) xor 6
  val specChanged = if ((specBits > 4 && composer.changed(spec)) || (changed and 6) == 4) 1 else 0
  var resultHolder = composer.rememberedValue()
  val empty = Composers.empty
  // Comparing with Composers.empty catches the first composition, when nothing has been remembered
  // in this slot yet.
  if (specChanged != 0 || resultHolder === empty) {
    resultHolder = ComposeRuntime.mutableStateOf(LottieCompositionResultImpl())
    composer.updateRememberedValue(resultHolder)
  }
  val result = resultHolder as MutableState<Any?>
  // Closes the replaceable group opened just above. Each start must be matched by an end in the
  // same order, or the slot table falls out of step on later recompositions.
  composer.end(false)
  composer.startReplaceableGroup(1388714176)
  // The task is rebuilt when spec changed by the same test as above, or when the cache-key bits in
  // 0xe000 say the key changed. Since the key is a fixed string, that can only come from the
  // caller's bits or from composer.changed on the same constant.
  val taskChanged = (if ((specBits > 4 && composer.changed(spec)) || (changed and 6) == 4) 1 else 0) or
    (if ((((0xe000 and changed) xor 0x6000) <= 16384 || !composer.changed("__LottieInternalDefaultCacheKey__")) &&
      (changed and 0x6000) != 16384) 0 else 1)
  val task = composer.rememberedValue()
  if (taskChanged != 0 || task === empty) {
    composer.updateRememberedValue(createLottieTask(context, spec, "__LottieInternalDefaultCacheKey__"))
  }
  composer.end(false)
  ComposeRuntime.launchedEffect(
    spec,
    "__LottieInternalDefaultCacheKey__",
    LoadCompositionEffect(retry, context, spec, folder, result, null),
    composer,
  )
  val composition = result.value as LottieCompositionResultImpl
  composer.end(false)
  return composition
}
 /**
  * Maps a screen point to a character offset. The point is converted into local coordinates, and
  * findOffsetIndex must accept it as lying on a line. Its y is then set to that line's vertical
  * middle before asking the paragraph for an offset. The result is -1 when there is no layout, no
  * coordinates, or the point falls outside every line's margin.
  */
 fun TextFieldState.getOffsetForPosition(pointInScreen: Long, viewConfiguration: ViewConfiguration?): Int {
  val textLayoutInput = layoutResult()
  if (textLayoutInput != null) {
    val m = textLayoutInput.value.multiParagraph
    val coordinates = layoutCoordinates()
    if (coordinates != null) {
      // Convert the screen position to local coordinates.
      val h1 = coordinates.screenToLocal(pointInScreen)
      val hIndex = findOffsetIndex(m, h1, viewConfiguration)
      if (hIndex != -1) {
        // Move the point vertically to the middle of the line.
        val top = m.getLineTop(hIndex)
        // For a line with top 20 and bottom 40, the lookup uses y = 30, with x unchanged.
        return m.getOffsetForPosition(Offsets.copy((m.getLineBottom(hIndex) + top) / 2.0f, 1, h1))
      }
    }
  }
  return -1
}
 /**
  * Spans from the smaller start to the larger end of the ranges found in the two rects. If either
  * range is collapsed, the result is TextRanges.zero.
  */
 fun TextFieldState.getSelectionRange(
  q: Rect,
  b: Rect,
  q2: Int,
): Long {
  val startOffset = getCursorOffset(this, q, q2)
  if (TextRanges.isCollapsed(startOffset)) {
    return TextRanges.zero
  }
  val endOffset = getCursorOffset(this, b, q2)
  if (TextRanges.isCollapsed(endOffset)) {
    return TextRanges.zero
  }
  // Each packed range holds its start in the high 32 bits and its end in the low 32 bits. For
  // example, the first rect giving (5, 9) and the second giving (2, 7) yield (2, 9).
  val start = (startOffset shr 32).toInt()
  val end = (endOffset and 0xffffffffL).toInt()
  return TextRangeBuilder.of(
      min(
        start,
        (endOffset shr 32).toInt(),
      ),
      max(
        (startOffset and 0xffffffffL).toInt(),
        end,
      ),
    )
}
 /**
  * A value of exactly 0 returns the modifier as given, with no extra call. Any other value,
  * including a negative one, goes to a_2.b with fixed zeros and null for the other arguments.
  */
 fun graphicsLayerIfNonZero(modifier: Modifier, value: Float): Modifier {
  if (value == 0.0f) {
    return modifier
  }
  return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, value, null, 524031)
}
 /**
  * The last op pushed owns the final objectsCount entries of objectArgs, and index counts from the
  * first of them. With objectArgsSize 10 and objectsCount 3, the base is 7 and index 1 writes slot
  * 8. At least one op must have been pushed; the index is not checked against objectsCount here.
  */
 fun setObjectArg(operations: Operations, index: Int, value: Any?) {
  operations.objectArgs[operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objectsCount + index] = value
}
 /**
  * Same base as setObjectArg, computed once for both writes. Each index is relative to the last
  * op's first object slot.
  */
 fun setObjectArgs(operations: Operations, firstIndex: Int, firstValue: Any?, secondIndex: Int, secondValue: Any?) {
  val base = operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objectsCount
  val args = operations.objectArgs
  args[firstIndex + base] = firstValue
  args[base + secondIndex] = secondValue
}
 /**
  * Creates the coroutine for block with receiver and completion, lets the dispatcher in
  * completion's context intercept it, and starts it by resuming with Unit through
  * resumeCancellableWith. Anything thrown while creating or dispatching is unwrapped from
  * DispatchException, reported to completion as a failure, and then rethrown to the caller.
  */
 fun <T> startCoroutineCancellable(
  block: suspend AbstractCoroutine<T>.() -> T,
  receiver: AbstractCoroutine<T>,
  completion: AbstractCoroutine<T>,
) {
  try {
    val continuation = block.createCoroutineUnintercepted(receiver, completion).intercepted()
    DispatchedContinuations.resumeCancellableWith(continuation, Result.success(Unit))
  } catch (e: Throwable) {
    val cause = if (e is DispatchException) e.cause else e
    completion.resumeWith(Result.failure(cause))
    throw cause
  }
}
 /**
  * Converts the two Ints numerically. Packed (3 shl 32) or 4 becomes the bits of 3.0f (0x40400000)
  * high and 4.0f (0x40800000) low.
  */
 fun intPairToFloatPair(packed: Long): Long {
  val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
  // The low half is masked because a negative float has its sign bit set. Widened with toLong, it
  // would fill the high 32 bits with ones and wipe out the high float.
  return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}
 /**
  * Picks one of three colours by absolute value: 0 to 10, then 11 to 20, then anything above 20.
  * Positive and negative deviations of the same size get the same colour.
  */
 fun deviationColor(value: Int): Long {
  val abs = Math.abs(value)
  if (abs <= 10) {
    return Graphics.color(4280199004L)
  }
  if (abs <= 20) {
    return Graphics.color(4293877760L)
  }
  return Graphics.color(4294853443L)
}
 /**
  * Works in pounds whatever the input: 68.0 kg (680 tenths) converts to 150 lb, then adds 10 to
  * give 160. The result is capped at 500.
  */
 fun UnitValue.increased(): UnitValue {
  val imperial = UnitSystem.Imperial
  val raised = convertTo(imperial) + 10
  val max = when (imperial) {
    UnitSystem.Imperial -> 500
    UnitSystem.Metric -> 2270
  }
  return UnitValue(imperial, if (raised > max) max else raised)
}
 /**
  * Resolves defaults, installs a back handler, collects the view model's options, selected option
  * and style as state, and hands them to optionContent. It also passes two remembered callbacks:
  * OptionSelected for picks and ContinueAction wrapping onContinue. The restart object receives
  * the resolved modifier and enabled values, so a recomposition reuses them.
  */
 fun optionScreen(
  changed: Int,
  viewModel: OptionsViewModel,
  composer: Composer,
  modifier: Modifier,
  onContinue: () -> Unit,
  enabled: Boolean,
) {
  composer.startRestartGroup(-581821926)
  // viewModel's slot gets 256 when its instance changed and 128 when it is the same. onContinue's
  // gets 2048 or 1024. The bits 0x36 are set unconditionally.
  val dirty = changed or 0x36 or (if (composer.changedInstance(viewModel)) 256 else 128) or
    (if (composer.changedInstance(onContinue)) 2048 else 1024)
  var resolvedEnabled = enabled
  val resolvedModifier: Modifier
  // The second argument is false only when every parameter slot holds its "same" value, 2 + 16 +
  // 128 + 1024 = 1170. In that case the body can be skipped.
  if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
    composer.startDefaults()
    // If the caller supplied defaults and they are still valid, the passed modifier is kept.
    // Otherwise the empty modifier is used and enabled is reset to true, whatever the caller
    // passed.
    if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
      composer.skipToGroupEnd()
      resolvedModifier = modifier
    } else {
      resolvedModifier = ModifierRoot.instance
      resolvedEnabled = true
    }
    composer.endDefaults()
    var backAction = composer.rememberedValue()
    val empty = Composers.empty
    // The back action is created once per position in the composition and reused afterwards.
    if (backAction === empty) {
      backAction = NoOpAction(27)
      composer.updateRememberedValue(backAction)
    }
    BackHandlers.handleBack(null, backAction as () -> Unit, composer, 48)
    val optionsState = ComposeRuntime.collectAsState(viewModel.options, composer)
    val selectedState = ComposeRuntime.collectAsState(viewModel.selectedOption, composer)
    val styleState = ComposeRuntime.collectAsState(viewModel.optionStyle, composer)
    val options = optionsState.value as List<*>
    val selected = selectedState.value as Option?
    val style = styleState.value as OptionStyle
    val viewModelChanged = composer.changedInstance(viewModel)
    var onSelect = composer.rememberedValue()
    // onSelect is rebuilt only when the viewModel instance changes, so optionContent sees the same
    // lambda across recompositions.
    if (viewModelChanged || onSelect === empty) {
      onSelect = OptionSelected(viewModel, 16)
      composer.updateRememberedValue(onSelect)
    }
    // The continue action depends on both inputs: a new view model, or onContinue's slot reading
    // 2048 (changed), rebuilds it.
    val continueChanged = composer.changedInstance(viewModel) or ((dirty and 0x1c00) == 2048)
    var continueAction = composer.rememberedValue()
    if (continueChanged || continueAction === empty) {
      continueAction = ContinueAction(viewModel, onContinue, 1)
      composer.updateRememberedValue(continueAction)
    }
    optionContent(
      resolvedModifier,
      options,
      selected,
      style,
      resolvedEnabled,
      onSelect as (Any?) -> Unit,
      continueAction as () -> Unit,
      composer,
      24582,
    )
  } else {
    composer.skipToGroupEnd()
    resolvedModifier = modifier
  }
  composer.endRestartGroup()?.updateBlock =
    OptionScreenRestart(resolvedModifier, resolvedEnabled, viewModel, onContinue, changed, 16)
}
 fun UnitSystem.defaultValue(): Int {
  return when (this) {
    UnitSystem.Imperial -> 150
    UnitSystem.Metric -> 680
  }
}
 /**
  * Lays out a container over the whole screen area. The modifier is extended, given
  * Palette.screenBackground in a rectangle shape, then insets padding. The list content is drawn
  * by an OptionListContent lambda that carries selection, enabled state, callbacks, options and
  * style. Each parameter is compared only when changed leaves its slot unknown, and the enums are
  * compared by ordinal.
  */
 fun optionContent(
  modifier: Modifier,
  options: List<*>,
  selected: Option?,
  style: OptionStyle,
  enabled: Boolean,
  onSelect: (Any?) -> Unit,
  onContinue: () -> Unit,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(-867386550)
  var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changedInstance(options)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    // A null selection compares as -1, so moving from no selection to the first option (ordinal 0)
    // still counts as a change.
    dirty = dirty or (if (composer.changed(selected?.ordinal ?: -1)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer.changed(style.ordinal)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composer.changed(enabled)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (composer.changedInstance(onSelect)) 131072 else 65536)
  }
  if ((0x180000 and changed) == 0) {
    dirty = dirty or (if (composer.changedInstance(onContinue)) 1048576 else 524288)
  }
  // 599186 is the sum of every slot's "same" value (2, 16, 128, 1024, 8192, 65536, 524288). The
  // body is skipped only when all seven parameters are unchanged.
  if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
    Layouts.container(
      Layouts.insetsPadding(
        androidx.compose.foundation.a_2.b(
          modifier.then(androidx.compose.foundation.layout.d_2.c),
          Palette.screenBackground,
          Graphics.rectangleShape,
        ),
      ),
      null,
      ComposableLambdas.create(2079961396, OptionListContent(selected, enabled, onContinue, options, onSelect, style), composer),
      composer,
      3072,
      6,
    )
  } else {
    composer.skipToGroupEnd()
  }
  composer.endRestartGroup()?.updateBlock =
    OptionContentRestart(modifier, options, selected, style, enabled, onSelect, onContinue, changed)
}
 /**
  * Tenths of a kilogram divided by ten: 150 lb → 680 → 68.0.
  */
 fun UnitValue.toKilograms(): Float {
  return convertTo(UnitSystem.Metric) / 10.0f
}
 /**
  * first fills the high 32 bits and second the low 32 bits. The mask matters for negatives:
  * packInts(1, -1) gives 0x00000001FFFFFFFF instead of all ones.
  */
 fun packInts(first: Int, second: Int): Long {
  return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
}
 /**
  * Returns normally for both unit systems.
  */
 fun UnitSystem.checkSupported() {
  when (this) {
    UnitSystem.Imperial, UnitSystem.Metric -> {}
  }
}
 /**
  * Converts to whole pounds, clamped to 50..500 unless the value is already Imperial, then widens
  * to Float.
  */
 fun UnitValue.toPounds(): Float {
  return convertTo(UnitSystem.Imperial).toFloat()
}
 /**
  * Converts spacing to pixels with the current density and remembers a SpacingMeasurePolicy keyed
  * on that pixel value. It then emits one layout node and runs content inside it. The restart
  * object records the empty modifier when the body ran and the caller's modifier when it was
  * skipped.
  */
 fun spacedLayout(modifier: Modifier, spacing: Float, content: ComposableLambda, composer: Composer, changed: Int) {
  var resolvedModifier = modifier
  composer.startRestartGroup(1874190775)
  val dirty = changed or 6 or (if (composer.changed(spacing)) 32 else 16)
  if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
    val spacingPx = (composer.consume(Locals.density) as Density).toPx(spacing)
    val spacingChanged = composer.changed(spacingPx)
    var policy = composer.rememberedValue()
    if (spacingChanged || policy === Composers.empty) {
      policy = SpacingMeasurePolicy(spacingPx)
      composer.updateRememberedValue(policy)
    }
    val keyHash = composer.compoundKeyHash.hashCode()
    val localMap = composer.currentCompositionLocalMap()
    val emptyModifier = ModifierRoot.instance
    // The caller's modifier is not applied; the node always uses the empty modifier.
    val materialized = ComposedModifiers.materialize(composer, emptyModifier)
    val factory = ComposeUiNode.constructorFactory
    // Node pattern shared by every layout here: a new node is created while inserting and the
    // existing one reused otherwise. Its measure policy, composition locals, key hash and modifier
    // are then set, and end(true) closes the node group after the children.
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    ComposeRuntime.set(composer, policy as androidx.compose.ui.layout.MeasurePolicy, ComposeUiNode.setMeasurePolicy)
    ComposeRuntime.set(composer, localMap, ComposeUiNode.setCompositionLocalMap)
    val setKeyHash = ComposeUiNode.setCompositeKeyHash
    // The key hash goes to i_2.o only on insert or when the remembered value differs from keyHash.
    if (composer.inserting || composer.rememberedValue() != keyHash) {
      i_2.o(keyHash, composer, keyHash, setKeyHash)
    }
    ComposeRuntime.set(composer, materialized, ComposeUiNode.setModifier)
    content.invoke(composer, 6)
    composer.end(true)
    resolvedModifier = emptyModifier
  } else {
    composer.skipToGroupEnd()
  }
  composer.endRestartGroup()?.updateBlock = SpacedLayoutRestart(resolvedModifier, spacing, content, changed)
}
 /**
  * Works in pounds: 150 lb drops to 130, while 60 lb would drop to 40 and is raised back to the
  * minimum of 50.
  */
 fun UnitValue.decreased(): UnitValue {
  val imperial = UnitSystem.Imperial
  val lowered = convertTo(imperial) - 20
  val min = imperial.minValue()
  return UnitValue(imperial, if (lowered < min) min else lowered)
}
 /**
  * Emits a vertically centred row containing two clickable images, Facebook first, a spacer built
  * from 30, then Google; 48 is passed to the row and to each image's modifier. Each click goes
  * through a remembered InvokeAction that is rebuilt only when that callback's slot says changed.
  * With bit 1 of defaults set, the empty modifier replaces the one passed.
  */
 fun iconRow(
  modifier: Modifier,
  onGoogleClick: () -> Unit,
  onFacebookClick: () -> Unit,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  composer.startRestartGroup(1550412849)
  val modifierDefault = defaults and 1
  var dirty: Int
  var resolvedModifier: Modifier
  if (modifierDefault != 0) {
    dirty = changed or 6
    resolvedModifier = modifier
  } else if ((changed and 6) == 0) {
    resolvedModifier = modifier
    dirty = (if (composer.changed(modifier)) 4 else 2) or changed
  } else {
    resolvedModifier = modifier
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changed(true)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.changedInstance(onGoogleClick)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer.changedInstance(onFacebookClick)) 2048 else 1024)
  }
  if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
    val emptyModifier = ModifierRoot.instance
    if (modifierDefault != 0) {
      resolvedModifier = emptyModifier
    }
    val size = 48f
    val rowModifier = androidx.compose.foundation.layout.d_2.d(resolvedModifier, size)
    val verticalAlignment = Alignments.centerVertically
    val policy = Rows.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
    val keyHash = composer.compoundKeyHash.hashCode()
    val localMap = composer.currentCompositionLocalMap()
    val materialized = ComposedModifiers.materialize(composer, rowModifier)
    val factory = ComposeUiNode.constructorFactory
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    ComposeRuntime.set(composer, policy, ComposeUiNode.setMeasurePolicy)
    ComposeRuntime.set(composer, localMap, ComposeUiNode.setCompositionLocalMap)
    val setKeyHash = ComposeUiNode.setCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != keyHash) {
      i_2.o(keyHash, composer, keyHash, setKeyHash)
    }
    ComposeRuntime.set(composer, materialized, ComposeUiNode.setModifier)
    // 0x1c00 masks onFacebookClick's slot. 2048 means the caller or composer reported a new
    // instance.
    val facebookChanged = if ((dirty and 0x1c00) == 2048) 1 else 0
    var facebookAction = composer.rememberedValue()
    val empty = Composers.empty
    if (facebookChanged != 0 || facebookAction === empty) {
      facebookAction = InvokeAction(9, onFacebookClick)
      composer.updateRememberedValue(facebookAction)
    }
    val facebookModifier = androidx.compose.foundation.layout.d_2.h(
      Clickables.clickable(1, emptyModifier, facebookAction as () -> Unit, false),
      size,
    )
    // The image has no content description, so accessibility services get no text for it.
    Images.image(Images.painterResource(2131231320, 0, composer), null, facebookModifier, null, null, 0.0f, null, composer, 48, 120)
    Layouts.spacer(composer, androidx.compose.foundation.layout.d_2.o(emptyModifier, 30f))
    // 0x380 masks onGoogleClick's slot, where 256 means a new instance.
    val googleChanged = if ((dirty and 0x380) == 256) 1 else 0
    var googleAction = composer.rememberedValue()
    if (googleChanged != 0 || googleAction === empty) {
      googleAction = InvokeAction(10, onGoogleClick)
      composer.updateRememberedValue(googleAction)
    }
    val googleModifier = androidx.compose.foundation.layout.d_2.h(
      Clickables.clickable(1, emptyModifier, googleAction as () -> Unit, false),
      size,
    )
    Images.image(Images.painterResource(2131231323, 0, composer), null, googleModifier, null, null, 0.0f, null, composer, 48, 120)
    composer.end(true)
  } else {
    composer.skipToGroupEnd()
  }
  composer.endRestartGroup()?.updateBlock =
    IconRowRestart(resolvedModifier, onGoogleClick, onFacebookClick, changed, defaults, 0)
}
 /**
  * 50 lb for Imperial and 230 tenths (23.0 kg) for Metric. convertTo and decreased clamp to these.
  */
 fun UnitSystem.minValue(): Int {
  return when (this) {
    UnitSystem.Imperial -> 50
    UnitSystem.Metric -> 230
  }
}
 /**
  * Emits a column with a clickable header row (a title plus an arrow image) and the icon row
  * beneath it. A remembered Boolean state starting at true drives an animated value of 48 when
  * true and 0 when false. That value goes to two OffsetLayerBlock layer blocks, 0 for the header
  * and 1 for the buttons. Clicking the header runs a remembered ToggleExpanded on that state.
  */
 fun socialLoginButtons(
  modifier: Modifier,
  isLogin: Boolean,
  onGoogleClick: () -> Unit,
  onFacebookClick: () -> Unit,
  onExpandChanged: (Any?) -> Unit,
  composer: Composer,
  changed: Int,
) {
  val centerVertically = Alignments.centerVertically
  composer.startRestartGroup(1691369572)
  var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changed(isLogin)) 32 else 16)
  }
  // The slot for the constant true is filled as for any parameter, and 0xc00 is set
  // unconditionally for the next slot.
  var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(true)) 256 else 128) else dirty) or 0xc00
  if ((changed and 0x6000) == 0) {
    dirty2 = dirty2 or (if (composer.changedInstance(onGoogleClick)) 16384 else 8192)
  }
  val dirty3 = (if ((0x30000 and changed) == 0) dirty2 or (if (composer.changedInstance(onFacebookClick)) 131072 else 65536) else dirty2) or 0x180000
  val resolvedOnExpandChanged: (Any?) -> Unit
  if (composer.shouldExecute(dirty3 and 1, (0x92493 and dirty3) != 599186)) {
    var expandCallback = composer.rememberedValue()
    val empty = Composers.empty
    if (expandCallback === empty) {
      expandCallback = SimpleBlock(8)
      composer.updateRememberedValue(expandCallback)
    }
    resolvedOnExpandChanged = expandCallback as (Any?) -> Unit
    var expandedHolder = composer.rememberedValue()
    if (expandedHolder === empty) {
      expandedHolder = ComposeRuntime.mutableStateOf(true)
      composer.updateRememberedValue(expandedHolder)
    }
    val expanded = expandedHolder as MutableState<Any?>
    var layerBlock = composer.rememberedValue()
    if (layerBlock === empty) {
      layerBlock = SimpleBlock(9)
      composer.updateRememberedValue(layerBlock)
    }
    val columnModifier = androidx.compose.foundation.layout.d_2.c(
      androidx.compose.ui.graphics.a_2.a(modifier, layerBlock as (Any?) -> Unit),
      1.0f,
    )
    val centerHorizontally = Alignments.centerHorizontally
    val columnPolicy = Columns.measurePolicy(Arrangements.top, centerHorizontally, composer, 48)
    val keyHash = composer.compoundKeyHash.hashCode()
    val localMap = composer.currentCompositionLocalMap()
    val materialized = ComposedModifiers.materialize(composer, columnModifier)
    val factory = ComposeUiNode.constructorFactory
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
    ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
    val setLocalMap = ComposeUiNode.setCompositionLocalMap
    ComposeRuntime.set(composer, localMap, setLocalMap)
    val setKeyHash = ComposeUiNode.setCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != keyHash) {
      i_2.o(keyHash, composer, keyHash, setKeyHash)
    }
    val setModifier = ComposeUiNode.setModifier
    ComposeRuntime.set(composer, materialized, setModifier)
    // The animation target is 48 or 0. The returned State object is what the two layer blocks are
    // keyed on.
    val offset: State<Any?> = Animations.animateDp(if (expanded.value as Boolean) 48f else 0f, null, composer, 0, 14)
    composer.startReplaceGroup(-1732837431)
    val headerChanged = ((dirty3 and 0x1c00) == 2048) or composer.changed(offset)
    var headerBlock = composer.rememberedValue()
    if (headerChanged || headerBlock === empty) {
      headerBlock = OffsetLayerBlock(offset, 0)
      composer.updateRememberedValue(headerBlock)
    }
    val emptyModifier = ModifierRoot.instance
    val headerModifier = androidx.compose.ui.graphics.a_2.a(emptyModifier, headerBlock as (Any?) -> Unit)
    val toggleChanged = if ((dirty3 and 0x380000) == 1048576) 1 else 0
    var toggleAction = composer.rememberedValue()
    if (toggleChanged != 0 || toggleAction === empty) {
      toggleAction = ToggleExpanded(0, expanded, resolvedOnExpandChanged)
      composer.updateRememberedValue(toggleAction)
    }
    val rowModifier = androidx.compose.foundation.layout.d_2.d(
      androidx.compose.foundation.layout.a_2.m(
        Clickables.noRippleClickable(3, headerModifier, toggleAction as () -> Unit, false),
        0.0f,
        0.0f,
        0.0f,
        if (com.bumptech.glide.d_2.S()) 16f else 12f,
        7,
      ),
      20f,
    )
    val rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48)
    val rowKeyHash = composer.compoundKeyHash.hashCode()
    val rowLocalMap = composer.currentCompositionLocalMap()
    val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy)
    ComposeRuntime.set(composer, rowLocalMap, setLocalMap)
    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
      i_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    ComposeRuntime.set(composer, rowMaterialized, setModifier)
    // isLogin chooses between two string resources for the header title.
    val title = StringResources.get(if (isLogin) 2131952682 else 2131953060, 0, composer)
    val style = TextStyles.label
    val fontSize = com.bumptech.glide.c_2.q(14)
    Texts.text(
      title, null, Graphics.color(108, 114, 129), fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, style,
      composer, 384, 1572864, 65522,
    )
    val arrowModifier = androidx.compose.foundation.layout.d_2.l(
      androidx.compose.foundation.layout.a_2.m(emptyModifier, 8f, 0.0f, 0.0f, 0.0f, 14),
      15f,
    )
    // The arrow image is swapped between two drawables by the same expanded flag that drives the
    // animation.
    Images.image(
      Images.painterResource(if (expanded.value as Boolean) 2131231326 else 2131231327, 0, composer),
      null, arrowModifier, null, null, 0.0f, null, composer, 432, 120,
    )
    // end(true) closes the header row's node and end(false) the replace group opened before it;
    // they must stay in this order.
    composer.end(true)
    composer.end(false)
    composer.startReplaceGroup(-1729994669)
    val buttonsChanged = composer.changed(offset)
    var buttonsBlock = composer.rememberedValue()
    if (buttonsChanged || buttonsBlock === empty) {
      buttonsBlock = OffsetLayerBlock(offset, 1)
      composer.updateRememberedValue(buttonsBlock)
    }
    val buttonsModifier = androidx.compose.ui.graphics.a_2.a(emptyModifier, buttonsBlock as (Any?) -> Unit)
    // Remaps this function's dirty slots to iconRow's layout. The constant-true slot moves down 3
    // bits to iconRow's second slot, and Google's and Facebook's slots move down 6 bits to its
    // third and fourth. iconRow can then skip comparing callbacks already known. The modifier slot
    // stays 0, so iconRow compares the modifier itself.
    val shifted = dirty3 shr 6
    iconRow(
      buttonsModifier,
      onGoogleClick,
      onFacebookClick,
      composer,
      ((dirty3 shr 3) and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
      0,
    )
    composer.end(false)
    composer.end(true)
  } else {
    composer.skipToGroupEnd()
    resolvedOnExpandChanged = onExpandChanged
  }
  composer.endRestartGroup()?.updateBlock =
    SocialLoginRestart(modifier, isLogin, onGoogleClick, onFacebookClick, resolvedOnExpandChanged, changed)
}
 /**
  * formatValue followed directly by the unit label with no space, unlike formatWithUnit.
  */
 fun UnitValue.formatCompact(): String {
  return formatValue() + unitSystem.unitLabel()
}
 /**
  * Emits a Box with top-start placement. For a non-null url it builds an ImageRequest from
  * LocalContext with the default transition and remembers an async painter. A box in
  * placeholderColor is drawn until the painter reaches Success, and the image is drawn over it.
  * overlay is always added with 8 of padding at start and top. The executing path uses
  * ImageEffect.None, Alignments.center and ContentScales.defaultScale and passes these to the
  * restart object; the caller's values are kept only on skip.
  */
 fun remoteImage(
  modifier: Modifier,
  url: String?,
  placeholderColor: Color,
  effect: ImageEffect,
  alignment: Alignment,
  contentScale: ContentScale,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(-216728083)
  val dirty = (if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed) or
    0x30 or (if (composer.changed(url)) 256 else 128) or 0x1b6000
  val resolvedEffect: ImageEffect
  val resolvedAlignment: Alignment
  val resolvedContentScale: ContentScale
  if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
    resolvedEffect = ImageEffect.None
    val center = Alignments.center
    val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
    val keyHash = composer.compoundKeyHash.hashCode()
    val localMap = composer.currentCompositionLocalMap()
    val materialized = ComposedModifiers.materialize(composer, modifier)
    val factory = ComposeUiNode.constructorFactory
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(factory)
    } else {
      composer.useNode()
    }
    ComposeRuntime.set(composer, boxPolicy, ComposeUiNode.setMeasurePolicy)
    ComposeRuntime.set(composer, localMap, ComposeUiNode.setCompositionLocalMap)
    val setKeyHash = ComposeUiNode.setCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != keyHash) {
      i_2.o(keyHash, composer, keyHash, setKeyHash)
    }
    ComposeRuntime.set(composer, materialized, ComposeUiNode.setModifier)
    val emptyModifier = ModifierRoot.instance
    val scale = ContentScales.defaultScale
    if (url != null) {
      // Each branch opens its own replace group with a distinct key, and the end(false) after the
      // branches closes it. The slot table stays consistent when a recomposition takes the other
      // branch.
      composer.startReplaceGroup(1655563853)
      val requestBuilder = ImageRequest.Builder(composer.consume(LocalContext) as Context)
      requestBuilder.data = url
      requestBuilder.transition = Transitions.default
      val painter = Painters.rememberAsyncPainter(requestBuilder.build(), composer)
      // Show the placeholder color until the image has loaded.
      if (painter.state.value !is AsyncImagePainter.State.Success) {
        composer.startReplaceGroup(1655892267)
        Boxes.box(
          androidx.compose.foundation.a_2.b(emptyModifier, placeholderColor.value.toLong(), Graphics.rectangleShape)
            .then(androidx.compose.foundation.layout.d_2.c),
          composer,
          0,
        )
      } else {
        composer.startReplaceGroup(1654038715)
      }
      composer.end(false)
      // The image is drawn after the placeholder, so once loaded it is painted on top with centre
      // alignment.
      Images.image(painter, null, androidx.compose.foundation.layout.d_2.c, center, scale, 0.0f, null, composer, 28080, 96)
    } else {
      composer.startReplaceGroup(1654038715)
    }
    composer.end(false)
    val padding = 8f
    overlay(androidx.compose.foundation.layout.a_2.m(emptyModifier, padding, padding, 0.0f, 0.0f, 12), composer, 48)
    composer.end(true)
    resolvedAlignment = center
    resolvedContentScale = scale
  } else {
    composer.skipToGroupEnd()
    resolvedEffect = effect
    resolvedAlignment = alignment
    resolvedContentScale = contentScale
  }
  composer.endRestartGroup()?.updateBlock =
    RemoteImageRestart(modifier, url, placeholderColor, resolvedEffect, resolvedAlignment, resolvedContentScale, changed, 3)
}
 /**
  * Gives "68.0 kg" style text, the same string as AppUtils.formatDistanceWithUnit.
  */
 fun UnitValue.formatWithUnit(): String {
  return "${formatValue()} ${unitSystem.unitLabel()}"
}
 /**
  * Opens a restart group keyed on the modifier and the constant 2. Both branches close it and
  * attach a ModifierRestart that differs only in its last argument, 1 when executed and 2 when
  * skipped. A null scope returns without one.
  */
 fun overlay(modifier: Modifier, composer: Composer, changed: Int) {
  composer.startRestartGroup(917100102)
  var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changed(2)) 32 else 16)
  }
  val scope = if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
    val executed = composer.endRestartGroup() ?: return
    executed.updateBlock = ModifierRestart(modifier, changed, 1)
    executed
  } else {
    composer.skipToGroupEnd()
    val skipped = composer.endRestartGroup() ?: return
    skipped.updateBlock = ModifierRestart(modifier, changed, 2)
    skipped
  }
}
 /**
  * JvmName is needed because this extension and the static formatValue(UnitValue) above have the
  * same JVM signature in the companion. Imperial prints the whole pounds, such as "150". Metric
  * prints tenths divided by ten as a Float, so 685 becomes "68.5" and 680 becomes "68.0".
  */
 @JvmName("formatUnitValue")
 fun UnitValue.formatValue(): String {
  val amount = amount
  return when (unitSystem) {
    UnitSystem.Imperial -> amount.toString()
    UnitSystem.Metric -> {
      unitSystem.checkSupported()
      (amount.toFloat() / 10).toString()
    }
  }
}
 /**
  * Each unit system maps to its own string resource, fetched through AppStrings.
  */
 fun UnitSystem.unitLabel(): String {
  return when (this) {
    UnitSystem.Imperial -> AppStrings.get(2131952661)
    UnitSystem.Metric -> AppStrings.get(2131952657)
  }
}
 /**
  * Values are converted through tenths of a kilogram. 150 lb gives 150 × 0.45359237 × 10 ≈ 680.4,
  * which rounds to 680. Going back, 680 / 10 / 0.45359237 ≈ 149.9, which rounds to 150. The result
  * is clamped to the target's minValue and to 500 lb or 2270 tenths. When the units already match,
  * the amount is returned without rounding or clamping.
  */
 fun UnitValue.convertTo(targetUnitSystem: UnitSystem): Int {
  val unitSystem = unitSystem
  val amount = amount
  if (unitSystem == targetUnitSystem) {
    return amount
  }
  // Metric amounts are kept in tenths of a kilogram.
  val metricTenths = when (unitSystem) {
    UnitSystem.Imperial -> amount * 0.45359237 * 10
    UnitSystem.Metric -> amount.toDouble()
  }
  val converted = when (targetUnitSystem) {
    UnitSystem.Imperial -> (metricTenths / 10 / 0.45359237).roundToInt()
    UnitSystem.Metric -> metricTenths.roundToInt()
  }
  val min = targetUnitSystem.minValue()
  val max = when (targetUnitSystem) {
    UnitSystem.Imperial -> 500
    UnitSystem.Metric -> 2270
  }
  return converted.coerceIn(min, max)
}
 /**
  * Inside a line, an offset is a boundary when the bidi run direction changes between offset − 1
  * and offset, such as between Latin and Hebrew text. At a line's start or end it instead compares
  * the paragraph direction with the run direction at offset.
  */
 fun isBidiBoundary(layoutResult: TextLayoutResult, offset: Int): Boolean {
  val paragraph = layoutResult.multiParagraph
  val line = paragraph.getLineForOffset(offset)
  return if (offset != layoutResult.getLineStart(line) && offset != paragraph.getLineEnd(line, false)) {
    layoutResult.getBidiRunDirection(offset) != layoutResult.getBidiRunDirection(offset - 1)
  } else {
    layoutResult.getParagraphDirection(offset) != layoutResult.getBidiRunDirection(offset)
  }
}
 /**
  * Suspends until the Lottie task reports a result. Image assets are then loaded on the IO
  * dispatcher only if the composition lists images, and fonts only if it lists fonts. Each step
  * waits for the previous one, and the same composition object is returned with its assets filled
  * in.
  */
 suspend fun loadComposition(
  context: Context,
  spec: LottieCompositionSpec,
  imageAssetsFolder: String?,
  fontAssetsFolder: String?,
  fontFileExtension: String?,
  cacheKey: String?,
): LottieComposition {
  val task = createLottieTask(context, spec, cacheKey)
  // TaskResultListener with 0 is the success listener and with 1 the failure listener; each gets
  // the continuation that this suspension waits on.
  val composition = suspendCancellableCoroutine<Any?> { continuation ->
    task.addListener(TaskResultListener(continuation, 0))
    task.addFailureListener(TaskResultListener(continuation, 1))
  } as LottieComposition
  if (composition.images.isNotEmpty()) {
    withContext(Dispatchers.IO, LoadImageAssets(composition, context, imageAssetsFolder, null, 0))
  }
  if (composition.fonts.isNotEmpty()) {
    withContext(Dispatchers.IO, LoadFontAssets(composition, context, fontAssetsFolder, fontFileExtension, null, 0))
  }
  return composition
}
 /**
  * Returns null when the key is absent or holds JSON null, and also when getDouble throws, for
  * example on {"w":"abc"}. A numeric string such as "72.5" is coerced by JSONObject and returns
  * 72.5.
  */
 fun optDouble(key: String, json: JSONObject): Double? {
  if (json.has(key) && !json.isNull(key)) {
    return runCatching { json.getDouble(key) }.getOrNull()
  }
  return null
}
 /**
  * Returns null for an absent key or JSON null. Non-string values are coerced, so {"n":5} gives
  * "5".
  */
 fun optString(key: String, json: JSONObject): String? {
  if (json.has(key) && !json.isNull(key)) {
    return runCatching { json.getString(key) }.getOrNull()
  }
  return null
}
 /**
  * Packs x into the high 32 bits and y into the low 32 bits, the layout findOffsetIndex reads. y
  * is masked because a negative float such as -2f has its sign bit set and would otherwise fill
  * the high half with ones.
  */
 fun toPackedOffset(point: PointF): Long {
  val x = point.x
  val y = point.y
  return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
 /**
  * Writes an entry only when optInt returns a value. An absent key leaves any earlier entry in
  * attributes untouched, while a present one replaces it.
  */
 fun putIntAttribute(pair: Pair<JSONObject, MutableMap<String, Any>>, key: String) {
  val json = pair.first
  val attributes = pair.second
  val value = JsonReaders.optInt(key, json)
  if (value != null) {
    attributes[key] = AttributeValue(value)
  }
}
 /**
  * Same rule as putIntAttribute, for strings: a null read returns early and writes nothing.
  */
 fun putStringAttribute(pair: Pair<JSONObject, MutableMap<String, Any>>, key: String) {
  val json = pair.first
  val attributes = pair.second
  val value = JsonReaders.optString(key, json) ?: return
  attributes[key] = AttributeValue(value)
}
 /**
  * Computes lower + round((upper − lower) / divisions × 7). With lower 50, upper 500 and divisions
  * 9, that is 50 + 350 = 400. divisions must be non-zero.
  */
 fun UnitValueRange.valueAfterSevenSteps(divisions: Int): UnitValue {
  val lower = lower
  val value = ((upper - lower).toFloat() / divisions * 7).roundToInt() + lower
  return UnitValue(unit, value)
}
 /**
  * Wraps a ready LibraryVersion built from name and version, with type 1 and no dependencies.
  */
 fun createVersionComponent(name: String, version: String): Component {
  val libraryVersion = LibraryVersion(name, version)
  val builder = Component.builder(LibraryVersion::class.java)
  builder.type = 1
  builder.factory = InstanceFactory(libraryVersion)
  return builder.build()
}
 /** The same concatenated source under the name that SuspendBlock, FeedbackActionHandler and MusicPlaybackCallback call. */
 @JvmStatic
 fun createConcatenatedSource(uris: List<String?>): ConcatenatingMediaSource = buildMediaSource(uris)
 /**
  * Builds one MediaItem per entry with the shared factory and keeps list order, so the
  * concatenated source plays the entries in the order given. An empty list gives an empty
  * ConcatenatingMediaSource.
  */
 fun buildMediaSource(uris: List<String?>): ConcatenatingMediaSource {
  val factory = PlayerModule.mediaSourceFactory.value as MediaSource.Factory
  val sources = ArrayList<MediaSource>(uris.size)
  for (uri in uris) {
    val mediaItem = MediaItem.Builder().setUri(uri).build()
    sources.add(factory.createMediaSource(mediaItem))
  }
  return ConcatenatingMediaSource(*sources.toTypedArray())
}
 /**
  * Rejects a null or blank name and ":memory:", SQLite's name for an in-memory database. Only a
  * named file database reaches DatabaseBuilder.
  */
 fun databaseBuilder(context: Context, klass: Class<*>, name: String?): RoomDatabase.Builder<*> {
  if (name == null || name.isBlank()) {
    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
  }
  if (name == ":memory:") {
    throw IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
  }
  return DatabaseBuilder(context, klass, name)
}
 /** The shared Gson (ScheduleViewModel writes the plan's reminder days with it). */
 val gson: com.google.gson.Gson by lazy { com.google.gson.Gson() }

 /**
  * Catches only Exception, so Errors such as OutOfMemoryError still propagate. A caught
  * exception's stack trace is printed and null returned, which cannot be told apart from a block
  * that itself returns null.
  */
 fun <T> tryOrNull(block: () -> T): T? {
  return try {
    block()
  } catch (e: Exception) {
    e.printStackTrace()
    null
  }
}
 /**
  * With maxSize −1, the first length bytes are decoded at full size. Otherwise a bounds-only pass
  * reads the size, and inSampleSize doubles while the larger side exceeds maxSize. For 4000×3000
  * and maxSize 1000 it goes 4000 → 2000 → 1000, so inSampleSize is 4 and the result is about
  * 1000×750. A null decode is wrapped by ParserException.a and thrown. A non-zero EXIF rotation is
  * applied to a new bitmap.
  */
 @Throws(IOException::class)
 fun decodeBitmap(length: Int, maxSize: Int, data: ByteArray): Bitmap {
  val options: BitmapFactory.Options?
  if (maxSize != -1) {
    options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeByteArray(data, 0, length, options)
    // If the bounds pass cannot read the data, BitmapFactory leaves outWidth and outHeight at −1.
    // The loop then does not run, and the real decode returns null, which throws below.
    var largest = Math.max(options.outWidth, options.outHeight)
    options.inJustDecodeBounds = false
    options.inSampleSize = 1
    while (largest > maxSize) {
      options.inSampleSize *= 2
      largest /= 2
    }
  } else {
    options = null
  }
  val bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
  if (options != null) {
    options.inSampleSize = 1
  }
  if (bitmap == null) {
    throw ParserException.a(IllegalStateException(), "Could not decode image data")
  }
  // EXIF is read from the whole data array through a stream closed by use. Its rotation is in
  // degrees, and only a non-zero rotation builds a new bitmap.
  val exif = ByteArrayInputStream(data).use { stream -> ExifInterface(stream) }
  val rotationDegrees = exif.rotationDegrees
  if (rotationDegrees != 0) {
    val matrix = Matrix()
    matrix.postRotate(rotationDegrees.toFloat())
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
  }
  return bitmap
}
 }

  /**
   * Requires a non-null buffer positioned at 0 and backed by an array at offset 0. A subclass can
   * then read buffer.array() from index 0 directly. data!! throws NullPointerException on a
   * missing buffer, and checkArgument throws IllegalArgumentException when a condition fails.
   */
  fun decode(inputBuffer: MetadataInputBuffer): Metadata? {
    val buffer = inputBuffer.data!!
    Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
    return decode(inputBuffer, buffer)
  }

  /**
   * Receives the buffer already checked by decode(inputBuffer); returns null when no Metadata
   * comes from it.
   */
  abstract fun decode(inputBuffer: MetadataInputBuffer, buffer: ByteBuffer): Metadata?
}
