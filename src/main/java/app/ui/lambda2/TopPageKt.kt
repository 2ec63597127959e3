/*
 * Composable body for the top image page. Inside a node given the width-over-height ratio, it
 * turns a coil ImageRequest holding imageUrl into an AsyncImagePainter through i5.m_2.e. It hands
 * that painter to h.a_2.d with a modifier carrying backgroundColor. It then reads the painter's
 * current State and registers a TopPageLoadedEffect that takes that state and onFinished. The
 * dirty mask gates all of this, and a TopPageRestartLambda carrying changed is stored on the scope
 * afterwards.
 */
package app.ui.lambda2

import w1.*
import Z0.a
import M0.*
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import graphics.H_2
import activity.template.ActivityTemplateConfig.LandingContent
import screens.TopPageRestartLambda
import s5.a
import s5.c
import s5.j
import i5.n0
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy

public fun renderTopPage(modifier: androidx.compose.ui.Modifier, topPage: LandingContent.ImagePage, backgroundColor: Long, onFinished: Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int) {
    composer.Y(-2011124210)
    // Bit 6 is always set, then 32 or 16, 256 or 128 and 2048 or 1024 come from the topPage,
    // backgroundColor and onFinished checks. Changed 0 with all checks false gives 1174.
    val dirty: Int = changed or 6 or (if (composer.f(topPage)) 32 else 16) or (if (composer.e(backgroundColor)) 256 else 128) or (if (composer.h(onFinished)) 2048 else 1024)
    var currentModifier: androidx.compose.ui.Modifier = modifier
    // 1174 masked with 0x493 is 1170, so the second argument is false; any single true check
    // changes the masked value and makes it true.
    if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
        val local: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier.Companion.a
        val fullWidth: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.d_2.c(local, 1.0f)
        val width: Float = topPage.imageWidth.toFloat()
        val height: Int = topPage.imageHeight
        // Height follows the page's width/height ratio; the height is clamped to at least 1
        val heightFraction: Float = width / (if (height < 1) 1 else height)
        val auto: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.c(fullWidth, heightFraction)
        val boxPolicy: MeasurePolicy = q0.r_2.d(Z0.c_2.a, false)
        val bits: Int = composer.T.hashCode()
        val localMap: CompositionLocalMap = composer.l()
        val materialized: androidx.compose.ui.Modifier = Z0.a_2.c(composer, auto)
        val factory: y1.i_2 = y1.j_2.b
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        M0.b_2.z(composer, boxPolicy, y1.j_2.f)
        M0.b_2.z(composer, localMap, y1.j_2.e)
        val setCompositeKeyHash: y1.h_2 = y1.j_2.g
        if (composer.S || composer.L() != bits) {
            com.appsflyer.internal.i_2.o(bits, composer, bits, setCompositeKeyHash)
        }
        M0.b_2.z(composer, materialized, y1.j_2.d)
        val request: coil.request.ImageRequest.Builder = coil.request.ImageRequest.Builder(composer.j(LocalContext) as Context)
        request.c = topPage.imageUrl
        request.j = w5.b_2.a
        val painter: coil.compose.AsyncImagePainter = i5.m_2.e(request.a(), composer)
        val imageModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c(local, 1.0f), backgroundColor, H_2.a)
        val contentScale: ContentScale = androidx.compose.ui.layout.ContentScale.d
        // The restart lambda receives the Modifier companion from here on; the caller's modifier
        // reaches it only after composer.R().
        currentModifier = local
        h.a_2.d(painter, null, imageModifier, null, contentScale, 0.0f, null, composer, 24624, 104)
        // Re-run the effect whenever the image state or the callback changes
        val imageState: coil.compose.AsyncImagePainter.State = painter.n0.value as coil.compose.AsyncImagePainter.State
        // The onFinished slot equals 2048 when composer.h(onFinished) returned true over an empty
        // slot. Either that or a true imageState check builds a fresh effect.
        val shouldUpdate: Boolean = composer.h(imageState) or ((dirty and 0x1c00) == 2048)
        var effect: Any? = composer.L()
        // A new effect is created with a null third argument and stored with composer.h0.
        // Otherwise the composer.L() value is reused, cast to Function2 and handed to M0.b_2.f
        // with imageState.
        if (shouldUpdate || effect === M0.m_2.a) {
            effect = TopPageLoadedEffect(imageState, onFinished, null)
            composer.h0(effect)
        }
        M0.b_2.f(composer, imageState, effect as Function2<Any?, Any?, Any?>)
        composer.p(true)
    } else {
        composer.R()
    }
    val usedModifier: androidx.compose.ui.Modifier = currentModifier
    // Restart the group with the same inputs on recomposition
    val scope: ScopeUpdateScope? = composer.r()
    if (scope != null) {
        scope.d = TopPageRestartLambda(usedModifier, topPage, backgroundColor, onFinished, changed)
    }
}
