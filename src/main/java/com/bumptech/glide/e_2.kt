@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import M0.callComposable
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File

/**
 * The base of the app's descriptor kinds (app.descriptor: AnyType, Variance, ClassifierBase,
 * MemberBase), with the app's merged helpers under this short name: a fresh map, a file check, the
 * screen's width, a line of text and the unit choice button in compiled form.
 */
abstract class e_2 {
    companion object {
        /**
         * A page's title bar (LanguageChooseFragment): the back arrow at the start ([onBack]), [title] in the
         * middle and [action]'s text at the end, tappable while it is enabled, as SharedUtils.TopBar draws the rest.
         */
        @Composable @JvmStatic
        fun h(modifier: Modifier?, title: String, onBack: () -> Unit, action: vg.TitleAction?) {
            androidx.compose.foundation.layout.Box((modifier ?: Modifier).fillMaxWidth().height(56.dp)) {
                Image(
                    painterResource(life.enerjoy.justfit.R.drawable.ic_back), null,
                    Modifier.align(Alignment.CenterStart).padding(start = 16.dp).clickable { onBack() },
                )
                Text(title, Modifier.align(Alignment.Center), color = Color.Black, fontSize = 18.sp)
                if (action != null) {
                    Text(
                        action.text,
                        Modifier.align(Alignment.CenterEnd).padding(end = 16.dp).clickable(enabled = action.enabled) { action.onClick() },
                        color = if (action.enabled) Color.Black else Color(0x66000000),
                    )
                }
            }
        }

        /** The model classes that are registered beside the built-in ones (service type to model type): none. */
        @JvmStatic fun i(): HashMap<Class<*>, Class<*>> = HashMap()

        /** A workout read from its JSON map: the map's keys are the workout's JSON names, and a missing key keeps its default. */
        @JvmStatic fun t(map: Map<String, *>): app.workout.Workout? =
            com.google.gson.Gson().let { it.fromJson(it.toJsonTree(map), app.workout.Workout::class.java) }

        /**
         * Font synthesis of a loaded typeface: a bold face when a weight of 600 or more is asked of a lighter font, an
         * italic one when italic is asked of an upright font (API 28 Typeface.create); anything else is handed back.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun D(loaderKey: Any?, typeface: Any?, font: font.FontEntry, weight: androidx.compose.ui.text.font.FontWeight, style: Int): Any? {
            if (typeface !is android.graphics.Typeface) return typeface
            val bold = weight.weight >= 600 && font.weight.weight < 600
            val italic = style == 1 && font.style != 1
            if (!bold && !italic) return typeface
            return android.graphics.Typeface.create(typeface, if (bold) weight.weight else font.weight.weight, italic)
        }

        /** True when a file stands at path. */
        @JvmStatic fun v(path: String): Boolean = File(path).isFile

        /**
         * VelocityTracker.addPointerInputChange with the pointer's position shifted by [offset] (a packed Offset), as
         * compiled draggables call it: a new press restarts the tracking, then each historical and the current position
         * are added at their times. [tracker] is Compose's VelocityTracker.
         */
        @JvmStatic
        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        fun j(tracker: Any?, change: androidx.compose.ui.input.pointer.PointerInputChange, offset: Long) {
            val velocityTracker = tracker as androidx.compose.ui.input.pointer.util.VelocityTracker
            val shift = androidx.compose.ui.geometry.Offset(
                Float.fromBits((offset ushr 32).toInt()), Float.fromBits((offset and 0xffffffffL).toInt()),
            )
            if (change.changedToDownIgnoreConsumed()) velocityTracker.resetTracking()
            for (historical in change.historical) velocityTracker.addPosition(historical.uptimeMillis, historical.position + shift)
            velocityTracker.addPosition(change.uptimeMillis, change.position + shift)
        }

        /** The screen's width. */
        @Composable @JvmStatic fun B(): Dp = LocalConfiguration.current.screenWidthDp.dp

        /** Text(text, modifier, color, style) in compiled form; the colour packed. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun b(modifier: Modifier?, text: String, style: TextStyle, color: Long, composer: Composer, changed: Int) {
            composer.callComposable { Text(text, modifier ?: Modifier, Color(color.toULong()), style = style) }
        }

        /** One choice of a pair: its icon over its label in a rounded box; a tap calls onClick. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun e(modifier: Modifier?, label: String, iconRes: Int, onClick: Function0<*>, composer: Composer, changed: Int) {
            composer.callComposable {
                val shape = RoundedCornerShape(12.dp)
                Column(
                    (modifier ?: Modifier).border(1.dp, Color(0x1A000000), shape).clickable { onClick.invoke() }.padding(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painterResource(iconRes), null, Modifier.size(48.dp))
                    Text(label, Modifier.padding(top = 8.dp))
                }
            }
        }
    }
}
