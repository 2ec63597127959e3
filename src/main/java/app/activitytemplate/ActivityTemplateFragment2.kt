/*
 * Dialog fragment that shows an activity template popup card and records that the guide popup was
 * shown. onCreateView builds the view from a composable-lambda holder around
 * FragmentContentLambda(this, 17). TemplateContent lays the card out as a constraint layout: its
 * measurer, remeasure and semantics objects are remembered in the composer, and its children come
 * from TemplateCardContent. onViewCreated stores the shown flag in the template preferences under
 * a key holding the current activity name, then sends a crash-log breadcrumb and an analytics
 * event.
 */
package app.activitytemplate

import coil.request.end
import coil.request.shouldExecute
import analytics.Analytics
import analytics.AnalyticsEventBuilder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import composablelambdas.ComposableLambdaHolder
import composablelambdas.ComposableLambdas
import composehelpers.ComposeHelpers
import constraintcallbacks.MeasurePolicyLambda
import constraintcallbacks.RemeasureLambda
import constraintcallbacks.SemanticsLambda
import androidx.constraintlayout.compose.ConstraintLayoutScope
import constraints.ConstraintSetHolder
import constraints.LayoutMeasurer
import crashlogging.CrashLogger
import app.dialog.BaseDialogFragment
import kotlin.collections.O_2
import measure.LayoutComposables
import ui.CompositionLocals
import runtime.ComposeOps
import runtime.ComposerConstants
import androidx.compose.ui.layout.MeasurePolicy
import runtime.CompositionMarker
import coil.request.StringFormatter
import runtime.updateBlock
import androidx.compose.runtime.Composer
import screens.FragmentContentLambda
import semantics.SemanticsModifiers
import activity.template.ActivityTemplateConfig
import uimodifiers.EmptyModifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import java.util.LinkedHashMap
import androidx.compose.ui.unit.Density

class ActivityTemplateFragment2 : BaseDialogFragment() {

    override fun getName2(): String = ActivityTemplateFragment2::class.java.simpleName

    override fun getTheme(): Int {
        return 2132017480
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context: Context = requireContext()
        val content = FragmentContentLambda(this, 17)
        return com.bumptech.glide.f_2.s(context, ComposableLambdaHolder(-940048637, content, true))
    }

