/*
 * Composable content of the activity template popup card, run inside the constraint layout set up
 * by ActivityTemplateFragment2.TemplateContent. Each run marks the shared tracker state, resets
 * the constraint scope and creates three references. These are an image centered in the parent, a
 * close box pinned to the image's top-start corner and a spread-width action button on the image's
 * bottom. The image comes from a Coil request for the popup's image URL, and both boxes are
 * emitted as layout nodes directly through the composer. If the helpers hash changed during the
 * run, onClose is scheduled as a side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.activitytemplate

import coil.request.currentLocalMap
import coil.request.end
import android.content.Context
import node.AndroidLocals as AndroidCompositionLocals_androidKt
import boxlayout.BoxPolicies
import clickables.ClickModifiers
import commonhelpers.CommonHelpers
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.util7.constrainAs
import graphics.Colors
import imagepainters.ImagePainters
import coil.request.ImageRequest
import imagerequests.transitionFactory
import imageloading.data
import coil.request.isSkipping
import images.ImageComposables
import imagetransitions.TransitionFactories
import material.TextComposables
import measure.ContentScales
import runtime.ComposeOps
import runtime.ComposerConstants
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import shapes.RoundedShapes
import activity.template.ActivityTemplateConfig
import textstyles.TextStyleSpec
import theme.AppTypography
import color.ColorParser
import uimodifiers.Alignments
import uimodifiers.EmptyModifier
import uimodifiers.ModifierMaterializer
import uinodes.NodeSetters

class TemplateCardContent(
    @JvmField val visibleState: MutableState<Any?>,
    @JvmField val constraintSet: ConstraintLayoutScope,
    @JvmField val onClose: () -> Unit,
    @JvmField val item: ActivityTemplateConfig.EntranceContent.PopupControl,
    @JvmField val backgroundColor: Long,
    @JvmField val onClick: () -> Unit,
    @JvmField val onAction: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The card is skipped only when the caller marks it unchanged and the composer allows
        // skipping; otherwise the whole card is rebuilt.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The tracker is a never-equal state, so writing Unit on every run still signals a
            // change to its readers.
            visibleState.value = Unit

            val scope = constraintSet
            // The hash is read before reset so it can be compared with the hash left after all
            // constraints are declared again below.
            val helpersHash = scope.helpersHashCode
            scope.reset()
            composer.startReplaceGroup(-467037128)
            val childScope = scope
            // References are created after reset on every run, in a fixed order: image, close,
            // button.
            val imageRef = childScope.createRef()
            val closeRef = childScope.createRef()
            val buttonRef = childScope.createRef()
            // The request builder takes its Context from the composition locals.
            val requestBuilder = ImageRequest.Builder(composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
            val popup = item
            requestBuilder.data = popup.getImageUrl()
            requestBuilder.transitionFactory = TransitionFactories.DEFAULT
            val painter = ImagePainters.rememberPainter(requestBuilder.build(), composer)
            // The image constraint needs no inputs, so the stateless object is remembered once.
            var imageConstraint = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (imageConstraint === empty) {
                imageConstraint = ConstraintStartLambda
                composer.updateRememberedValue(imageConstraint)
            }
            val base = EmptyModifier.INSTANCE
            val imageModifier = androidx.compose.foundation.layout.d_2.o(
                childScope.constrainAs(base, imageRef, imageConstraint as (ConstrainScope) -> Unit),
                com.bumptech.glide.c_2.x(335, composer)
            )
            val imageWidth: Float = popup.getImageWidth()
            val imageHeight = popup.getImageHeight()
            // The height is clamped to at least 1 so the aspect ratio never divides by zero
            val ratioModifier = androidx.compose.foundation.layout.a_2.c(imageModifier, imageWidth / (if (imageHeight < 1) 1 else imageHeight))
            val cornerRadius = 20f
            val shape = RoundedShapes.of(cornerRadius)
            // backgroundColor is applied with a 20-radius rounded shape, and the result is clipped
            // with the same radius.
            ImageComposables.image(
                painter, null,
                CommonHelpers.clip(androidx.compose.foundation.a_2.b(ratioModifier, backgroundColor, shape), RoundedShapes.of(cornerRadius)),
                null, ContentScales.IMAGE_SCALE, 0.0f, null, composer, 24624, 104
            )

            val imageChanged = composer.changed(imageRef)
            var closeConstraint = composer.rememberedValue()
            // Rebuilt when imageRef differs from the remembered one, because the lambda captures
            // that reference.
            if (imageChanged || closeConstraint === empty) {
                closeConstraint = ConstraintLinkLambda(imageRef)
                composer.updateRememberedValue(closeConstraint)
            }
            val closeModifier = childScope.constrainAs(base, closeRef, closeConstraint as (ConstrainScope) -> Unit)
            val clickAction = onClick
            val clickChanged = composer.changed(clickAction)
            var closeClick = composer.rememberedValue()
            if (clickChanged || closeClick === empty) {
                // The close box's click runs onClick, which the fragment fills with the dialog's
                // onClose.
                closeClick = CloseClickLambda(clickAction)
                composer.updateRememberedValue(closeClick)
            }
            val closeBoxModifier = androidx.compose.foundation.layout.d_2.l(ClickModifiers.clickable(3, closeModifier, closeClick as () -> Unit, false), 34)
            val topStart = Alignments.TOP_START
            val closePolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
            val closeKeyHash = composer.compoundKeyHash.hashCode()
            val closeLocals = composer.currentLocalMap()
            val closeMaterialized = ModifierMaterializer.materialize(composer, closeBoxModifier)
            val nodeConstructor = NodeSetters.CONSTRUCTOR
            // Node setup order: create the node on first insertion or reuse the existing one, then
            // set the measure policy, locals, key hash and modifier. The key hash is written only
            // on insertion or when it differs from the remembered value.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            ComposeOps.updateNode(composer, closePolicy, setMeasurePolicy)
            val setLocals = NodeSetters.SET_RESOLVED_LOCALS
            ComposeOps.updateNode(composer, closeLocals, setLocals)
            val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != closeKeyHash) {
                com.appsflyer.internal.i_2.o(closeKeyHash, composer, closeKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            ComposeOps.updateNode(composer, closeMaterialized, setModifier)
            val center = Alignments.CENTER
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val iconModifier = androidx.compose.foundation.layout.d_2.l(boxScope.a(base, center), 28)
            // The close icon is loaded from a drawable resource and centered in the box.
            ImageComposables.image(ImageComposables.loadPainter(2131231228, 6, composer), null, iconModifier, null, null, 0.0f, null, composer, 48, 120)
            // Closes the close box's node; each startReusableNode needs a matching end(true).
            composer.end(true)

            val imageChangedForButton = composer.changed(imageRef)
            var buttonConstraint = composer.rememberedValue()
            if (imageChangedForButton || buttonConstraint === empty) {
                buttonConstraint = ConstraintSpreadLambda(imageRef)
                composer.updateRememberedValue(buttonConstraint)
            }
            val buttonModifier = childScope.constrainAs(base, buttonRef, buttonConstraint as (ConstrainScope) -> Unit)
            val action = onAction
            val actionChanged = composer.changed(action)
            var actionClick = composer.rememberedValue()
            if (actionChanged || actionClick === empty) {
                actionClick = ActionClickLambda(action)
                composer.updateRememberedValue(actionClick)
            }
            // The button's color is parsed from the popup's button color string and applied with
            // an 8-radius rounded shape.
            val buttonBoxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.d(ClickModifiers.clickable(1, buttonModifier, actionClick as () -> Unit, false), 56),
                ColorParser.parse(popup.getButtonColor()),
                RoundedShapes.of(8f)
            )
            val buttonPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
            val buttonKeyHash = composer.compoundKeyHash.hashCode()
            val buttonLocals = composer.currentLocalMap()
            val buttonMaterialized = ModifierMaterializer.materialize(composer, buttonBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            ComposeOps.updateNode(composer, buttonPolicy, setMeasurePolicy)
            ComposeOps.updateNode(composer, buttonLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                com.appsflyer.internal.i_2.o(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
            }
            ComposeOps.updateNode(composer, buttonMaterialized, setModifier)
            val textModifier = boxScope.a(base, center)
            val label = popup.getButtonText()
            val textStyle = TextStyleSpec.copyWithDefaults(
                AppTypography.BASE_STYLE, 0L, com.bumptech.glide.c_2.q(16), null, null, 0L, null, null, 0, 0L, null, null,
                null, 16777213
            )
            // The label is the popup's button text, centered in the button and styled with the
            // base typography through copyWithDefaults.
            TextComposables.text(label, textModifier, Colors.LABEL_COLOR, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, textStyle, composer, 384, 3072, 57336)
            composer.end(true)
            // Closes the replace group opened before the references were created.
            composer.end(false)

            // If declaring the constraints changed the helpers hash, onClose runs after
            // composition; the fragment passes its remeasure lambda in this slot.
            if (scope.helpersHashCode != helpersHash) {
                ComposeOps.sideEffect(onClose, composer)
            }
        }
    }
}
