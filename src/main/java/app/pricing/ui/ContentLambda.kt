/*
 * Renders one of four composable bodies chosen by variant, casting the three untyped constructor
 * values to the types that body needs. Each body takes the composer and change flags from invoke's
 * arguments. It runs its content only when shouldExecute allows, otherwise calls skipToGroupEnd,
 * and always returns Unit. Bodies 0 and 1 forward to a purchase bar and a rotation card. Body 2
 * remembers two animated floats, a layer block and a reveal effect in a fixed slot order, and the
 * last body builds section text from config strings.
 */
package app.pricing.ui

import coil.request.shouldExecute
import androidx.compose.ui.ZIndexElement
import animation.Animations
import cards.RotationCards
import kotlin.text.y_2
import layer.ScaleLayerBlock
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import app.model.AccountInfoData
import app.model.PathInfoData
import app.anim.RevealCoroutine
import androidx.compose.runtime.Composer
import runtime.Composers
import androidx.compose.runtime.MutableState
import runtime.RuntimeSupport
import sections.PathSections
import sections.SectionTexts
import slots.ContentSlot
import subscribe.DiscountStyle
import subscribe.SkusInfo
import subscribe.UiScaleInfo
import ui.ModifierRoot
import androidx.compose.runtime.State
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Composable content body; [variant] selects which of the bodies below is rendered.
 */
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int
) : ContentSlot {

    /**
     * Any variant other than 0, 1 or 2 falls to the else body, which expects a PathConfig, a
     * PathInfoData and a String.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (variant) {
            0 -> {
                val scaleInfo = first as UiScaleInfo
                val skus = second as SkusInfo
                val discount = third as DiscountStyle
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // shouldExecute gets bit 0 of changed and whether bits 0 and 4 differ from 16;
                // changed 16 gives false there, while 0 or 17 gives true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The bar height adds one per scale step to a base of 10, so a scale of 20
                    // gives 30.
                    val height = 1 * scaleInfo.scale + 10
                    BottomContents.purchaseBar(null, com.bumptech.glide.f_2.q(skus, discount, composer), height, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val page = first as PathConfig.OnboardingControl.OnboardingRotationPage
                val pathInfo = second as PathInfoData
                // The third value must be a MutableState holding a Boolean, read as the card's
                // expanded flag on every composition.
                val expanded: State<Any?> = third as MutableState<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    RotationCards.rotationCard(ZIndexElement(), page, expanded.value as Boolean, pathInfo, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val config = first as PathConfig
                val account = second as AccountInfoData
                val visible = third as MutableState<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The remembered slots are read in a fixed order (alpha, scale, layer,
                    // effect); reordering or skipping one would hand each read another slot's
                    // value.
                    var alphaValue = composer.rememberedValue()
                    val fullScale = 1.0F
                    val empty = Composers.empty
                    if (alphaValue === empty) {
                        // Alpha starts at 1 if visible is true on first composition and at 0
                        // otherwise; later changes to visible do not reset it here.
                        alphaValue = Animations.animatedFloat(if (visible.value as Boolean) 1.0F else 0.0F)
                        composer.updateRememberedValue(alphaValue)
                    }
                    val alpha = alphaValue as Animatable<Float, AnimationVector1D>
                    var scaleValue = composer.rememberedValue()
                    if (scaleValue === empty) {
                        // Scale starts at 0.95 while hidden and 1.0 while visible.
                        scaleValue = Animations.animatedFloat(if (!(visible.value as Boolean)) 0.95F else fullScale)
                        composer.updateRememberedValue(scaleValue)
                    }
                    val scale = scaleValue as Animatable<Float, AnimationVector1D>
                    // The layer block is rebuilt only when either animatable instance differs from
                    // the last composition.
                    val layerChanged = composer.changedInstance(scale) or composer.changedInstance(alpha)
                    var layerValue = composer.rememberedValue()
                    if (layerChanged || layerValue === empty) {
                        layerValue = ScaleLayerBlock(scale, alpha, 8)
                        composer.updateRememberedValue(layerValue)
                    }
                    val layerBlock = layerValue as Function1<*, *>
                    PathSections.pathSection(androidx.compose.ui.graphics.a_2.a(ModifierRoot.instance, layerBlock), config, account, composer, 0, 0)
                    val effectKey = Unit
                    // The reveal block captures visible, scale and alpha and is rebuilt under the
                    // same instance check as the layer block.
                    val effectChanged = composer.changedInstance(scale) or composer.changedInstance(alpha)
                    var effectValue = composer.rememberedValue()
                    if (effectChanged || effectValue === empty) {
                        val reveal = RevealCoroutine(visible, scale, alpha, null, 1)
                        composer.updateRememberedValue(reveal)
                        effectValue = reveal
                    }
                    // The effect gets a Unit key, which never changes between compositions.
                    RuntimeSupport.launchedEffect(composer, effectKey, effectValue as Function2<*, *, *>)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val config = first as PathConfig
                val pathInfo = second as PathInfoData
                val replacement = third as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The title string is looked up from the page strings by the path's title key,
                    // then passed to y_2.l with the "%@" token and the replacement.
                    SectionTexts.sectionText(
                        null,
                        y_2.l(config.page().content().texts().strings().text(pathInfo.titleKey()), "%@", replacement),
                        config.page().content().texts().strings().style(),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