    fun TemplateContent(
        modifier: Modifier?,
        item: ActivityTemplateConfig.EntranceContent.PopupControl,
        backgroundColor: Long,
        onClose: () -> Unit,
        onAction: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1024254982)
        // Each input adds either its changed bit or its unchanged bit, and "changed or 6" always
        // sets the 2 and 4 bits. With every input unchanged and bit 1 of changed clear, dirty is
        // 6|16|128|1024|8192 = 9366, and 9366 and 0x2493 gives 9362, so the body may be skipped. A
        // changed item puts 32 in place of 16, so the masked value no longer matches and the body
        // runs.
        val dirty = changed or 6 or (if (composer.changed(item)) 32 else 16) or
            (if (composer.changed(backgroundColor)) 256 else 128) or
            (if (composer.changedInstance(onClose)) 2048 else 1024) or
            (if (composer.changedInstance(onAction)) 16384 else 8192)
        val resultModifier: Modifier?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            val fill = androidx.compose.foundation.layout.d_2.c
            ComposeHelpers.startLayoutGroups(-1003410150, 212064437, composer, false)
            val density = composer.consume(CompositionLocals.LOCAL_DENSITY) as Density
            // Each rememberedValue call reads the next remembered slot, so these reads must keep
            // the same order on every composition; EMPTY marks a slot that is not yet filled.
            val measurerCached = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            val measurer = (if (measurerCached === empty) ComposeHelpers.rememberMeasurer(density, composer) else measurerCached) as LayoutMeasurer
            val scopeCached = composer.rememberedValue()
            val constraintSet = (if (scopeCached === empty) ComposeHelpers.rememberConstraintScope(composer) else scopeCached) as ConstraintLayoutScope
            var remeasureState = composer.rememberedValue()
            if (remeasureState === empty) {
                // The remeasure flag starts false and is shared by the measure policy and the
                // remeasure lambda built below.
                remeasureState = ComposeOps.mutableStateOf(false)
                composer.updateRememberedValue(remeasureState)
            }
            val remeasureRequested = remeasureState as MutableState<Any?>
            val holderCached = composer.rememberedValue()
            val setHolder = (if (holderCached === empty) ComposeHelpers.rememberConstraintSetHolder(constraintSet, composer) else holderCached) as ConstraintSetHolder
            val trackerCached = composer.rememberedValue()
            // The content tracker uses a never-equal policy, so every write to it, even of the
            // same value, counts as a change for its readers.
            val contentTracker = (if (trackerCached === empty) ComposeHelpers.rememberState(Unit, CompositionMarker.NEVER_EQUAL, composer) else trackerCached) as MutableState<Any?>
            // The measure policy is rebuilt only when the measurer instance changes or the key
            // check reports a change; otherwise the remembered one is reused.
            val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
            var policy = composer.rememberedValue()
            if (policyChanged || policy === empty) {
                val created = MeasurePolicyLambda(contentTracker, measurer, setHolder, remeasureRequested, 29)
                composer.updateRememberedValue(created)
                policy = created
            }
            val measurePolicy = policy as MeasurePolicy
            var remeasure = composer.rememberedValue()
            if (remeasure === empty) {
                remeasure = RemeasureLambda(remeasureRequested, setHolder, 29)
                composer.updateRememberedValue(remeasure)
            }
            val onHelpersChanged = remeasure as () -> Unit
            val measurerChanged = composer.changedInstance(measurer)
            var semantics = composer.rememberedValue()
            if (measurerChanged || semantics === empty) {
                semantics = SemanticsLambda(measurer, 29)
                composer.updateRememberedValue(semantics)
            }
            // Argument order matters here. The card's third slot receives the remeasure callback,
            // which the card runs as a side effect when its constraint helpers change. The
            // dialog's onClose becomes the card's close-button click.
            LayoutComposables.layout(
                SemanticsModifiers.semantics(fill, semantics as (Any?) -> Unit),
                ComposableLambdas.rememberLambda(
                    1200550679,
                    TemplateCardContent(contentTracker, constraintSet, onHelpersChanged, item, backgroundColor, onClose, onAction),
                    composer
                ),
                measurePolicy,
                composer,
                48
            )
            composer.end(false)
            resultModifier = EmptyModifier.INSTANCE
        } else {
            composer.skipToGroupEnd()
            resultModifier = modifier
        }
        // The restart block captures the same arguments so the runtime can rerun just this
        // function. It keeps the caller's modifier when the body was skipped and EmptyModifier
        // otherwise.
        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.updateBlock = ContentStateLambda(this, resultModifier, item, backgroundColor, onClose, onAction, changed)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The key includes the activity name, so the flag is kept separately for each activity
        // template.
        ActivityTemplateState.getPrefs().putBoolean("isGuideDialogShown_" + ActivityTemplateState.getActivityName(), true)
        val params = AnalyticsEventBuilder.buildParams("ActivityName", ActivityTemplateState.getActivityName(), "Specialactivity_Popup_Push_Send", "name")
        // A null params map falls back to an empty LinkedHashMap, so the breadcrumb is still
        // logged, only without the activity name.
        val message = StringFormatter.eventMessage(
            "Specialactivity_Popup_Push_Send",
            if (params != null) O_2.l(params) else LinkedHashMap<String, Any?>(),
            "event: ",
            "Specialactivity_Popup_Push_Send",
            "message"
        )
        CrashLogger.getInstance().core.log(message)
        Analytics.logEvent("specialactivity_popup_push_send")
    }
}
