/*
 * Collects static helpers in the companion of an abstract class whose two instance methods return
 * null unless a subclass overrides them. Several helpers are Compose functions that share one
 * protocol: build per-parameter change flags, then either skip or emit content, then register a
 * restart lambda that calls the same function again with the resolved values. Some helpers run in
 * chains: d resolves pager defaults and hands off to g, b remembers a click handler and hands off
 * to c, and h builds its terms text with H for the price and D for the link style. J and K swallow
 * navigation exceptions and report them through E, l counts CPUs from sysfs through i and m, u
 * tokenizes path data and trims its number buffers with r, and N measures a bundle with repeated
 * calls to M. The rest are standalone readers and converters for bit streams, bytes, parcels,
 * colors, URIs and connectivity.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.bumptech.glide

import androidx.compose.ui.text.style.TextDecoration
import coil.request.defaultsInvalid
import font.emphasized
import pager.Pagers
import runtime.getValue
import runtime.updateScope
import text.copy
import unit.areEqual
import unit.dpToPx
import unit.roundDpToPx
import unit.scale

import coil.request.currentLocalMap
import coil.request.changedLong
import coil.request.changedBoolean
import coil.request.changedFloat
import coil.request.changedInt
import coil.request.end
import coil.request.skipping
import coil.request.shouldExecute
import actions.RouteClickLambda
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EdgeEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ComposeView
import asserts.Assertions
import callbacks.Connection
import callbacks.Listener
import clicks.ClickLambda
import com.google.android.gms.common.internal.I
import app.form2.ComposeUtils
import app.config3.TagLogger
import decay.DecayHelpers
import device.DeviceInfo
import effects.ModifierEffects
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.text.font.FontWeight
import footer.FooterRestartLambda
import gestures.ClickHelpers
import graphics.ColorUtils
import graphics.Colors
import guards.Preconditions
import app.util11.CountdownKeys
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.ComposableLambdaFactory
import layout.BoxKt
import layouts.PaddingSpec
import androidx.compose.foundation.lazy.LazyListState
import app.util.Logger2
import material.DividerRestartLambda
import app.ui.graphics.TextComposable
import androidx.media3.common.util.ParsableBitArray
import nav.RouteOptions
import nodes.NodeSetters
import nodes.UiNode
import app.util5.ColorRounding
import androidx.compose.ui.graphics.Color
import graphics.decelerationMinusOne
import graphics.decelerationRate
import graphics.friction
import overscroll.EdgeEffects
import pager.PagerContentRestartLambda
import pager.PagerRestartLambda
import com.google.accompanist.pager.PagerState
import pager.SnapIndex
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import ui.CompositionLocals
import platform.CompositionStrategies
import app.pricing.ui.ComposeLambda
import app.profile.TrackingHelper
import kotlin.reflect.KClass
import app.ui2.StringResources
import richtext.ClickableTexts
import app.compose2.TripleQuestionBase as ChooseCombiner2
import rows.RouteRowRestartLambda
import androidx.compose.runtime.Composer
import runtime.ComposerSlots
import runtime.RuntimeHelpers
import androidx.compose.runtime.State
import screens.RouteButtonRestartLambda
import scroll.ScrollPercentLambda
import shapes.RoundedShapes
import sizes.ProgressFraction2
import snapper.SnapperDefaults
import app.startup.BaseApplication
import app.style.AppTextStyles
import app.style.ColorPalette
import subscribe.DiscountStyle
import subscribe.DiscountTypeMap
import subscribe.SkuItemInfo
import subscribe.SkusInfo
import terms.TermsClickLambda
import terms.TermsRestartLambda
import androidx.compose.ui.text.AnnotatedString
import text.SpanStyle
import androidx.compose.ui.text.TextStyle
import ui.Alignments
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import ui.ModifierMaterializer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.util8.AppHelpers
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import vector.PathNode
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Helpers for SKU data, shared view and parsing utilities.
 */
abstract class f_2 {

  /**
   * Returns null unless a subclass overrides it.
   */
  open fun C(): String? {
    return null
  }

  /**
   * Returns null unless a subclass overrides it. It is independent of C.
   */
  open fun z(): String? {
    return null
  }

