/*
 * Composes an animated body figure: a full-size base image, four overlay images whose alpha
 * follows remembered Animatables, and a drawing layer fed by all five Animatables. A
 * BodyPartsEffect keyed on the selected parts moves the Animatables, and each recomposition reads
 * their current values. drawStroke draws a polyline twice: a dark pass, then a light pass clipped
 * to a width.
 */
package app.animation3

import V1.*
import f1.*
import i1.*
import M0.*
import J1.y_2
import androidx.compose.runtime.Composer
import app.workout.BodyPart
import graphics.H_2
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.Color
import graphics.f
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import animation.x_2
import ui.l0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset

val darkColor: Long = H_2.d(4287598479L)
val lightColor: Long = H_2.d(4293918778L)

@Suppress("UNCHECKED_CAST")
fun StrokeDrawerKt(modifier: Modifier, selectedParts: Set<BodyPart>, composer: Composer, changed: Int) {
    composer.Y(-743056617)
    // Bit 2 or 4 records whether modifier changed, and bit 16 or 32 records whether selectedParts
    // changed. With changed = 0 and both inputs unchanged, dirty is 2 or 16 = 18.
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(selectedParts)) 32 else 16)
    // Masking 18 with 0x13 still gives 18, so for unchanged inputs the second argument is false;
    // if the composer then declines, the else branch calls composer.R() instead.
    if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
        val empty = M0.m_2.a
        // Slots are read in sequence, and a value is built only when its slot holds the empty
        // marker, so the spec and the five Animatables survive recomposition. Reordering these
        // blocks would pair stored values with the wrong variables.
        var specSlot = composer.L()
        if (specSlot === empty) {
            specSlot = j0.d_2.p(200, 2, x_2.d)
            composer.h0(specSlot)
        }
        val animationSpec = specSlot as AnimationSpec<Float>
        var firstSlot = composer.L()
        if (firstSlot === empty) {
            firstSlot = j0.d_2.a(0.0f)
            composer.h0(firstSlot)
        }
        val firstPartAlpha = firstSlot as Animatable<Float, *>
        var secondSlot = composer.L()
        if (secondSlot === empty) {
            secondSlot = j0.d_2.a(0.0f)
            composer.h0(secondSlot)
        }
        val secondPartAlpha = secondSlot as Animatable<Float, *>
        var thirdSlot = composer.L()
        if (thirdSlot === empty) {
            thirdSlot = j0.d_2.a(0.0f)
            composer.h0(thirdSlot)
        }
        val thirdPartAlpha = thirdSlot as Animatable<Float, *>
        var fourthSlot = composer.L()
        if (fourthSlot === empty) {
            fourthSlot = j0.d_2.a(0.0f)
            composer.h0(fourthSlot)
        }
        val fourthPartAlpha = fourthSlot as Animatable<Float, *>
        var fifthSlot = composer.L()
        if (fifthSlot === empty) {
            fifthSlot = j0.d_2.a(0.0f)
            composer.h0(fifthSlot)
        }
        val fifthPartAlpha = fifthSlot as Animatable<Float, *>

        // A change to selectedParts or to any Animatable instance rebuilds BodyPartsEffect, which
        // is then passed to M0.b_2.f with selectedParts as its key.
        val effectChanged = composer.h(selectedParts) or composer.h(firstPartAlpha) or composer.h(secondPartAlpha) or
                composer.h(thirdPartAlpha) or composer.h(fourthPartAlpha) or composer.h(fifthPartAlpha)
        var effect = composer.L()
        if (effectChanged || effect === empty) {
            val created = BodyPartsEffect(
                selectedParts, firstPartAlpha, animationSpec, secondPartAlpha,
                thirdPartAlpha, fourthPartAlpha, fifthPartAlpha, null, 0
            )
            composer.h0(created)
            effect = created
        }
        M0.b_2.f(composer, selectedParts, effect as Function2<Any?, Any?, Any?>)

        var transformSlot = composer.L()
        if (transformSlot === empty) {
            transformSlot = y_2(16)
            composer.h0(transformSlot)
        }
        val function = transformSlot as Function1<Any?, Any?>
        // strokeWidth comes from the Density read through composer.j and is also a key of the
        // drawer below, so a density change rebuilds FigureDrawer.
        val strokeWidth = (composer.j(l0_2.h) as Density).e0(1)

        // Emits the box layout node holding the figure layers
        val measurePolicy = q0.r_2.d(Z0.c_2.a, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = Z0.a_2.c(composer, modifier)
        val constructor = y1.j_2.b
        composer.a0()
        // While inserting, composer.S is true and a new node is built from the constructor;
        // otherwise the existing node is reused through k0.
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.k0()
        }
        M0.b_2.z(composer, measurePolicy, y1.j_2.f)
        M0.b_2.z(composer, localMap, y1.j_2.e)
        val setHash = y1.j_2.g
        // The composite hash is written only when inserting or when the stored value differs.
        if (composer.S || composer.L() != hashCode) {
            com.appsflyer.internal.i_2.o(hashCode, composer, hashCode, setHash)
        }
        M0.b_2.z(composer, materialized, y1.j_2.d)

        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        // The base image has no alpha modifier, so it stays fully drawn beneath the overlays.
        h.a_2.d(h.a_2.E(2131231170, 6, composer), null, fillMaxSize, null, null, 0.0f, null, composer, 432, 120)
        // Each overlay's alpha is the Animatable's current value e() passed through the remembered
        // transform. fifthPartAlpha has no image layer and reaches the screen only through
        // FigureDrawer.
        val firstModifier = Fd.e_2.f(fillMaxSize, (function.invoke(firstPartAlpha.e()) as Number).toFloat())
        h.a_2.d(h.a_2.E(2131231168, 6, composer), null, firstModifier, null, null, 0.0f, null, composer, 48, 120)
        val secondModifier = Fd.e_2.f(fillMaxSize, (function.invoke(secondPartAlpha.e()) as Number).toFloat())
        h.a_2.d(h.a_2.E(2131231167, 6, composer), null, secondModifier, null, null, 0.0f, null, composer, 48, 120)
        val thirdModifier = Fd.e_2.f(fillMaxSize, (function.invoke(thirdPartAlpha.e()) as Number).toFloat())
        h.a_2.d(h.a_2.E(2131231169, 6, composer), null, thirdModifier, null, null, 0.0f, null, composer, 48, 120)
        val fourthModifier = Fd.e_2.f(fillMaxSize, (function.invoke(fourthPartAlpha.e()) as Number).toFloat())
        h.a_2.d(h.a_2.E(2131231173, 6, composer), null, fourthModifier, null, null, 0.0f, null, composer, 48, 120)

        val drawChanged = composer.h(firstPartAlpha) or composer.c(strokeWidth) or composer.h(secondPartAlpha) or
                composer.h(thirdPartAlpha) or composer.h(fourthPartAlpha) or composer.h(fifthPartAlpha)
        var draw = composer.L()
        if (drawChanged || draw === empty) {
            draw = FigureDrawer(firstPartAlpha, strokeWidth, secondPartAlpha, thirdPartAlpha, fourthPartAlpha, fifthPartAlpha, 0)
            composer.h0(draw)
        }
        com.bumptech.glide.d_2.d(fillMaxSize, draw as Function1<Any?, Unit>, composer, 6)
        // Closes the layout node opened by composer.a0().
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        // Stores a BodyFigureRestart built from the same modifier, selectedParts and changed
        // flags.
        scope.d = BodyFigureRestart(modifier, selectedParts, changed, 0)
    }
}