  companion object {

    /**
     * Volatile, so a value written on one thread is seen by readers on other threads without
     * locking. It stays null until some caller assigns it.
     */
    @JvmField
    @Volatile
    var a: Listener? = null

    /**
     * Has the same visibility rule as a and also starts as null.
     */
    @JvmField
    @Volatile
    var b: Connection? = null

    /**
     * Gets the Java class by casting the KClass to the class-based container, so a KClass that is
     * not class-based makes the cast throw ClassCastException. A primitive KClass such as
     * Int::class yields the primitive int class here, unlike B.
     */
    @JvmStatic
    fun A(type: KClass<*>): Class<*> {
      val jClass = (type as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
      return jClass as Class<*>
    }

    /**
     * Returns the boxed class for primitive types, the class itself otherwise.
     */
    @JvmStatic
    fun B(type: KClass<*>): Class<*> {
      val jClass = (type as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
      // isPrimitive is true for the eight primitive types and for void, and the match uses the JVM
      // name. For example, Int::class gives "int", so the result is Integer::class.java.
      if (jClass.isPrimitive) {
        when (jClass.name) {
          "double" -> return java.lang.Double::class.java
          "int" -> return Integer::class.java
          "byte" -> return java.lang.Byte::class.java
          "char" -> return Character::class.java
          "long" -> return java.lang.Long::class.java
          "void" -> return Void::class.java
          "boolean" -> return java.lang.Boolean::class.java
          "float" -> return java.lang.Float::class.java
          "short" -> return java.lang.Short::class.java
          else -> {
          }
        }
      }
      // Non-primitive classes, including arrays and the boxed types themselves, are returned
      // unchanged. For example, String::class gives String::class.java.
      return jClass
    }

    /**
     * Base span style for the links in h, using the emphasized weight and the app font family. h
     * copies it and adds an underline for each link, so the style built here carries no decoration
     * of its own.
     */
    @JvmStatic
    fun D(): SpanStyle {
      return SpanStyle(
        0L, c_2.q(9), FontWeight.emphasized, null, null, AppTextStyles.fontFamily, null, 0L, null, null,
        null, 0L, null, null, 65497
      )
    }

    /**
     * Turns a navigation failure into a tracking event. Every exception inside is caught, so
     * reporting never throws back into J or K.
     */
    @JvmStatic
    fun E(destinationId: Int, from: NavDestination?) {
      try {
        if (TagLogger.enabled) {
          Logger2.instance.javaClass
        }
        // getResourceEntryName throws for an ID that is not a resource. That exception is caught
        // below, so in that case nothing is tracked.
        val navResName: String =
          BaseApplication.instance.resources.getResourceEntryName(destinationId)
        // A null source destination is reported as "Unknown" rather than being looked up.
        val fromResName: String =
          if (from == null) "Unknown" else BaseApplication.instance
            .resources.getResourceEntryName(
              from.id
            )
        // For example, destination entry "home" and source entry "settings" give "Nav home from
        // settings exception".
        val message = "Nav $navResName from $fromResName exception"
        val params = mapOf(
          "type" to "NavigateException",
          "msg" to message
        )
        // Sent as event "DevEvent" with the fixed type "NavigateException" and the message as its
        // two parameters.
        TrackingHelper.trackEvent("DevEvent", params)
      } catch (e: Exception) {
        // Failures while reporting are ignored.
      }
    }

    /**
     * Formats the monthly price with the SKU's own price unit. G wraps the same string in a
     * resource text, and H uses the full price instead.
     */
    @JvmStatic
    fun F(skuInfo: SkuItemInfo): String {
      val unit = skuInfo.priceUnit
      return AppHelpers.formatPrice(skuInfo.pricePerMonth, unit)
    }

    /**
     * Puts the formatted monthly price in as the only argument of a string resource. It reads
     * resources through the composer, so it must be called during composition.
     */
    @JvmStatic
    fun G(skuInfo: SkuItemInfo, composer: Composer): String {
      val args = arrayOfNulls<Any>(1)
      val unit = skuInfo.priceUnit
      args[0] = AppHelpers.formatPrice(skuInfo.pricePerMonth, unit)
      return StringResources.stringResourceWithArgs(2131953118, args, composer)
    }

    /**
     * Uses the full price rather than the monthly one. h uses it for the price in its terms text.
     */
    @JvmStatic
    fun H(skuInfo: SkuItemInfo): String {
      val unit = skuInfo.priceUnit
      return AppHelpers.formatPrice(skuInfo.price, unit)
    }

    /**
     * Reads a value stored in up to three bit fields; an all-ones field means the next field is added.
     * Returns -1 when not enough bits are left.
     */
    @JvmStatic
    fun I(reader: ParsableBitArray, bits1: Int, bits2: Int, bits3: Int): Int {
      // Keeps each width at 31 bits or fewer, so 1 shl bits stays a positive Int. A wider field
      // makes checkArgument throw before any bits are read.
      Assertions.checkArgument(Math.max(Math.max(bits1, bits2), bits3) <= 31)
      // For example, a 5-bit first field gives max1 = 31, and an 8-bit second field gives max2 =
      // 255.
      val max1 = (1 shl bits1) - 1
      val max2 = (1 shl bits2) - 1
      // The checked sum is computed only for what the call does while evaluating it. The value is
      // discarded.
      ComposeUtils.checkedAdd(ComposeUtils.checkedAdd(max1, max2), 1 shl bits3)
      // Traced with P's widths (5, 8, 16): a first field of 12 returns 12. Fields 31 and 40 return
      // 71. Fields 31, 255 and 1000 return 1286.
      if (reader.bitsLeft() >= bits1) {
        var value = reader.readBits(bits1)
        if (value == max1) {
          if (reader.bitsLeft() < bits2) {
            // Returns -1 when a continuation field does not fit in the remaining bits. Bits
            // already read stay consumed, so the reader position is not restored.
            return -1
          }
          val extra = reader.readBits(bits2)
          value += extra
          if (extra == max2) {
            if (reader.bitsLeft() < bits3) {
              return -1
            }
            return reader.readBits(bits3) + value
          }
        }
        return value
      }
      // Also returns -1 when even the first field does not fit, in which case nothing is read.
      return -1
    }

    /**
     * Navigates with no arguments or options. Any exception from navigate is swallowed and passed
     * to E with the current destination, which may be null.
     */
    @JvmStatic
    fun J(navController: NavController, destinationId: Int) {
      try {
        navController.navigate(destinationId, null, null)
      } catch (e: Exception) {
        E(destinationId, navController.currentDestination)
      }
    }

    /**
     * Same as J but forwards the bundle as navigation arguments. Failures are reported through E
     * in the same way.
     */
    @JvmStatic
    fun K(navController: NavController, destinationId: Int, bundle: Bundle?) {
      try {
        navController.navigate(destinationId, bundle, null)
      } catch (e: Exception) {
        E(destinationId, navController.currentDestination)
      }
    }

    /**
     * Turns a lazy list's scroll into a number through derived state. The dp distance and a zero
     * offset are converted to pixels with the current density before being captured.
     */
    @JvmStatic
    fun L(scrollDistanceToPercent: LazyListState, distance: Float, composer: Composer): Float {
      val local = CompositionLocals.density
      val distancePx = (composer.consume(local) as Density).dpToPx(distance)
      val zeroPx = (composer.consume(local) as Density).dpToPx(0f)
      // The derived state is rebuilt only when a different LazyListState instance is passed.
      // Otherwise it is reused across recompositions, and it keeps the pixel values captured when
      // it was built.
      val stateChanged = composer.changed(scrollDistanceToPercent)
      var value = composer.rememberedValue()
      if (stateChanged || value === ComposerSlots.empty) {
        value = RuntimeHelpers.derivedStateOf(ScrollPercentLambda(scrollDistanceToPercent, zeroPx, distancePx))
        composer.updateRememberedValue(value)
      }
      // Reading the state inside composition subscribes the caller. With derived state, the caller
      // recomposes only when the computed value changes.
      return ((value as State<*>).getValue() as Number).toFloat()
    }

    /**
     * Returns the number of bytes the bundle takes when written to a parcel. The parcel is
     * recycled in finally, even when writeBundle throws for a value that cannot be written.
     */
    @JvmStatic
    fun M(bundle: Bundle): Int {
      val parcel = Parcel.obtain()
      return try {
        parcel.writeBundle(bundle)
        parcel.dataSize()
      } finally {
        parcel.recycle()
      }
    }

    /**
     * Measures the parcel size of the bundle and of each of its entries.
     */
    @JvmStatic
    fun N(bundle: Bundle): ProgressFraction2 {
      val size = bundle.size()
      val items = ArrayList<ProgressFraction2>(size)
      // The backup holds the same mappings as the bundle. Keys are iterated from the backup
      // because the loop removes entries from the bundle itself.
      val backup = Bundle(bundle)
      try {
        // Each entry's size is the parcel size before its removal minus the size after. For
        // example, 400 bytes dropping to 300 after removing "a" gives "a" 100 bytes. The entry
        // sizes add up to the full size minus the size of the empty bundle.
        var prev = M(bundle)
        for (key in backup.keySet()) {
          bundle.remove(key)
          val now = M(bundle)
          items.add(ProgressFraction2(key, prev - now, emptyList<ProgressFraction2>()))
          prev = now
        }
      } finally {
        // Restores every removed entry even if measuring throws, so the caller's bundle ends with
        // the same mappings it started with.
        bundle.putAll(backup)
      }
      // The label combines the bundle's identity hash with "Bundle". The total is measured again
      // after the restore, so it matches the starting size.
      val label = CountdownKeys.keyFor(System.identityHashCode(bundle), "Bundle")
      val total = M(bundle)
      return ProgressFraction2(label, total, items)
    }

    @JvmStatic
    fun O(reader: ParsableBitArray) {
      // Skips 3 and then 8 fixed bits before reading the two flag bits. The flags decide the
      // optional 5-bit and 6-bit fields, so the whole skip is 13, 18, 19 or 24 bits. For example,
      // both flags set gives 3 + 8 + 2 + 5 + 6 = 24.
      reader.skipBits(3)
      reader.skipBits(8)
      val useFlags: Boolean = reader.readBit()
      val flagsOnWidth: Boolean = reader.readBit()
      if (useFlags) {
        reader.skipBits(5)
      }
      if (flagsOnWidth) {
        reader.skipBits(6)
      }
    }

    /**
     * Skips a segment whose layout is chosen by a two-bit type field.
     */
    @JvmStatic
    fun P(reader: ParsableBitArray) {
      val type: Int = reader.readBits(2)
      var valueBitLength = 6
      // Type 0 uses a fixed 6-bit body and reads no count.
      if (type == 0) {
        reader.skipBits(6)
        return
      }
      var angleBitLength = 5
      val count = I(reader, 5, 8, 16) + 1
      if (type == 1) {
        // Type 1 has 7 bits per entry. For example, count 4 skips 28 bits.
        reader.skipBits(count * 7)
        return
      }
      // For type 3, nothing is read after the count.
      if (type == 2) {
        // The flag selects the widths. When it is set, the scale is 1 with 7-bit angles and 8-bit
        // values. When it is clear, the scale is 5 with 5-bit angles and 6-bit values.
        val fastScale: Boolean = reader.readBit()
        val scale: Int
        if (fastScale) {
          scale = 1
        } else {
          scale = 5
        }
        if (fastScale) {
          angleBitLength = 7
        }
        if (fastScale) {
          valueBitLength = 8
        }
        var index = 0
        while (index < count) {
          val value: Int
          // A set leading bit marks a short entry. It skips 7 bits and counts as value 0.
          if (reader.readBit()) {
            reader.skipBits(7)
            value = 0
          } else {
            // The angle field is read only when the 2-bit field equals 3, because && stops
            // evaluation otherwise. One more bit follows only when the scaled angle is nonzero.
            if (reader.readBits(2) == 3 && reader.readBits(angleBitLength) * scale != 0) {
              reader.skipBit()
            }
            // For example, with a clear flag a raw 6-bit value of 36 becomes 36 × 5 = 180. Values
            // 0 and 180 skip the extra bit on the next line.
            value = reader.readBits(valueBitLength) * scale
            if (value != 0 && value != 180) {
              reader.skipBit()
            }
            reader.skipBit()
          }
          // For values other than 0 and 180, a set bit here makes the entry advance index by two.
          // Because of that, index can step past count, and the loop then stops.
          if (value != 0 && value != 180 && reader.readBit()) {
            index++
          }
          index++
        }
      }
    }

    /**
     * Thin full-width line with the given color and thickness.
     */
    @JvmStatic
    fun a(
      modifier: Modifier?,
      color: Long,
      thickness: Float,
      startIndent: Float,
      composer: Composer,
      changed: Int,
      defaults: Int
    ) {
      var thicknessValue = thickness
      var indent = startIndent
      // Every path must reach endRestartGroup below so that this group is closed. Otherwise the
      // composer's group structure breaks.
      composer.startRestartGroup(-1249392198)
      // Only two default bits are used here: 1 for the modifier and 4 for the thickness. Color and
      // startIndent have no default bit.
      val modifierDefault = defaults and 1
      var dirty: Int
      var modifierCopy: Modifier? = modifier
      // Each parameter has a slot in the dirty flags. The code sets 4 when composer.changed
      // reports a change, 2 when it does not, and both bits for a defaulted argument. The
      // modifier's slot is mask 6.
      if (modifierDefault != 0) {
        dirty = changed or 6
      } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      val thicknessDefault = defaults and 4
      if (thicknessDefault != 0) {
        // The thickness slot is mask 0x180: 256 means changed and 128 means unchanged, as compared
        // through changedFloat.
        dirty = dirty or 0x180
      } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedFloat(thickness)) 256 else 128)
      }
      val dirtyAll = dirty or 0xc00
      // The mask 0x493 picks bit 0 and the low bit of four slots, and 1170 is those four low bits
      // alone. Execution is skipped only when all four slots report unchanged and bit 0 is clear.
      if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
        composer.startDefaults()
        var indentModifier: Modifier = ModifierCompanion.instance
        // When the caller's bit 0 is set and the stored defaults are still valid, the previously
        // resolved defaults are kept. Otherwise the modifier falls back to the Modifier companion
        // and the thickness falls back to 1.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
          composer.skipToGroupEnd()
        } else {
          if (modifierDefault != 0) {
            modifierCopy = indentModifier
          }
          if (thicknessDefault != 0) {
            thicknessValue = 1f
          }
          indent = 0f
        }
        composer.endDefaults()
        if (indent != 0.0f) {
          indentModifier = androidx.compose.foundation.layout.a_2.m(indentModifier, indent, 0.0f, 0.0f, 0.0f, 14)
        }
        val height: Float
        // A thickness of zero means a line one unit of 1 / Density.scale() high. For example, 2.0
        // gives 0.5. Each branch opens its own replace group key so the composer can tell which
        // branch ran.
        if (Dp.areEqual(thicknessValue, 0.0f)) {
          composer.startReplaceGroup(-455967894)
          height = 1.0f / (composer.consume(CompositionLocals.density) as Density).scale()
          composer.end(false)
        } else {
          composer.startReplaceGroup(-455901337)
          composer.end(false)
          height = thicknessValue
        }
        // The line has no children. Its appearance comes entirely from the modifier chain built
        // from the resolved modifier, the indent, the height and the color on a rectangle shape.
        BoxKt.box(
          androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.d(
              androidx.compose.foundation.layout.d_2.c(modifierCopy!!.then(indentModifier), 1.0f), height
            ), color, ColorUtils.rectangleShape
          ), composer, 0
        )
      } else {
        composer.skipToGroupEnd()
      }
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        // The restart lambda captures the resolved values along with the original changed and
        // defaults flags. A recomposition of just this scope calls a again with them.
        endRestartGroup.updateScope = DividerRestartLambda(modifierCopy, color, thicknessValue, indent, changed, defaults)
      }
    }

    /**
     * Remembers a route-selection handler built from the route and onClick, then draws it through
     * c. The options argument is only handed on to the restart lambda.
     */
    @JvmStatic
    fun b(
      modifier: Modifier?,
      enabled: Boolean,
      options: RouteOptions?,
      route: ChooseCombiner2,
      onClick: Function0<*>?,
      composer: Composer,
      changed: Int
    ) {
      var enabledValue = enabled
      composer.startRestartGroup(-1452001464)
      // Marks the modifier and enabled slots as fixed (0x36) and compares only onClick, whose slot
      // is 0xe000. The remaining slots come from changed as the caller gave them.
      val dirty = changed or 0x36 or (if (composer.changedInstance(onClick)) 16384 else 8192)
      val modifierCopy: Modifier?
      if (composer.shouldExecute(dirty and 1, (dirty and 0x2413) != 9234)) {
        composer.startDefaults()
        // On the default path the modifier becomes the plain Modifier companion and enabled
        // becomes true, whatever was passed in.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
          composer.skipToGroupEnd()
          modifierCopy = modifier
        } else {
          modifierCopy = ModifierCompanion.instance
          enabledValue = true
        }
        composer.endDefaults()
        // The handler is rebuilt only when onClick's slot reads changed (16384) or when nothing is
        // remembered yet. Otherwise the same instance is reused, so c sees an unchanged onSelect.
        val clickChanged = (dirty and 0xe000) == 16384
        var onSelect = composer.rememberedValue()
        if (clickChanged || onSelect === ComposerSlots.empty) {
          onSelect = RouteClickLambda(22, route, onClick)
          composer.updateRememberedValue(onSelect)
        }
        // The modifier is non-null on both branches above, because the default path sets it to the
        // companion.
        c(modifierCopy!!, enabledValue, route, onSelect as Function1<*, *>, composer, 438)
      } else {
        composer.skipToGroupEnd()
        modifierCopy = modifier
      }
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        endRestartGroup.updateScope = RouteButtonRestartLambda(
          modifierCopy,
          enabledValue,
          options,
          route,
          onClick,
          changed,
          4
        )
      }
    }

    /**
     * Draws a full container on the card background color with a rectangle shape. Its content is a
     * composable lambda keyed by a fixed integer that captures the route and onSelect.
     */
    @JvmStatic
    fun c(
      modifier: Modifier,
      enabled: Boolean,
      route: ChooseCombiner2?,
      onSelect: Function1<*, *>?,
      composer: Composer,
      changed: Int
    ) {
      composer.startRestartGroup(813213325)
      var dirty: Int
      // Compares the modifier, route and onSelect. The enabled slot is never compared here and
      // only reaches the restart lambda.
      if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(route)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 2048 else 1024)
      }
      // Skips only when the compared slots all read unchanged and the force bit is clear.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x483) != 1154)) {
        BoxKt.BoxWithConstraints(
          androidx.compose.foundation.a_2.b(
            modifier.then(androidx.compose.foundation.layout.d_2.c),
            ColorPalette.cardBackground,
            ColorUtils.rectangleShape
          ),
          null,
          ComposableLambdaFactory.create(
            -1609387913,
            ComposeLambda(
              10,
              route,
              onSelect
            ),
            composer
          ),
          composer,
          3072,
          6
        )
      } else {
        composer.skipToGroupEnd()
      }
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        endRestartGroup.updateScope = RouteRowRestartLambda(modifier, enabled, route, onSelect, changed, 6)
      }
    }

    /**
     * Resolves pager defaults and then calls g with the flags rearranged into g's parameter order.
     * When defaults are applied, vertical alignment and fling behavior are always the computed
     * ones, not the arguments.
     */
    @JvmStatic
    fun d(
      pageCount: Int,
      modifier: Modifier,
      state: PagerState,
      itemSpacing: Float,
      contentPadding: PaddingValues?,
      verticalAlignment: Alignment.Vertical?,
      flingBehavior: FlingBehavior?,
      key: Function1<*, *>?,
      userScrollEnabled: Boolean,
      content: ComposableLambda,
      composer: Composer,
      changed: Int,
      defaults: Int
    ) {
      var spacing = itemSpacing
      var scrollEnabled = userScrollEnabled
      composer.startRestartGroup(-131850087)
      // pageCount is compared unconditionally, whatever the caller's flags say.
      val dirtyCount = changed or (if (composer.changedInt(pageCount)) 4 else 2)
      val dirtyState = (if ((changed and 0x70) == 0) dirtyCount or (if (composer.changed(modifier)) 32 else 16) else dirtyCount) or
        (if (composer.changed(state)) 256 else 128)
      var dirty = dirtyState or 0xc00
      val spacingDefault = defaults and 0x10
      // Default bit 0x10 covers itemSpacing, 0x20 covers contentPadding and 0x100 covers key. No
      // other argument has a default bit in this method.
      if (spacingDefault != 0) {
        dirty = dirtyState or 0x6c00
      } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composer.changedFloat(itemSpacing)) 16384 else 8192)
      }
      val paddingDefault = defaults and 0x20
      var padding: PaddingValues?
      if (paddingDefault != 0) {
        dirty = dirty or 0x30000
        padding = contentPadding
      } else if ((changed and 0x70000) == 0) {
        padding = contentPadding
        dirty = dirty or (if (composer.changed(contentPadding)) 131072 else 65536)
      } else {
        padding = contentPadding
      }
      var dirtyKey = 0x580000 or dirty
      val keyDefault = defaults and 0x100
      var keyValue: Function1<*, *>?
      if (keyDefault != 0) {
        dirtyKey = 0x6580000 or dirty
        keyValue = key
      } else if ((changed and 0xe000000) == 0) {
        keyValue = key
        dirtyKey = dirtyKey or (if (composer.changedInstance(key)) 67108864 else 33554432)
      } else {
        keyValue = key
      }
      val dirtyAll = dirtyKey or 0x30000000
      val alignment: Alignment.Vertical?
      val fling: FlingBehavior?
      if ((dirtyAll and 0x5b6db6db) == 306783378 && composer.skipping()) {
        composer.skipToGroupEnd()
        alignment = verticalAlignment
        fling = flingBehavior
      } else {
        composer.startDefaults()
        val forwarded: Int
        // When the old defaults are kept, contentPadding and flingBehavior come straight from the
        // arguments. Both are dereferenced with !! in the call to g, so they must be non-null in
        // that case.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
          composer.skipToGroupEnd()
          forwarded = dirtyAll and 0xfe3fffff.toInt()
          alignment = verticalAlignment
          fling = flingBehavior
        } else {
          if (spacingDefault != 0) {
            spacing = 0f
          }
          // A defaulted padding is zero on all four sides.
          if (paddingDefault != 0) {
            val zero = 0f
            padding = PaddingSpec(zero, zero, zero, zero)
          }
          alignment = Alignments.centerVertically
          // Takes the start padding for left-to-right layout, whatever the actual layout direction
          // is, and passes it to the snapping fling.
          val startPadding = androidx.compose.foundation.layout.a_2.d(padding!!, LayoutDirection.Ltr)
          // The replaceable group keeps the remembered decay spec and fling behavior tied to this
          // call position.
          composer.startReplaceableGroup(132228799)
          val decay = DecayHelpers.rememberDecay(composer)
          val springSpec = SnapperDefaults.springSpec
          val snapIndex = SnapIndex.instance
          // The pager's public snapping fling (the copy built snapper's layout info on the pager's lazy list state and
          // set its end padding: both internal to the libraries).
          val snapperFling = SnapperDefaults.flingBehavior(state, decay, springSpec, Dp(startPadding), snapIndex, composer)
          composer.end(false)
          forwarded = dirtyAll and 0xfe3fffff.toInt()
          fling = snapperFling
          // A defaulted key becomes null, and scrolling is always enabled on this path.
          keyValue = if (keyDefault != 0) null else key
          scrollEnabled = true
        }
        composer.endDefaults()
        // The shifts move d's slots for key and padding into the positions g expects. The final
        // 390 is g's second flag word, described in g.
        g(
          pageCount, modifier, state, spacing, fling!!, keyValue, padding!!, scrollEnabled, alignment, null, content,
          composer,
          (forwarded and 0xe) or 0x30000 or (forwarded and 0x70) or (forwarded and 0x380) or 0xc00 or
            (forwarded and 0xe000) or ((forwarded shr 3) and 0x1c00000) or ((forwarded shl 9) and 0xe000000) or
            0x30000000,
          390
        )
      }
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        endRestartGroup.updateScope = PagerRestartLambda(
          pageCount, modifier, state, spacing, padding, alignment, fling, keyValue, scrollEnabled, content, changed,
          defaults
        )
      }
    }

    /**
     * Draws a filled button on the accent color with 8-unit rounded corners and centered resource
     * text. A click calls onClick through a remembered ClickLambda.
     */
    @JvmStatic
    fun e(modifier: Modifier, onClick: Function0<*>?, composer: Composer, changed: Int) {
      composer.startRestartGroup(-1586174603)
      val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16)
      if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val background = androidx.compose.foundation.a_2.b(
          modifier.then(androidx.compose.foundation.layout.d_2.c), Colors.accentColor, RoundedShapes.rounded(8)
        )
        // The click wrapper is rebuilt only when onClick's slot reads changed (32) or nothing is
        // remembered yet.
        val clickChanged = (dirty and 0x70) == 32
        var clickLambda = composer.rememberedValue()
        if (clickChanged || clickLambda === ComposerSlots.empty) {
          clickLambda = ClickLambda(1, onClick)
          composer.updateRememberedValue(clickLambda)
        }
        val clickableModifier = ClickHelpers.clickable(3, background, clickLambda as Function0<*>, false)
        val measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignments.topStart, false)
        // The node setup must run in this order: gather the key hash, the locals and the
        // materialized modifier, start a reusable node, create it when inserting or reuse it
        // otherwise, then set the measure policy, locals, key hash and modifier.
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, clickableModifier)
        UiNode.companion.javaClass
        val factory = NodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        RuntimeHelpers.setProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        RuntimeHelpers.setProperty(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is written only for a new node or when the remembered hash differs, which
        // avoids redundant writes on recomposition.
        if (composer.inserting || composer.rememberedValue() != hashCode) {
          com.appsflyer.internal.i_2.o(hashCode, composer, hashCode, setKeyHash)
        }
        RuntimeHelpers.setProperty(composer, materialized, NodeSetters.setModifier)
        val companion = ModifierCompanion.instance
        val center = Alignments.center
        val textModifier = androidx.compose.foundation.layout.b_2.a.a(companion, center)
        TextComposable.text(
          StringResources.stringResource(2131953299, 6, composer), textModifier, Colors.textColor, 0L, null, 0L,
          null, null, 0L, 0, false, 0, 0,
          TextStyle.copy(
            AppTextStyles.bodyStyle, 0L, c_2.q(16), null, null, 0L, null, null, 0, 0L, null, null, null, 16777213
          ),
          composer, 384, 0, 65528
        )
        // Passing true closes the node group opened by startReusableNode.
        composer.end(true)
      } else {
        composer.skipToGroupEnd()
      }
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        endRestartGroup.updateScope = FooterRestartLambda(changed, 3, modifier, onClick)
      }
    }

    /**
     * Mirrors e but draws a 1-unit accent outline instead of a fill and colors its text with the
     * accent. It uses a different ClickLambda tag and a different restart-lambda tag.
     */
    @JvmStatic
    fun f(modifier: Modifier, onClick: Function0<*>?, composer: Composer, changed: Int) {
      composer.startRestartGroup(1301343811)
      val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16)
      if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val sized = modifier.then(androidx.compose.foundation.layout.d_2.c)
        val accent = Colors.accentColor
        val bordered = c_2.d(sized, 1f, accent, RoundedShapes.rounded(8))
        val clickChanged = (dirty and 0x70) == 32
        var clickLambda = composer.rememberedValue()
        if (clickChanged || clickLambda === ComposerSlots.empty) {
          clickLambda = ClickLambda(2, onClick)
          composer.updateRememberedValue(clickLambda)
        }
        val clickableModifier = ClickHelpers.clickable(3, bordered, clickLambda as Function0<*>, false)
        val measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignments.topStart, false)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, clickableModifier)
        UiNode.companion.javaClass
        val factory = NodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        RuntimeHelpers.setProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        RuntimeHelpers.setProperty(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
          com.appsflyer.internal.i_2.o(hashCode, composer, hashCode, setKeyHash)
        }
        RuntimeHelpers.setProperty(composer, materialized, NodeSetters.setModifier)
        val companion = ModifierCompanion.instance
        val center = Alignments.center
        val textModifier = androidx.compose.foundation.layout.b_2.a.a(companion, center)
        TextComposable.text(
          StringResources.stringResource(2131952822, 6, composer), textModifier, accent, 0L, null, 0L, null, null,
          0L, 0, false, 0, 0,
          TextStyle.copy(
            AppTextStyles.bodyStyle, 0L, c_2.q(16), null, null, 0L, null, null, 0, 0L, null, null, null, 16777213
          ),
          composer, 384, 0, 65528
        )
        composer.end(true)
      } else {
        composer.skipToGroupEnd()
      }
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        endRestartGroup.updateScope = FooterRestartLambda(changed, 4, modifier, onClick)
      }
    }

    /**
     * Compares every parameter, then checks pageCount and hands everything to the library pager.
     * The horizontal alignment argument is replaced by centerHorizontally and only reaches the
     * restart lambda.
     */
    @JvmStatic
    fun g(
      pageCount: Int,
      modifier: Modifier,
      state: PagerState,
      itemSpacing: Float,
      flingBehavior: FlingBehavior,
      key: Function1<*, *>?,
      contentPadding: PaddingValues,
      userScrollEnabled: Boolean,
      verticalAlignment: Alignment.Vertical?,
      horizontalAlignment: Alignment.Horizontal?,
      content: ComposableLambda,
      composer: Composer,
      changed: Int,
      defaults: Int
    ) {
      composer.startRestartGroup(-1072219707)
      var dirty: Int
      if ((changed and 0xe) == 0) {
        dirty = (if (composer.changedInt(pageCount)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changed(state)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        // The slots for parameters that this code fixes at false are still checked with a
        // constant, which keeps the slot layout intact.
        dirty = dirty or (if (composer.changedBoolean(false)) 2048 else 1024)
      }
      if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composer.changedFloat(itemSpacing)) 16384 else 8192)
      }
      if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(false)) 131072 else 65536)
      }
      if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composer.changed(flingBehavior)) 1048576 else 524288)
      }
      if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(key)) 8388608 else 4194304)
      }
      if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composer.changed(contentPadding)) 67108864 else 33554432)
      }
      if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 536870912 else 268435456)
      }
      // Here defaults acts as a second flag word for verticalAlignment, horizontalAlignment and
      // content. d passes 390, which already fills the verticalAlignment and content slots, so
      // neither is compared in that case.
      val dirtyAlignment =
        (if ((defaults and 0xe) == 0) defaults or (if (composer.changed(verticalAlignment)) 4 else 2) else defaults) or 0x30
      val dirty1 =
        if ((defaults and 0x380) == 0) dirtyAlignment or (if (composer.changedInstance(content)) 256 else 128) else dirtyAlignment
      val horizontal: Alignment.Horizontal?
      if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x2db) == 146 && composer.skipping()) {
        composer.skipToGroupEnd()
        horizontal = horizontalAlignment
      } else {
        horizontal = Alignments.centerHorizontally
        // Zero pages is allowed, but a negative count throws before the pager is called.
        // verticalAlignment must also be non-null, because of the !! below.
        if (pageCount < 0) {
          throw IllegalArgumentException("pageCount must be >= 0")
        }
        // The public pager (the copy built the pager's internal effects, item scope, scroll connection and lazy row).
        Pagers.horizontalPager(
          pageCount, modifier, state, Dp(itemSpacing), contentPadding, verticalAlignment!!, flingBehavior,
          key as ((Int) -> Any)?, userScrollEnabled, content, composer
        )
      }
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        endRestartGroup.updateScope = PagerContentRestartLambda(
          pageCount, modifier, state, itemSpacing, flingBehavior, key, contentPadding, userScrollEnabled,
          verticalAlignment, horizontal, content, changed, defaults
        )
      }
    }

    /**
     * Builds the terms and price text under a subscription button, with three underlined links and
     * a price sentence chosen from the SKU. Clicks on the links go to the two callbacks or are
     * handled through the context.
     */
    @JvmStatic
    fun h(
      modifier: Modifier?,
      skuInfo: SkuItemInfo,
      scale: Float,
      color: Long,
      simplified: Boolean,
      compact: Boolean,
      onFirstLinkClick: Function0<*>?,
      onSecondLinkClick: Function0<*>?,
      composer: Composer,
      changed: Int,
      defaults: Int
    ) {
      var modifierCopy = modifier
      var scaleValue = scale
      var colorValue = color
      var simplifiedValue = simplified
      var compactValue = compact
      composer.startRestartGroup(-1566700506)
      // Default bits are 1 for the modifier, 4 for scale, 8 for color, 0x10 for simplified and
      // 0x20 for compact. skuInfo and both callbacks have none.
      val modifierDefault = defaults and 1
      var dirty: Int
      if (modifierDefault != 0) {
        dirty = changed or 6
      } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(skuInfo)) 32 else 16)
      }
      val scaleDefault = defaults and 4
      if (scaleDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedFloat(scale)) 256 else 128)
      }
      val colorDefault = defaults and 8
      if (colorDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedLong(color)) 2048 else 1024)
      }
      val simplifiedDefault = defaults and 0x10
      if (simplifiedDefault != 0) {
        dirty = dirty or 0x6000
      } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(simplified)) 16384 else 8192)
      }
      val compactDefault = defaults and 0x20
      if (compactDefault != 0) {
        dirty = dirty or 0x30000
      } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedBoolean(compact)) 131072 else 65536)
      }
      if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onFirstLinkClick)) 1048576 else 524288)
      }
      if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSecondLinkClick)) 8388608 else 4194304)
      }
      // Unlike the other functions here, the defaults are applied directly without a defaults
      // group. They are a Modifier companion, a scale of 1, the text color, and false for both
      // flags.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
        var companion: Modifier = ModifierCompanion.instance
        if (modifierDefault != 0) {
          modifierCopy = companion
        }
        if (scaleDefault != 0) {
          scaleValue = 1.0f
        }
        if (colorDefault != 0) {
          colorValue = Colors.textColor
        }
        if (simplifiedDefault != 0) {
          simplifiedValue = false
        }
        if (compactDefault != 0) {
          compactValue = false
        }
        val context = composer.consume(LocalContext) as Context
        val largeLayout = d_2.S()
        val scaledUp: Int
        // scaledUp is 1 only when the density's scale() exceeds the value a_2.l returns for the
        // context.
        if ((composer.consume(CompositionLocals.density) as Density).scale() > android.support.v4.media.session.a_2.l(context)) {
          scaledUp = 1
        } else {
          scaledUp = 0
        }
        val bottomPadding: Float
        // With a large layout that is not scaled up, the bottom padding grows with scale. For
        // example, scale 1 gives 10 and scale 0.5 gives 7.5. Otherwise the padding is a flat 5.
        if (largeLayout && scaledUp == 0) {
          val base = 5f
          bottomPadding = base * scaleValue + base
        } else {
          bottomPadding = 5f
        }
        // The height is used only in compact mode, where it fixes the box height at 48 or 38.
        val height = if (largeLayout && scaledUp == 0) 48f else 38f
        val boxModifier = androidx.compose.foundation.layout.d_2.c(
          androidx.compose.foundation.layout.a_2.m(modifierCopy!!, 0.0f, 0.0f, 0.0f, bottomPadding, 7), 1.0f
        ).then(if (compactValue) androidx.compose.foundation.layout.d_2.d(companion, height) else companion)
        val measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignments.topStart, false)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, boxModifier)
        UiNode.companion.javaClass
        val factory = NodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        RuntimeHelpers.setProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        RuntimeHelpers.setProperty(composer, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
          com.appsflyer.internal.i_2.o(hashCode, composer, hashCode, setKeyHash)
        }
        RuntimeHelpers.setProperty(composer, materialized, NodeSetters.setModifier)
        // Each link text also serves as the tag and the value of its annotation, so the click
        // handler can find a link by its text.
        val firstLink = StringResources.stringResource(2131953145, 6, composer)
        val secondLink = StringResources.stringResource(2131953134, 6, composer)
        val thirdLink = StringResources.stringResource(2131953082, 6, composer)
        val price = H(skuInfo)
        val period = skuInfo.monthNumber
        var trailingText = ""
        val periodText: String
        // Only periods of 1, 3, 6 and 12 months have a period text. Any other value leaves it
        // empty. Each branch opens its own replace group key.
        when (period) {
          1 -> {
            composer.startReplaceGroup(543433244)
            periodText = StringResources.stringResource(2131952324, 6, composer)
            composer.end(false)
          }
          3 -> {
            composer.startReplaceGroup(543435361)
            periodText = StringResources.stringResource(2131953173, 6, composer)
            composer.end(false)
          }
          6 -> {
            composer.startReplaceGroup(543437631)
            periodText = StringResources.stringResource(2131953061, 6, composer)
            composer.end(false)
          }
          12 -> {
            composer.startReplaceGroup(543439867)
            periodText = StringResources.stringResource(2131952325, 6, composer)
            composer.end(false)
          }
          else -> {
            composer.startReplaceGroup(-333167246)
            composer.end(false)
            periodText = ""
          }
        }
        val freePeriod = skuInfo.freePeriod
        val mainText: String
        // A free period takes precedence over simplified mode. It formats the free period, the
        // price and the period text. Simplified mode uses the price alone.
        if (freePeriod > 0) {
          composer.startReplaceGroup(543446177)
          mainText = StringResources.stringResourceWithArgs(2131953138, arrayOf<Any?>(freePeriod, price, periodText), composer)
          composer.end(false)
        } else if (simplifiedValue) {
          composer.startReplaceGroup(543451020)
          mainText = StringResources.stringResourceWithArgs(2131953137, arrayOf<Any?>(price), composer)
          composer.end(false)
        } else {
          composer.startReplaceGroup(543454768)
          mainText = StringResources.stringResourceWithArgs(2131953135, arrayOf<Any?>(price, periodText), composer)
          composer.end(false)
        }
        // In simplified mode without a free period, the trailing text stays empty.
        if (freePeriod > 0) {
          composer.startReplaceGroup(543460581)
          trailingText = StringResources.stringResourceWithArgs(2131953139, arrayOf<Any?>(freePeriod, price, periodText), composer)
          composer.end(false)
        } else if (simplifiedValue) {
          composer.startReplaceGroup(-332440110)
          composer.end(false)
        } else {
          composer.startReplaceGroup(543466292)
          trailingText = StringResources.stringResourceWithArgs(2131953136, arrayOf<Any?>(price, periodText), composer)
          composer.end(false)
        }
        composer.startReplaceGroup(543471599)
        // The text is built as link1, " & ", link2, ". ", the main text, link3 (left out in
        // simplified mode), then the trailing text. For example, with links L1, L2, L3 and texts
        // M, T, the result is "L1 & L2. ML3T".
        val builder = AnnotatedString.Builder()
        // pop with the index from pushStyle closes both the style and the annotation pushed after
        // it. Doing it in finally keeps the builder balanced even if an append throws.
        val firstIndex = builder.pushStyle(D().copy(textDecoration = TextDecoration.Underline))
        try {
          builder.pushStringAnnotation(firstLink, firstLink)
          builder.append(firstLink)
        } finally {
          builder.pop(firstIndex)
        }
        builder.append(" & ")
        val secondIndex = builder.pushStyle(D().copy(textDecoration = TextDecoration.Underline))
        try {
          builder.pushStringAnnotation(secondLink, secondLink)
          builder.append(secondLink)
        } finally {
          builder.pop(secondIndex)
        }
        builder.append(". ")
        builder.append(mainText)
        if (!simplifiedValue) {
          composer.startReplaceGroup(395262518)
          val thirdIndex = builder.pushStyle(D().copy(textDecoration = TextDecoration.Underline))
          try {
            builder.pushStringAnnotation(thirdLink, thirdLink)
            builder.append(thirdLink)
          } finally {
            builder.pop(thirdIndex)
          }
        } else {
          // The simplified branch opens an empty group of its own, so both branches can close with
          // the single end on the next line.
          composer.startReplaceGroup(390776663)
        }
        composer.end(false)
        builder.append(trailingText)
        val annotated = builder.toAnnotatedString()
        // Closes the group opened before the builder was created.
        composer.end(false)
        val topCenter = Alignments.topCenter
        val paddedModifier = androidx.compose.foundation.layout.a_2.k(
          15f, 0.0f, 2,
          androidx.compose.foundation.layout.b_2.a.a(companion, topCenter)
        )
        if (compactValue) {
          composer.startReplaceGroup(543502777)
          // Only compact mode adds the remembered effect to the text modifier.
          companion = ModifierEffects.applyEffect(companion, ModifierEffects.rememberEffect(composer))
        } else {
          composer.startReplaceGroup(543504372)
        }
        composer.end(false)
        val textModifier = androidx.compose.foundation.layout.d_2.c(paddedModifier.then(companion), 1.0f)
        val caption = AppTextStyles.captionStyle
        val fontSize = c_2.q(9)
        // The text color is the resolved color at 60 percent alpha.
        val textStyle = TextStyle.copy(
          caption, Colors.withAlpha(0.6f, colorValue), fontSize, null, null, 0L, null, null, 3, c_2.q(10), null,
          null, null, 16613372
        )
        // Uses or rather than || so every changed call runs on every composition, which keeps the
        // composer's slot reads in the same order. Callback changes come from their dirty slots.
        val clickChanged = composer.changed(annotated) or composer.changed(firstLink) or
          ((dirty and 0x380000) == 1048576) or composer.changed(secondLink) or
          ((dirty and 0x1c00000) == 8388608) or composer.changed(thirdLink) or composer.changedInstance(context)
        var onTextClick = composer.rememberedValue()
        if (clickChanged || onTextClick === ComposerSlots.empty) {
          onTextClick = TermsClickLambda(
            annotated, firstLink, onFirstLinkClick, secondLink, onSecondLinkClick, thirdLink, context
          )
          composer.updateRememberedValue(onTextClick)
        }
        ClickableTexts.clickableText(
          annotated, textModifier, textStyle, false, 3, 0, null, onTextClick as Function1<*, *>, composer, 24576, 104
        )
        // Closes the node started for the outer box.
        composer.end(true)
      } else {
        composer.skipToGroupEnd()
      }
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        endRestartGroup.updateScope = TermsRestartLambda(
          modifierCopy, skuInfo, scaleValue, colorValue, simplifiedValue, compactValue, onFirstLinkClick,
          onSecondLinkClick, changed, defaults
        )
      }
    }

    /**
     * Reads the CPU range line from a sysfs file and returns the CPU count.
     */
    @JvmStatic
    fun i(path: String): Int {
      // Reads only the first line and parses it with m. An empty file gives a null line, which m
      // turns into UNKNOWN.
      var stream: InputStream? = null
      try {
        stream = FileInputStream(path)
        val reader = BufferedReader(InputStreamReader(stream))
        val line: String? = reader.readLine()
        reader.close()
        return m(line)
      } catch (e: IOException) {
        // Any IOException, such as a missing file, gives UNKNOWN.
        return DeviceInfo.UNKNOWN
      } finally {
        // Closing the reader above also closes the stream, so this second close only matters when
        // reading failed. Its exception is ignored.
        if (stream != null) {
          try {
            stream.close()
          } catch (e: IOException) {
          }
        }
      }
    }

    /**
     * Parses the first decimal number at or after the given offset, stopping at a newline.
     */
    @JvmStatic
    fun j(bytes: ByteArray, start: Int): Int {
      // Scans from start and stops at the first newline byte (10). A start at or past the end
      // returns UNKNOWN.
      var index = start
      while (index < bytes.size) {
        val current = bytes[index]
        if (current.toInt() == 10) {
          break
        }
        // Parses the first run of digits found. For example, the bytes of "cpu MHz : 2400\n" from
        // offset 0 give 2400. A digit run too large for Int makes parseInt throw
        // NumberFormatException.
        if (Character.isDigit(current.toInt())) {
          var end = index + 1
          while (end < bytes.size && Character.isDigit(bytes[end].toInt())) {
            end++
          }
          return Integer.parseInt(String(bytes, index, end - index, Charsets.UTF_8))
        }
        index++
      }
      return DeviceInfo.UNKNOWN
    }

    /**
     * Lets the edge effect absorb the fling when its travel fits within the remaining overscroll distance.
     */
    @JvmStatic
    fun k(edge: EdgeEffect, velocity: Float, edgeAlpha: Float, density: Density): Float {
      val physicalCoefficient: Double = (density.scale() * 386.0878f * 160.0f * 0.84f).toDouble()
      // Estimates the fling's travel from its velocity, using the friction and deceleration
      // constants in a log and exp form: flingFactor × exp(rate / minusOne × ln(0.35 × |velocity|
      // / flingFactor)).
      val scaledVelocity: Double = (Math.abs(velocity) * 0.35f).toDouble()
      val flingFactor: Double = Color.friction * physicalCoefficient
      val logValue: Double = Math.log(scaledVelocity / flingFactor)
      val flingDistance: Float =
        (Math.exp((Color.decelerationRate / Color.decelerationMinusOne) * logValue) * flingFactor).toFloat()
      val sdk = Build.VERSION.SDK_INT
      // From API 31 the limit is the edge effect's current distance scaled by edgeAlpha. Below API
      // 31 the limit is 0, so only a travel that is not positive passes.
      if (flingDistance <= (if (sdk >= 31) EdgeEffects.distance(edge) else 0.0f) * edgeAlpha) {
        val rounded: Int = ColorRounding.roundToInt(velocity)
        if (sdk >= 31) {
          edge.onAbsorb(rounded)
          return velocity
        }
        // Below API 31 the edge absorbs the velocity only when its animation has finished. The
        // velocity is reported as consumed either way.
        if (edge.isFinished) {
          edge.onAbsorb(rounded)
        }
        return velocity
      }
      // Returns 0 when the fling would travel past the limit, leaving the velocity for normal
      // scrolling.
      return 0.0f
    }

    @JvmStatic
    fun l(): Int {
      return try {
        // Tries the possible-CPU range first and the present-CPU range second. It falls back to
        // counting the entries in the CPU directory that match cpuFilter.
        var cpuCount: Int = i("/sys/devices/system/cpu/possible")
        val unknown = DeviceInfo.UNKNOWN
        if (cpuCount == unknown) {
          cpuCount = i("/sys/devices/system/cpu/present")
        }
        // If listFiles returns null, !! throws NullPointerException, which is caught below as
        // UNKNOWN, as is a SecurityException.
        if (cpuCount == unknown) File("/sys/devices/system/cpu/").listFiles(DeviceInfo.cpuFilter)!!.size else cpuCount
      } catch (e: SecurityException) {
        DeviceInfo.UNKNOWN
      } catch (e: NullPointerException) {
        DeviceInfo.UNKNOWN
      }
    }

    /**
     * Parses a line like: 0-11
     * Returns number of cpus (12)
     */
    @JvmStatic
    fun m(line: String?): Int {
      // Only a single range starting at 0 matches. "0" alone or "0-3,6-7" gives UNKNOWN. The count
      // is the upper bound plus one, so "0-3" gives 4.
      if (line != null && Regex("^0-[\\d]+$").containsMatchIn(line)) {
        return Integer.valueOf(line.substring(2)) + 1
      }
      return DeviceInfo.UNKNOWN
    }

    /**
     * Returns the value, or an empty string when it is empty or one of the blocked values.
     */
    @JvmStatic
    fun n(value: String?): String {
      val name = value ?: ""
      // Null and empty input both give "". The comparison is case-insensitive, so a blocked value
      // matches in any letter case.
      if (!TextUtils.isEmpty(name)) {
        for (blocked in DeviceInfo.blockedValues) {
          if ((blocked as String).equals(name, true)) {
            return ""
          }
        }
        return name
      }
      return ""
    }

    @JvmStatic
    fun o(value: Long): Byte {
      // Accepts 0 to 255 only. A negative value shifts to -1 and fails the check. Accepted values
      // above 127 wrap, so 200 becomes the byte -56.
      Preconditions.checkArgument("out of range: %s", value, value shr 8 == 0L)
      return value.toInt().toByte()
    }

    @JvmStatic
    fun p(colorRes: Int, composer: Composer): Long {
      val context = composer.consume(LocalContext) as Context
      val resources = (composer.consume(LocalContext) as Context).resources
      val theme = context.theme
      // Resolves the color against the current context theme, so themed color resources follow the
      // active theme.
      return ColorUtils.fromArgb(resources.getColor(colorRes, theme))
    }

    @JvmStatic
    fun q(skus: SkusInfo, priceButtonStyle: DiscountStyle, composer: Composer): String {
      // A discount style that maps to case 1 describes the selected SKU's free period and full
      // price, or uses a fixed text when the SKU has no free period. Any other style takes the
      // else branch.
      when (DiscountTypeMap.`$SwitchMap$subscribe$DiscountType`[priceButtonStyle.ordinal]) {
        1 -> {
          composer.startReplaceGroup(1879301288)
          val sku: SkuItemInfo = skus.selectedSkuItemInfo
          val str: String
          if (sku.freePeriod > 0) {
            composer.startReplaceGroup(1879349679)
            val args = arrayOfNulls<Any>(2)
            args[0] = sku.freePeriod
            val unit = sku.priceUnit
            args[1] = AppHelpers.formatPrice(sku.price, unit)
            str = StringResources.stringResourceWithArgs(2131953141, args, composer)
            composer.end(false)
          } else {
            composer.startReplaceGroup(1879554682)
            str = StringResources.stringResource(2131953081, 6, composer)
            composer.end(false)
          }
          composer.end(false)
          return str
        }
        else -> {
          composer.startReplaceGroup(1879683983)
          val str: String
          // Uses a discount-specific text only when the selected SKU equals the discount SKU under
          // SkuItemInfo.equals.
          if (skus.selectedSkuItemInfo.equals(skus.discountSkuItemInfo)) {
            composer.startReplaceGroup(1879736218)
            str = StringResources.stringResource(2131953123, 6, composer)
            composer.end(false)
          } else {
            composer.startReplaceGroup(1879838394)
            str = StringResources.stringResource(2131953081, 6, composer)
            composer.end(false)
          }
          composer.end(false)
          return str
        }
      }
    }

    /**
     * Returns a new array of length newLength holding a prefix of source, padded with zeros when
     * it is longer. For example, [1, 2, 3] to 2 gives [1, 2], and [1] to 3 gives [1, 0, 0]. A
     * negative length throws IllegalArgumentException.
     */
    @JvmStatic
    fun r(source: FloatArray, newLength: Int): FloatArray {
      if (newLength < 0) {
        throw IllegalArgumentException()
      }
      val length = source.size
      if (length < 0) {
        throw ArrayIndexOutOfBoundsException()
      }
      val count = Math.min(newLength, length)
      val result = FloatArray(newLength)
      System.arraycopy(source, 0, result, 0, count)
      return result
    }

    @JvmStatic
    fun s(context: Context, content: ComposableLambda): ComposeView {
      // The view fills its parent and uses the app's composition strategy, which decides when the
      // composition is disposed.
      val composeView = ComposeView(context)
      composeView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
      composeView.setViewCompositionStrategy(CompositionStrategies.viewStrategy)
      composeView.setContent(content as @androidx.compose.runtime.Composable () -> Unit)
      return composeView
    }

    /** s for a plain composable lambda: the same view around it, held as the runtime's ComposableLambda. */
    @JvmStatic
    fun s(context: Context, content: @androidx.compose.runtime.Composable () -> Unit): ComposeView =
      s(context, androidx.compose.runtime.internal.composableLambdaInstance(0, true, content))

    @JvmStatic
    fun t(context: Context): Uri {
      // The authority is the package name followed by ".le_config", with the path "changed", so
      // every app package gets its own URI.
      val uri = Uri.parse("content://" + context.packageName + ".le_config/changed")
      return uri
    }

    /**
     * Splits path data into nodes of a command letter and its numbers.
     */
    @JvmStatic
    fun u(pathData: String): Array<PathNode> {
      val result = ArrayList<PathNode>()
      var start = 0
      var end = 1
      // Each pass moves end to the next ASCII letter other than e or E, because those mark
      // exponents inside numbers. For example, "M10,20L5e-1 3z" splits into "M10,20" and "L5e-1
      // 3", and the trailing z is added after the loop.
      while (end < pathData.length) {
        while (end < pathData.length) {
          val ch = pathData[end]
          // (ch - 'Z') × (ch - 'A') ≤ 0 holds exactly when ch lies between 'A' and 'Z', and
          // likewise for the lowercase range.
          if (((ch - 'Z') * (ch - 'A') <= 0 || (ch - 'z') * (ch - 'a') <= 0) && ch != 'e' && ch != 'E') {
            break
          }
          end++
        }
        // trim removes every character up to and including the space, so tabs and newlines around
        // a command are dropped.
        val segment = pathData.substring(start, end).trim { it <= ' ' }
        if (segment.isNotEmpty()) {
          val floats: FloatArray
          // z and Z close a path and carry no numbers.
          if (segment[0] != 'z' && segment[0] != 'Z') {
            floats = try {
              // The buffer is sized to the segment length, which is an upper bound on how many
              // numbers the segment can hold.
              val buffer = FloatArray(segment.length)
              val length = segment.length
              var count = 0
              var position = 1
              // A number ends at a space or comma, which is consumed. It also ends at a minus sign
              // that is not its first character and does not follow an exponent, or at a second
              // dot; those start the next number. For example, "L-1.5.5-2" gives -1.5, 0.5 and -2.
              while (position < length) {
                var prevWasExponent = false
                var seenDot = false
                var endOccurred = false
                var nextStartsHere = false
                var index = position
                while (index < segment.length) {
                  val c = segment[index]
                  if (c != ' ') {
                    if (c != 'E' && c != 'e') {
                      when (c) {
                        ',' -> {
                          prevWasExponent = false
                          endOccurred = true
                        }
                        '-' -> {
                          if (index != position && !prevWasExponent) {
                            prevWasExponent = false
                            endOccurred = true
                            nextStartsHere = true
                          } else {
                            prevWasExponent = false
                          }
                        }
                        '.' -> {
                          if (!seenDot) {
                            prevWasExponent = false
                            seenDot = true
                          } else {
                            prevWasExponent = false
                            endOccurred = true
                            nextStartsHere = true
                          }
                        }
                        else -> prevWasExponent = false
                      }
                    } else {
                      prevWasExponent = true
                    }
                  } else {
                    prevWasExponent = false
                    endOccurred = true
                  }
                  if (endOccurred) {
                    break
                  }
                  index++
                }
                // Empty tokens, such as those from ", " or doubled spaces, add nothing.
                if (position < index) {
                  buffer[count] = segment.substring(position, index).toFloat()
                  count++
                }
                if (nextStartsHere) {
                  position = index
                } else {
                  position = index + 1
                }
              }
              r(buffer, count)
            } catch (ex: NumberFormatException) {
              // A malformed number is rethrown as a RuntimeException naming the whole segment.
              throw RuntimeException("error in parsing \"$segment\"", ex)
            }
          } else {
            floats = FloatArray(0)
          }
          val command = segment[0]
          result.add(PathNode(command, floats))
        }
        start = end
        end++
      }
      // A final single-letter command, such as the closing z, is left over when the loop exits and
      // is added here with no numbers.
      if (end - start == 1 && start < pathData.length) {
        val command = pathData[start]
        val nodeFloats = FloatArray(0)
        result.add(PathNode(command, nodeFloats))
      }
      return result.toTypedArray()
    }

    @JvmStatic
    fun v(context: Context): Boolean {
      // Returns true only when an active network exists and is connected. Any exception is printed
      // and treated as connected.
      return try {
        val connectionManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetw: NetworkInfo? = connectionManager.activeNetworkInfo
        activeNetw != null && activeNetw.isConnected
      } catch (e: Exception) {
        e.printStackTrace()
        true
      }
    }

    @JvmStatic
    fun w(nodes: Array<PathNode>): Array<PathNode?> {
      // Each element goes through PathNode's copy constructor, so the returned array holds new
      // node objects rather than the caller's.
      val copy = arrayOfNulls<PathNode>(nodes.size)
      for (index in nodes.indices) {
        copy[index] = PathNode(nodes[index])
      }
      return copy
    }

    @JvmStatic
    fun x(bytes: ByteArray, creator: Parcelable.Creator<*>): SafeParcelable {
      I.g(creator)
      val parcel: Parcel = Parcel.obtain()
      // Rewinding to position 0 after unmarshall is needed, because otherwise reading would start
      // at the end of the data. The result must be a SafeParcelable, or the cast throws.
      parcel.unmarshall(bytes, 0, bytes.size)
      parcel.setDataPosition(0)
      val result = creator.createFromParcel(parcel) as SafeParcelable
      parcel.recycle()
      return result
    }

    /**
     * Harris-Benedict basal metabolic rate from height, weight and age.
     */
    @JvmStatic
    fun y(height: Float, weight: Float, age: Int, male: Boolean): Float {
      val base: Float
      val ageFactor: Float
      // In the usual units of cm, kg and years, a man of 180, 80 and 30 gives 900.54 + 1166.5 −
      // 202.65 = 1864.39.
      if (male) {
        base = height * 5.003f + (weight * 13.75f + 66.5f)
        ageFactor = 6.755f
      } else {
        // A woman of 165, 60 and 30 gives 305.25 + 1228.88 − 140.28 = 1393.85.
        base = height * 1.85f + (weight * 9.563f + 655.1f)
        ageFactor = 4.676f
      }
      return base - age * ageFactor
    }
  }
}