/**
 * Segments join each point to the next, and two concentric marks cap the last point. An empty list
 * draws nothing, and a single point draws only the marks.
 */
fun DrawScope.drawStroke(points: List<Offset>, width: Float, strokeWidth: Float) {
    // For strokeWidth 2, the dark pass uses 7.2 and 5.4 at the last point and the light pass uses
    // 8.6 and 6.4, so each light mark is larger than the dark one beneath it.
    val f: Float = strokeWidth * 3.6f
    val f2: Float = 2.7f * strokeWidth
    val f3: Float = strokeWidth * 4.3f
    val f4: Float = strokeWidth * 3.2f
    val listSize: Int = points.size

    for (i in 0 until listSize) {
        if (i != points.size - 1) {
            DrawScope.f0(this, darkColor, points[i].a, points[i + 1].a, 0.0f, 1, null, 488)
        } else {
            DrawScope.B0(this, Color.f, f, points[i].a, null, 120)
            DrawScope.B0(this, darkColor, f2, points[i].a, null, 120)
        }
    }
    // The lower 32 bits of d() are reinterpreted as a Float and used as the clip height.
    val height = Float.fromBits((d() and 4294967295L).toInt())
    val drawContext = g0()
    val previousSize = drawContext.l()
    drawContext.j().h()
    // The second pass is clipped to the given width; the canvas state is restored afterwards
    try {
        (drawContext.b as DrawTransform).p(0.0f, 0.0f, width, height, 1)
        val size = points.size
        var i3: Int = 0

        while (i3 < size) {
            if (i3 != points.size - 1) {
                DrawScope.f0(this, lightColor, points[i3].a, points[i3 + 1].a, 0.0f, 1, null, 488)
            } else {
                DrawScope.B0(this, Color.f, f3, points[i3].a, null, 120)
                DrawScope.B0(this, lightColor, f4, points[i3].a, null, 120)
            }
            i3++
        }
    } finally {
        // Restoring in finally keeps the clip from leaking into later drawing even if a draw call
        // throws.
        k3.d_2.y(drawContext, previousSize)
    }
}
