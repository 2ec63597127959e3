/*
 * Static helpers on the companion: Compose screens built by hand against the Composer, plus
 * Android, tracking, auth, event-storage and font-metadata utilities. Each composable opens a
 * restart group and folds the caller's changed bits into a dirty mask. It runs its body only when
 * a tracked argument changed, then leaves a restart block so the group can recompose on its own.
 * Remembered values come from the slot table in call order, so the sequence of rememberedValue
 * calls must stay fixed. ScreenBody feeds PlanList, SkuDiscountSection ends in ActionButton,
 * StartNowSection uses IconTextRow and WorkoutCards, and both text helpers render through
 * StyledTextBlock.
 */
package app.ui2

import coil.request.currentLocals
import coil.request.changedLong
import coil.request.changedBoolean
import coil.request.changedInt
import coil.request.shouldExecute
import coil.request.endGroup
import coil.request.defaultsInvalid
import runtime.updateBlock
import app.text.copy
import app.textstyle.defaultAlign
import app.textstyle.invoke
import app.runtime.floatValue
import app.runtime.intValue
import app.lambdas.render
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.Window
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.firebase_auth_api.zzajb
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import life.enerjoy.testsolution.room.entity.NewGodEtInfo
import app.crash2.CrashReporter
import app.user.OnboardingStep
import core.AppCore
import app.profile.TrackingHelper
// IndexedAction(15): TrackingAction kind 15, the bend (flexibility test) page's "Guide_FlexibilityTest_View" on resume.
import app.billing3.TrackingAction as IndexedAction
import app.account.UserRepository
import app.animation.Animatables
import app.auth.Credential
import app.auth.FacebookCredential
import app.auth.GithubCredential
import app.auth.GoogleCredential
import app.auth.OAuthProviderCredential
import app.auth.PlayGamesCredential
import app.auth.TwitterCredential
import app.autofill.AutofillType
import app.autofill.AutofillTypes
import app.checks.Requirements
import app.click.ClickHelpers
import app.common.PulseRestart
import app.constraintui.ConstraintMeasureRule
import app.constraintui.InvalidateAction
import app.constraintui.SemanticsBlock
import app.discount.DiscountSectionRestart
import app.discount.ToggleRowRestart
import app.effects.OffsetLayer
import app.emoji.MetadataTable
import app.events.AppEventCollection
import app.events.AppEventBatch
import com.facebook.appevents.AccessTokenAppIdPair
import app.fetch.RemoteTextEffect
import app.bridelix.EntranceAnimation
import app.bridelix.IconTextRowRestart
import app.bridelix.LayerTransform
import app.bridelix.ProgressDots
import app.bridelix.StartNowClick
import profile.Gender
import app.gender.Genders
import app.graphics.ColorMath
import app.graphics.ColorValue
import app.helpers.RememberHelpers
import analytics.AnalyticsEventBuilder
import app.image.Images
import app.interaction.PressCollector
import app.job.JobHandle
import app.lambdas.ComposableLambdas
import app.layout.Arrangements
import app.layout.BoxLayouts
import app.layout.ColumnPolicies
import app.layout.ColumnScopeImpl
import app.layout.LayoutHelpers
import app.layout.RowPolicies
import app.layout.RowScopeImpl
import app.lifecycle2.LifecycleRestart
import app.loader.LoadState
import app.loading.LoadingContent
import app.locals.LocalKey
import app.lottie.TextReplacer
import app.markup.AnnotatedStringConverter
import app.material.StartNowRestart
import app.material.TextViews
import app.measure.LayoutHost
import app.migration.DataInitializer
import app.migration.MigrationStep
import app.node.NodeSetters
import app.paywall.DiscountToggle
import app.paywall.LaunchedCall
import app.background.OnboardingViewModel
import app.planflow.ContinueClick
import app.planflow.LoadingRestart
import profile.BendLevel
import app.planscreen.ScreenRestart
import app.planui.PlanListContent
import app.planui.PlanListRestart
import app.guide3.OnboardingSelectionHandler
import app.platform.Locals
import app.pulse.PulseEffect
import app.pulse.SizeCallback
import app.records.GodEtRecord
import app.home.loader.StringRepository
import app.remotetext.AnnotatedContent
import app.remotetext.AnnotatedTextRestart
import app.remotetext.DefaultConverter
import app.remotetext.LabeledContent
import app.remotetext.LabeledTextRestart
import app.remotetext.LifecycleEffect
import app.remotetext.RemoteTextRestart
import app.ripple.RippleDraw
import app.runtime.ComposerKeys
import app.runtime.Effects
import coil.request.EmptyMarker
import app.runtime.FloatState
import app.runtime.IntState
import app.screen.ScreenInfo
import app.scroll.Scrolling
import app.semantics.SemanticsModifiers
import app.shape.Shapes
import subscribe.SkusInfo
import app.text.SpanStyleSpec
import app.textlinks.NoOpLinkHandler
import app.theme.Palette
import app.theme.TextStyles
import app.toggle.ToggleClick
import app.tracking.LayoutWatcher
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import app.units.TextUnits
import app.video.VideoNames
import app.views.ViewLookup
import app.window.DecorFitting
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.DesignInfoProvider
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

abstract class ComposeUtils {

    /**
     * The companion declares no fields of its own. Shared state lives in the objects it touches:
     * LayoutWatcher.WATCHERS, the persisted event store and the composer's slot table.
     */
    companion object {

        /**
         * How far a list has scrolled toward [distancePx] pixels (boostDetailScreen's header fades in with it): 0 at the
         * top, 1 once the first item is past; read in composition, so the caller redraws as the list scrolls.
         */
        @JvmStatic
        fun scrollProgress(state: androidx.compose.foundation.lazy.LazyListState, distancePx: Int): Float =
            if (state.firstVisibleItemIndex > 0) 1f else state.firstVisibleItemScrollOffset.toFloat() / distancePx


        /**
         * Installs a TextReplacer on the Lottie view. A null map clears the delegate and returns
         * at once. An empty map still installs a delegate that holds no replacements. For each
         * entry the pair is stored and the delegate's animationView, if present, is invalidated,
         * so a redraw is requested once per entry. The delegate is set on the view only after
         * every entry is in.
         */
        @JvmStatic
        fun applyTextReplacements(view: LottieAnimationView, replacements: Map<String, String>?) {
            if (replacements == null) {
                view.setTextDelegate(null)
                return
            }
            val delegate = TextReplacer(view)
            for (entry in replacements.entries) {
                val (old, new) = entry
                delegate.replacements.put(old, new)
                delegate.animationView?.invalidate()
            }
            view.setTextDelegate(delegate)
        }

        /**
         * Keeps one LayoutWatcher per activity, keyed by activity.hashCode() in the shared
         * LayoutWatcher.WATCHERS map. The watcher is added as a global layout listener on the
         * activity's root view, and process() runs once right after. Repeated calls add nothing:
         * the map entry is created once, and getAndSet(true) on the attached flag lets only the
         * first call reach the observer. Pair each call with unregisterLayoutListener for the same
         * activity.
         */
        @JvmStatic
        fun registerLayoutListener(activity: Activity) {
            val hashCode = activity.hashCode()
            var watchers: HashMap<Int, LayoutWatcher>? = null
            // CrashReporter works as a per-key switch. Once a failure is recorded against the
            // LayoutWatcher class, reading the map and all later attach work are skipped for every
            // activity.
            if (!CrashReporter.isRecorded(LayoutWatcher::class.java)) {
                try {
                    watchers = LayoutWatcher.WATCHERS
                } catch (e: Throwable) {
                    CrashReporter.recordThrowable(e, LayoutWatcher::class.java)
                }
            }
            var existing = watchers!!.get(hashCode)
            // A new watcher is stored in the map before the crash checks below, so it stays
            // registered even when attaching is then skipped.
            if (existing == null) {
                existing = LayoutWatcher(activity)
                watchers.put(hashCode, existing)
            }
            val value = existing
            if (CrashReporter.isRecorded(LayoutWatcher::class.java)) {
                return
            }
            try {
                // Failures inside the inner try are recorded against this watcher alone, which
                // stops later attempts for it. Failures outside it are recorded against the whole
                // class.
                if (CrashReporter.isRecorded(value)) {
                    return
                }
                try {
                    // getAndSet(true) flips the flag before the view lookup, so only the first
                    // call for a given watcher can reach addOnGlobalLayoutListener.
                    if (!value.attached.getAndSet(true)) {
                        val decorView = ViewLookup.rootView(value.activityRef.get() as Activity?)
                        if (decorView != null) {
                            val observer = decorView.viewTreeObserver
                            // ViewTreeObserver methods throw IllegalStateException once the
                            // observer is no longer alive, so the listener is added only to a live
                            // one.
                            if (observer.isAlive) {
                                observer.addOnGlobalLayoutListener(value)
                                // process() is called once right after the listener is added,
                                // before any layout callback has arrived.
                                value.process()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    CrashReporter.recordThrowable(e, value)
                }
            } catch (e: Throwable) {
                CrashReporter.recordThrowable(e, LayoutWatcher::class.java)
            }
        }

        /**
         * Reverses registerLayoutListener. The activity's watcher is removed from
         * LayoutWatcher.WATCHERS and, if it was attached, removed from the root view's observer.
         * The map entry goes before any crash check, so the map drops it even when detaching is
         * skipped. With no watcher registered for that hash code, the method returns after the
         * lookup.
         */
        @JvmStatic
        fun unregisterLayoutListener(activity: Activity) {
            val hashCode = activity.hashCode()
            var watchers: HashMap<Int, LayoutWatcher>? = null
            if (!CrashReporter.isRecorded(LayoutWatcher::class.java)) {
                try {
                    watchers = LayoutWatcher.WATCHERS
                } catch (e: Throwable) {
                    CrashReporter.recordThrowable(e, LayoutWatcher::class.java)
                }
            }
            val value = watchers!!.remove(hashCode)
            if (value == null || CrashReporter.isRecorded(LayoutWatcher::class.java)) {
                return
            }
            try {
                if (!CrashReporter.isRecorded(value)) {
                    try {
                        // getAndSet(false) lets only a watcher still marked attached try the
                        // removal. A second unregister for the same activity finds no map entry
                        // and returns earlier.
                        if (value.attached.getAndSet(false)) {
                            val decorView = ViewLookup.rootView(value.activityRef.get() as Activity?)
                            if (decorView != null) {
                                val observer = decorView.viewTreeObserver
                                if (observer.isAlive) {
                                    observer.removeOnGlobalLayoutListener(value)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashReporter.recordThrowable(e, value)
                    }
                }
            } catch (e: Throwable) {
                CrashReporter.recordThrowable(e, LayoutWatcher::class.java)
            }
        }

        /**
         * Copies a GodEtRecord into a NewGodEtInfo field by field, in constructor order. The three
         * string positions and the one Int position that have no counterpart on the record get
         * fixed literals instead of record data. The id is cast to Int?, so an id of any other
         * type fails here with ClassCastException.
         */
        @JvmStatic
        fun toNewGodEtInfo(info: GodEtRecord): NewGodEtInfo =
            NewGodEtInfo(
                info.id as Int?,
                info.key,
                info.enabled,
                info.type,
                info.value,
                "",
                info.timestamp,
                info.extra,
                "",
                "",
                0,
                info.source
            )

        /**
         * Trace.setCounter exists only from API 29. On older devices the call is dropped and no
         * counter is written.
         */
        @JvmStatic
        fun setTraceCounter(name: String, value: Long) {
            if (Build.VERSION.SDK_INT >= 29) {
                Trace.setCounter(name, value)
            }
        }

        /**
         * Sends the login funnel events for one successful sign-in. login_success always fires.
         * The guide pair fires only when timing is OnboardingStep.guide, split into email versus
         * every other method. Then two structured events go through TrackingHelper:
         * SignUp_Login_Success carries method, email, name and timing.name, and Login_Success
         * carries the parameters built by AnalyticsEventBuilder.
         */
        @JvmStatic
        fun logLoginSuccess(method: String, email: String, name: String, timing: OnboardingStep) {
            // Locale.ROOT keeps the lowercasing independent of the device language. Under a
            // Turkish default locale, for example, "EMAIL" still becomes "email" and matches the
            // check below.
            val lowercaseMethod = method.lowercase(Locale.ROOT)
            AppCore.trackEvent("login_success")
            if (timing == OnboardingStep.guide) {
                AppCore.trackEvent("login_success_guide")
                // This compares the lowercase method, so "Email" counts as email, matching the
                // lowercase form used below.
                if (lowercaseMethod == "email") {
                    AppCore.trackEvent("login_success_guide_email")
                } else {
                    AppCore.trackEvent("login_success_guide_others")
                }
            }
            // This map carries the method exactly as passed, while the guide events and
            // Login_Success use the lowercase form. A caller passing "Google" sends "Google" here
            // and "google" below.
            val params = mapOf(
                "method" to method,
                "email" to email,
                "name" to name,
                "timing" to timing.name
            )
            TrackingHelper.trackEvent("SignUp_Login_Success", params.toMutableMap())
            val props = AnalyticsEventBuilder.buildParams("login_method", lowercaseMethod, "Login_Success", "name")
            // buildParams may return null. An empty LinkedHashMap is sent in that case, so
            // Login_Success still fires.
            TrackingHelper.trackEvent("Login_Success", props?.toMutableMap() ?: LinkedHashMap())
        }

        /**
         * Turns one app-level Credential into the zzajb request, choosing by subclass. Each branch
         * fills the provider id, the tokens and tenantId into fixed argument positions. Only the
         * six listed subclasses are accepted; any other Credential throws
         * IllegalArgumentException. tenantId is forwarded as given and may be null.
         */
        @JvmStatic
        fun toAuthCredential(credential: Credential, tenantId: String?): zzajb {
            return when (credential) {
                is GoogleCredential -> zzajb(credential.idToken, credential.accessToken, "google.com", null, null, null, tenantId, null, null)
                is FacebookCredential -> zzajb(null, credential.accessToken, "facebook.com", null, null, null, tenantId, null, null)
                is TwitterCredential -> zzajb(null, credential.accessToken, "twitter.com", null, credential.secret, null, tenantId, null, null)
                is GithubCredential -> zzajb(null, credential.accessToken, "github.com", null, null, null, tenantId, null, null)
                is PlayGamesCredential -> zzajb(null, null, "playgames.google.com", null, null, credential.serverAuthCode, tenantId, null, null)
                is OAuthProviderCredential -> {
                    // An OAuthProviderCredential that already holds a cachedRequest returns that
                    // object as is, and tenantId is not applied to it. Only without a cached
                    // request is a new one built from the credential's provider id, tokens,
                    // secret, pending token and raw nonce.
                    credential.cachedRequest ?: zzajb(
                        credential.idToken, credential.accessToken, credential.providerId, null,
                        credential.secret, null, tenantId, credential.pendingToken, credential.rawNonce
                    )
                }
                else -> throw IllegalArgumentException("Unsupported credential type.")
            }
        }

        /**
         * Draws the paywall block: a centered column with a title, a timer row, a two-span price
         * line that depends on discountChecked, and an ActionButton toggle. Parameters take
         * three-bit slots in changed and dirty, from bits 1-3 for onShown through bits 16-18 for
         * onTimerClick. In each slot, 2 means same, 4 different, 6 static and 0 unknown.
         */
        @JvmStatic
        fun SkuDiscountSection(
            onShown: Function0<Unit>?,
            onDiscountChecked: Function1<Boolean, Unit>,
            skusInfo: SkusInfo,
            discountChecked: Boolean,
            timerVisible: Boolean,
            onTimerClick: Function0<Unit>?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(33985562)
            // A slot is filled only when the caller left it at 0. The composer then compares the
            // argument with the value it stored last time. Worked example: with changed = 0 and a
            // new onShown lambda, bits 1-3 become 4; the same lambda gives 2.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onShown)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDiscountChecked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(skusInfo)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(discountChecked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(timerVisible)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTimerClick)) 131072 else 65536)
            }
            // 0x12493 selects bit 0 plus the low bit of each of the six slots. 74898 (0x12492) is
            // that pattern with every slot same or static. So the body is skipped only when no
            // argument changed and bit 0, passed as the first argument, does not force a run.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // shownChanged tests only for 4, so the remembered LaunchedCall is rebuilt only
                // when onShown itself is reported different.
                val shownChanged = (dirty and 0xe) == 4
                var launched = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                if (shownChanged || launched === empty) {
                    launched = LaunchedCall(onShown, null, 0)
                    composer.updateRememberedValue(launched)
                }
                // The launch key is Unit, a constant. Replacing the remembered lambda therefore
                // does not by itself supply a new key.
                Effects.launch(composer, Unit, launched as Function2<*, *, *>)
                val root = EmptyModifier.INSTANCE
                val fullWidth = androidx.compose.foundation.layout.d_2.c(root, 1.0f)
                val horizontalPadding = 20f
                val padded = androidx.compose.foundation.layout.a_2.m(fullWidth, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, padded)
                val constructor = NodeSetters.CONSTRUCTOR
                // Emits the column's layout node. It is created on the first pass and reused
                // afterwards; then measure policy, composition locals, compound key hash and
                // materialized modifier go through their NodeSetters. Every node below follows
                // this same order, and this one is closed by the endGroup(true) at the end of the
                // body.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.update(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                Effects.update(composer, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key-hash step runs only on insertion or when the remembered value differs
                // from keyHash. Otherwise i_2.o is not called.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.update(composer, materialized, NodeSetters.SET_MODIFIER)
                // Reading LocalContext makes this group depend on that composition local, even
                // though the value is not kept.
                composer.consume(LocalContext)
                val discountSku = skusInfo.discountSku
                val regularSku = skusInfo.regularSku
                val titleModifier = RememberHelpers.alignHorizontally(
                    centerHorizontally,
                    androidx.compose.foundation.layout.a_2.k(horizontalPadding, 0.0f, 2, root)
                )
                val title = AppResources.string(2131952623, 6, composer)
                val titleColor = ColorMath.argb(4281283130L)
                val titleStyle = TextStyle.copy(
                    TextStyles.title, 0L, com.bumptech.glide.c_2.q(28), null, null, 0L, null, null, 0,
                    com.bumptech.glide.c_2.q(28), null, null, null, 16646141
                )
                TextViews.text(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer, 384, 0, 65016)
                val timerModifier = RememberHelpers.alignHorizontally(
                    centerHorizontally,
                    androidx.compose.foundation.layout.a_2.m(root, 0.0f, 0.0f, 0.0f, if (ScreenInfo.INSTANCE.isCompact()) 8f else horizontalPadding, 7)
                )
                // shr 6 moves two caller slots down by two positions. timerVisible moves from bits
                // 13-15 to bits 7-9, and onTimerClick from bits 16-18 to bits 10-12, matching
                // their third and fourth places in the d_2.f call. 0x30 marks the second argument,
                // 180000, static.
                val shifted = dirty shr 6
                com.bumptech.glide.d_2.f(timerModifier, 180000, timerVisible, onTimerClick, composer, (shifted and 0x380) or 0x30 or (shifted and 0x1c00), 0)
                // Both branches build the same two-span price text, but in replace groups with
                // different keys. Toggling discountChecked therefore swaps the whole subtree
                // instead of reusing one branch's slots for the other. With the discount on, the
                // spans show discountSku.price and a plain string; with it off, regularSku.price
                // and a string formatted with regularSku.priceText.
                if (discountChecked) {
                    composer.startReplaceGroup(-214042111)
                    val priceModifier = androidx.compose.foundation.layout.d_2.d(root, 78f)
                    composer.startReplaceGroup(1378573066)
                    val builder = AnnotatedString.Builder()
                    composer.startReplaceGroup(1378573801)
                    val priceColor = ColorValue.withAlpha(0.8f, ColorMath.argb(4281283130L))
                    val priceSize = android.support.v4.media.session.a_2.o(14)
                    val bodySpan = TextStyles.body.toSpanStyle()
                    val bodyFamily: FontFamily? = bodySpan.fontFamily
                    val bodyWeight: FontWeight? = bodySpan.fontWeight
                    // pushStyle returns the index that pop needs. Popping in finally keeps the
                    // builder's style stack balanced even if resolving or formatting the string
                    // throws.
                    val priceIndex = builder.pushStyle(SpanStyleSpec(priceColor, priceSize, bodyWeight, null, null, bodyFamily, null, 0L, null, null, null, 0L, null, null, 65496))
                    try {
                        builder.append(AppResources.formattedString(2131953133, arrayOf<Any?>(discountSku.price.toString()), composer))
                    } finally {
                        builder.pop(priceIndex)
                    }
                    composer.endGroup(false)
                    composer.startReplaceGroup(1378591090)
                    val noteColor = ColorValue.withAlpha(0.8f, ColorMath.argb(4281283130L))
                    val noteSize = android.support.v4.media.session.a_2.o(14)
                    val labelSpan = TextStyles.label.toSpanStyle()
                    val labelFamily: FontFamily? = labelSpan.fontFamily
                    val labelWeight: FontWeight? = labelSpan.fontWeight
                    val noteIndex = builder.pushStyle(SpanStyleSpec(noteColor, noteSize, labelWeight, null, null, labelFamily, null, 0L, null, null, null, 0L, null, null, 65496))
                    try {
                        builder.append(AppResources.string(2131953085, 6, composer))
                    } finally {
                        builder.pop(noteIndex)
                    }
                    composer.endGroup(false)
                    // toAnnotatedString runs after both pops, so both spans are closed by then.
                    val priceText = builder.toAnnotatedString()
                    composer.endGroup(false)
                    TextViews.annotatedText(priceText, priceModifier, 0L, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 261628)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-212739336)
                    val priceModifier = androidx.compose.foundation.layout.d_2.d(root, 78f)
                    composer.startReplaceGroup(1378615091)
                    val builder = AnnotatedString.Builder()
                    composer.startReplaceGroup(1378615873)
                    val priceColor = ColorValue.withAlpha(0.8f, ColorMath.argb(4281283130L))
                    val priceSize = android.support.v4.media.session.a_2.o(14)
                    val bodySpan = TextStyles.body.toSpanStyle()
                    val bodyFamily: FontFamily? = bodySpan.fontFamily
                    val bodyWeight: FontWeight? = bodySpan.fontWeight
                    val priceIndex = builder.pushStyle(SpanStyleSpec(priceColor, priceSize, bodyWeight, null, null, bodyFamily, null, 0L, null, null, null, 0L, null, null, 65496))
                    try {
                        builder.append(AppResources.formattedString(2131953133, arrayOf<Any?>(regularSku.price.toString()), composer))
                    } finally {
                        builder.pop(priceIndex)
                    }
                    composer.endGroup(false)
                    composer.startReplaceGroup(1378632867)
                    val noteColor = ColorValue.withAlpha(0.8f, ColorMath.argb(4281283130L))
                    val noteSize = android.support.v4.media.session.a_2.o(14)
                    val labelSpan = TextStyles.label.toSpanStyle()
                    val labelFamily: FontFamily? = labelSpan.fontFamily
                    val labelWeight: FontWeight? = labelSpan.fontWeight
                    val noteIndex = builder.pushStyle(SpanStyleSpec(noteColor, noteSize, labelWeight, null, null, labelFamily, null, 0L, null, null, null, 0L, null, null, 65496))
                    try {
                        builder.append(AppResources.formattedString(2131953087, arrayOf<Any?>(regularSku.priceText), composer))
                    } finally {
                        builder.pop(noteIndex)
                    }
                    composer.endGroup(false)
                    val priceText = builder.toAnnotatedString()
                    composer.endGroup(false)
                    TextViews.annotatedText(priceText, priceModifier, 0L, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 261628)
                    composer.endGroup(false)
                }
                val buttonModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.c(root, 1.0f), 0.0f, horizontalPadding, 0.0f, 0.0f, 13
                    ),
                    78f
                )
                // The remembered DiscountToggle is rebuilt when onDiscountChecked is reported
                // different (bits 4-6 equal 32) or discountChecked is (bits 10-12 equal 2048).
                val toggleChanged = (dirty and 0x70) == 32 || (dirty and 0x1c00) == 2048
                var toggle = composer.rememberedValue()
                if (toggleChanged || toggle === empty) {
                    toggle = DiscountToggle(onDiscountChecked, discountChecked)
                    composer.updateRememberedValue(toggle)
                }
                // (shifted and 0x70) moves discountChecked's slot into ActionButton's bits 4-6,
                // its checked slot. The 6 marks ActionButton's modifier static. onClick's slot
                // stays 0, so ActionButton compares the toggle instance itself.
                ActionButton((shifted and 0x70) or 6, composer, buttonModifier, toggle as Function0<Unit>, discountChecked)
                // Closes the column node opened by startNode. Every startReplaceGroup inside was
                // already closed by its own endGroup(false).
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when no restart is needed. Otherwise the restart block
            // re-invokes the section with the original arguments and changed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DiscountSectionRestart(onShown, onDiscountChecked, skusInfo, discountChecked, timerVisible, onTimerClick, changed)
            }
        }

        /**
         * Wraps one hint in a single-element set. toAutofillTypeArray turns such a wrapper back
         * into a String array.
         */
        @JvmStatic
        fun toAutofillWrapper(value: String): AutofillTypes = AutofillTypes(setOf(value))

        /**
         * Builds a row node whose modifier chain combines white, a rounded(16) shape and a
         * 0.066-alpha black. Inside it go an image painted from iconRes and a nested column of
         * title and subtitle texts. dirty asks the composer about modifier, title and subtitle on
         * every call, whatever changed says. iconRes is never compared, so its slot counts as
         * unchanged only when the caller marks it, as StartNowSection does with 48 (bits 4-6 = 3,
         * static).
         */
        @JvmStatic
        fun IconTextRow(modifier: Modifier, iconRes: Int, title: String, subtitle: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(183408536)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changed(title)) 256 else 128) or
                (if (composer.changed(subtitle)) 2048 else 1024)
            // 0x493 checks bit 0 and the low bits of slots 0-3, and 1170 (0x492) means all four
            // are same or static. Worked example: with changed = 48 and all three compared values
            // unchanged, dirty = 48|2|128|1024 = 1202 (0x4B2). Then 0x4B2 & 0x493 = 0x492, so the
            // body is skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val sized = androidx.compose.foundation.layout.d_2.d(modifier, 56f)
                val white = ColorValue.WHITE
                val corner = 16f
                val background = androidx.compose.foundation.a_2.b(sized, white, Shapes.rounded(corner))
                val black = ColorValue.BLACK
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    com.bumptech.glide.c_2.d(background, 1f, ColorValue.withAlpha(0.066f, black), Shapes.rounded(corner)),
                    12f, 0.0f, 8f, 0.0f, 10
                )
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                // The row node here and the column node below share the constructor and setters.
                // At the end, the first endGroup(true) closes the column and the second closes the
                // row.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                Effects.update(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                Effects.update(composer, locals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                Effects.update(composer, materialized, setModifier)
                val root = EmptyModifier.INSTANCE
                val iconModifier = androidx.compose.foundation.layout.d_2.l(root, 32f)
                Images.image(Images.painterRes(iconRes, 6, composer), null, iconModifier, null, null, 0.0f, null, composer, 432, 120)
                val textsModifier = androidx.compose.foundation.layout.a_2.m(root, 9f, 0.0f, 0.0f, 0.0f, 14)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnMaterialized = ModifierMaterializer.materialize(composer, textsModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.update(composer, columnPolicy, setMeasurePolicy)
                Effects.update(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    com.appsflyer.internal.i_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Effects.update(composer, columnMaterialized, setModifier)
                val titleStyle = TextStyles.label
                val titleSize = com.bumptech.glide.c_2.q(14)
                // ((dirty shr 6) and 0xe) moves title's slot from bits 7-9 down to bits 1-3, the
                // slot of the text argument. 0x180 marks the third argument, the color, static.
                TextViews.text(
                    title, null, ColorMath.argb(4279372858L), titleSize, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    ((dirty shr 6) and 0xe) or 0x180, 1572864, 65522
                )
                val subtitleModifier = androidx.compose.foundation.layout.a_2.g(0.0f, -3f, 1, root)
                val subtitleStyle = TextStyles.caption
                // The subtitle's slot comes down from bits 10-12 through shr 9. 0x1b0 marks the
                // modifier and color slots static.
                TextViews.text(
                    subtitle, subtitleModifier, black, com.bumptech.glide.c_2.q(11), null, 0L, null, null, 0L, 0, false, 1, 0, subtitleStyle, composer,
                    ((dirty shr 9) and 0xe) or 0x1b0, 1575936, 57328
                )
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IconTextRowRestart(modifier, iconRes, title, subtitle, changed, 0)
            }
        }

        /**
         * Animated overlay that StartNowSection places in the button box once pulseState turns
         * positive. It remembers a measured size and an Animatable starting at -76. PulseEffect is
         * launched keyed on the current size, SizeCallback receives the size state, and RippleDraw
         * draws from the same Animatable. The restart block is PulseRestart, holding only modifier
         * and changed.
         */
        @JvmStatic
        fun WorkoutCards(modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(1621575743)
            // Only modifier is tracked. (dirty and 3) != 2 runs the body when bit 0 is set or
            // modifier is reported different or unknown; same (2) and static (6) both leave 2 in
            // bits 0-1 and skip.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // Slots are read in this order on every pass: size, Animatable, effect, onSize,
                // draw. Reordering them would hand each variable another slot's object.
                var size = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                if (size === empty) {
                    size = FloatState(0.0f)
                    composer.updateRememberedValue(size)
                }
                val sizeState = size as MutableFloatState
                var animation = composer.rememberedValue()
                if (animation === empty) {
                    animation = Animatables.create(-76.0f)
                    composer.updateRememberedValue(animation)
                }
                val animated = animation as Animatable<Float, AnimationVector1D>
                // The size value is the launch key, so a new size written into sizeState produces
                // a new key for PulseEffect.
                val sizeKey = sizeState.floatValue()
                // The Animatable is remembered, so after the first pass changedInstance compares
                // it with itself and the effect lambda is reused.
                val effectChanged = composer.changedInstance(animated)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = PulseEffect(animated, sizeState, null, 1)
                    composer.updateRememberedValue(effect)
                }
                Effects.launch(composer, sizeKey, effect as Function2<*, *, *>)
                var onSize = composer.rememberedValue()
                if (onSize === empty) {
                    onSize = SizeCallback(sizeState, 1)
                    composer.updateRememberedValue(onSize)
                }
                val measured = androidx.compose.ui.layout.a_2.e(modifier, onSize as Function1<*, *>)
                val drawChanged = composer.changedInstance(animated)
                var draw = composer.rememberedValue()
                if (drawChanged || draw === empty) {
                    draw = RippleDraw(animated, 2)
                    composer.updateRememberedValue(draw)
                }
                com.bumptech.glide.d_2.d(measured, draw as Function1<*, *>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PulseRestart(modifier, changed, 10)
            }
        }

        /**
         * Full-screen start page: a highlighted title, progress dots, two IconTextRow cards, four
         * video tiles and a Start Now button, each shown through a remembered entrance animation.
         * The modifier slot is forced to 6 (static) and the body builds from EmptyModifier. The
         * button's click handler is a remembered StartNowClick wrapping onStartNow.
         */
        @JvmStatic
        fun StartNowSection(changed: Int, composer: Composer, modifier: Modifier?, onStartNow: Function0<Unit>, isStarting: Boolean) {
            composer.startRestartGroup(-1935727449)
            // Worked example with changed = 0: isStarting same and onStartNow same give 6|16|128 =
            // 150 (0x96). 150 & 0x93 = 146, so the body is skipped. With isStarting different,
            // 6|32|128 = 166, and 166 & 0x93 = 130, so it runs.
            val dirty = changed or 6 or (if (composer.changedBoolean(isStarting)) 32 else 16) or
                (if (composer.changedInstance(onStartNow)) 256 else 128)
            val modifierOut: Modifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // Gender is read from UserRepository only when this slot is first filled, and
                // later passes reuse the stored string. Without a current user an empty string is
                // stored, and Genders.parse receives that.
                var genderValue = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                if (genderValue === empty) {
                    val profile = UserRepository.INSTANCE.currentUser()
                    genderValue = profile?.gender() ?: ""
                    composer.updateRememberedValue(genderValue)
                }
                val gender = genderValue as String
                var parsed = composer.rememberedValue()
                if (parsed === empty) {
                    parsed = Genders.parse(gender)
                    composer.updateRememberedValue(parsed)
                }
                val genderType = parsed as Gender
                // clicked is a remembered Boolean state handed to StartNowClick. enabled turns
                // false while isStarting is true or once clicked holds true.
                var clicked = composer.rememberedValue()
                if (clicked === empty) {
                    clicked = Effects.mutableState(false)
                    composer.updateRememberedValue(clicked)
                }
                val clickedState: State<Any?> = clicked as MutableState<Any?>
                val enabled = !isStarting && !(clickedState.value as Boolean)
                // Bitwise or, unlike ||, always calls changedBoolean, so that call consumes its
                // slot on every pass and later slots stay aligned. The handler is rebuilt when
                // onStartNow is reported different (bits 7-9 equal 256) or enabled flipped.
                val clickChanged = ((dirty and 0x380) == 256) or composer.changedBoolean(enabled)
                var click = composer.rememberedValue()
                if (clickChanged || click === empty) {
                    click = StartNowClick(enabled, onStartNow, clickedState, 0)
                    composer.updateRememberedValue(click)
                }
                val onClick = click as Function0<Unit>
                // Eleven Animatables follow, each remembered once with its start value: alphas at
                // 0, title offset -7, steps scale 0.975 and offset 7, cards and videos offsets 14,
                // button scale 0.84. Two IntStates, step and pulse, start at 0. This order fixes
                // the slot positions read on every pass.
                var titleAlphaValue = composer.rememberedValue()
                if (titleAlphaValue === empty) {
                    titleAlphaValue = Animatables.create(0.0f)
                    composer.updateRememberedValue(titleAlphaValue)
                }
                val titleAlpha = titleAlphaValue as Animatable<Float, AnimationVector1D>
                var titleOffsetValue = composer.rememberedValue()
                if (titleOffsetValue === empty) {
                    titleOffsetValue = Animatables.create(-7.0f)
                    composer.updateRememberedValue(titleOffsetValue)
                }
                val titleOffset = titleOffsetValue as Animatable<Float, AnimationVector1D>
                var stepsAlphaValue = composer.rememberedValue()
                if (stepsAlphaValue === empty) {
                    stepsAlphaValue = Animatables.create(0.0f)
                    composer.updateRememberedValue(stepsAlphaValue)
                }
                val stepsAlpha = stepsAlphaValue as Animatable<Float, AnimationVector1D>
                var stepsScaleValue = composer.rememberedValue()
                if (stepsScaleValue === empty) {
                    stepsScaleValue = Animatables.create(0.975f)
                    composer.updateRememberedValue(stepsScaleValue)
                }
                val stepsScale = stepsScaleValue as Animatable<Float, AnimationVector1D>
                var stepsOffsetValue = composer.rememberedValue()
                if (stepsOffsetValue === empty) {
                    stepsOffsetValue = Animatables.create(7.0f)
                    composer.updateRememberedValue(stepsOffsetValue)
                }
                val stepsOffset = stepsOffsetValue as Animatable<Float, AnimationVector1D>
                var stepValue = composer.rememberedValue()
                if (stepValue === empty) {
                    stepValue = IntState(0)
                    composer.updateRememberedValue(stepValue)
                }
                val stepState = stepValue as MutableIntState
                var cardsAlphaValue = composer.rememberedValue()
                if (cardsAlphaValue === empty) {
                    cardsAlphaValue = Animatables.create(0.0f)
                    composer.updateRememberedValue(cardsAlphaValue)
                }
                val cardsAlpha = cardsAlphaValue as Animatable<Float, AnimationVector1D>
                var cardsOffsetValue = composer.rememberedValue()
                if (cardsOffsetValue === empty) {
                    cardsOffsetValue = Animatables.create(14.0f)
                    composer.updateRememberedValue(cardsOffsetValue)
                }
                val cardsOffset = cardsOffsetValue as Animatable<Float, AnimationVector1D>
                var videosAlphaValue = composer.rememberedValue()
                if (videosAlphaValue === empty) {
                    videosAlphaValue = Animatables.create(0.0f)
                    composer.updateRememberedValue(videosAlphaValue)
                }
                val videosAlpha = videosAlphaValue as Animatable<Float, AnimationVector1D>
                var videosOffsetValue = composer.rememberedValue()
                if (videosOffsetValue === empty) {
                    videosOffsetValue = Animatables.create(14.0f)
                    composer.updateRememberedValue(videosOffsetValue)
                }
                val videosOffset = videosOffsetValue as Animatable<Float, AnimationVector1D>
                var buttonAlphaValue = composer.rememberedValue()
                if (buttonAlphaValue === empty) {
                    buttonAlphaValue = Animatables.create(0.0f)
                    composer.updateRememberedValue(buttonAlphaValue)
                }
                val buttonAlpha = buttonAlphaValue as Animatable<Float, AnimationVector1D>
                var buttonScaleValue = composer.rememberedValue()
                if (buttonScaleValue === empty) {
                    buttonScaleValue = Animatables.create(0.84f)
                    composer.updateRememberedValue(buttonScaleValue)
                }
                val buttonScale = buttonScaleValue as Animatable<Float, AnimationVector1D>
                var pulseValue = composer.rememberedValue()
                if (pulseValue === empty) {
                    pulseValue = IntState(0)
                    composer.updateRememberedValue(pulseValue)
                }
                val pulseState = pulseValue as MutableIntState
                // All eleven changedInstance calls are joined with or, so each one consumes its
                // slot. Because the Animatables are remembered, they compare equal after the first
                // pass, and EntranceAnimation is built only once.
                val animationsChanged = composer.changedInstance(titleAlpha) or composer.changedInstance(titleOffset) or
                    composer.changedInstance(stepsAlpha) or composer.changedInstance(stepsScale) or
                    composer.changedInstance(stepsOffset) or composer.changedInstance(cardsAlpha) or
                    composer.changedInstance(cardsOffset) or composer.changedInstance(videosAlpha) or
                    composer.changedInstance(videosOffset) or composer.changedInstance(buttonAlpha) or
                    composer.changedInstance(buttonScale)
                var entrance = composer.rememberedValue()
                if (animationsChanged || entrance === empty) {
                    entrance = EntranceAnimation(
                        titleAlpha, titleOffset, stepsAlpha, stepsScale, stepsOffset, stepState, cardsAlpha, cardsOffset,
                        videosAlpha, videosOffset, buttonAlpha, buttonScale, pulseState, null
                    )
                    composer.updateRememberedValue(entrance)
                }
                // The launch key is Unit, so recomposition supplies no new key that would restart
                // the entrance sequence.
                Effects.launch(composer, Unit, entrance as Function2<*, *, *>)
                val screenModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, ColorValue.WHITE, ColorMath.RECTANGLE)
                val top = Arrangements.TOP
                val start = Alignments.START
                val screenPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, screenModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                Effects.update(composer, screenPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                Effects.update(composer, locals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                Effects.update(composer, materialized, setModifier)
                val root = EmptyModifier.INSTANCE
                // The content column takes weight 1 inside the outer column and scrolls
                // vertically. The button box, emitted after it in the outer column, is not part of
                // the scrolling area.
                val scrolling = Scrolling.verticalScroll(ColumnScopeImpl.weight(root, 1.0f), Scrolling.rememberScroll(composer))
                val padding = 20f
                val contentModifier = androidx.compose.foundation.layout.a_2.k(padding, 0.0f, 2, scrolling)
                val contentPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                val contentKeyHash = composer.compoundKeyHash.hashCode()
                val contentLocals = composer.currentLocals()
                val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.update(composer, contentPolicy, setMeasurePolicy)
                Effects.update(composer, contentLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                    com.appsflyer.internal.i_2.o(contentKeyHash, composer, contentKeyHash, setKeyHash)
                }
                Effects.update(composer, contentMaterialized, setModifier)
                val titleText = AppResources.string(2131952594, 6, composer)
                val highlight = AppResources.string(2131952587, 6, composer)
                val builder = AnnotatedString.Builder()
                // Only the first occurrence of highlight gets the accent span. Worked example:
                // title "Start your plan now" with highlight "plan" gives index 11. The builder
                // appends "Start your ", then "plan" under the accent span, then substring(15), "
                // now". When highlight is not found, the whole title is appended unstyled.
                val highlightIndex = titleText.indexOf(highlight)
                if (highlightIndex >= 0) {
                    builder.append(titleText.substring(0, highlightIndex))
                    val styleIndex = builder.pushStyle(
                        SpanStyleSpec(Palette.ACCENT, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
                    )
                    try {
                        builder.append(highlight)
                    } finally {
                        builder.pop(styleIndex)
                    }
                    builder.append(titleText.substring(highlight.length + highlightIndex))
                } else {
                    builder.append(titleText)
                }
                val title = builder.toAnnotatedString()
                // Each top padding below takes one of two values chosen by d_2.S(): 91 or 70 for
                // the title, 36 or 20 for the dots, and 20 or 16 for cards and videos. The bottom
                // padding under the button is 34 or 18.
                val titleModifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.m(root, 0.0f, if (com.bumptech.glide.d_2.S()) 91f else 70f, 0.0f, 0.0f, 13),
                    1.0f
                )
                // Each section's layer lambda is remembered and rebuilt only when one of its
                // Animatables changes identity, which after the first pass does not happen.
                val titleLayerChanged = composer.changedInstance(titleAlpha) or composer.changedInstance(titleOffset)
                var titleLayer = composer.rememberedValue()
                if (titleLayerChanged || titleLayer === empty) {
                    titleLayer = OffsetLayer(titleAlpha, titleOffset, 1)
                    composer.updateRememberedValue(titleLayer)
                }
                val titleLayered = androidx.compose.ui.graphics.a_2.a(titleModifier, titleLayer as Function1<*, *>)
                val titleStyle = TextStyles.title
                val titleSize = com.bumptech.glide.c_2.q(30)
                val titleLineHeight = com.bumptech.glide.c_2.q(35)
                TextViews.annotatedText(
                    title, titleLayered, ColorValue.BLACK, titleSize, 0L, TextAlign.defaultAlign(), titleLineHeight, 0, false, 0, 0,
                    null, null, titleStyle, composer, 384, 12582912, 129520
                )
                val stepsModifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.m(root, 0.0f, if (com.bumptech.glide.d_2.S()) 36f else padding, 0.0f, 0.0f, 13),
                    1.0f
                )
                val stepsLayerChanged = composer.changedInstance(stepsAlpha) or composer.changedInstance(stepsScale) or
                    composer.changedInstance(stepsOffset)
                var stepsLayer = composer.rememberedValue()
                if (stepsLayerChanged || stepsLayer === empty) {
                    stepsLayer = LayerTransform(stepsAlpha, stepsScale, stepsOffset, 2)
                    composer.updateRememberedValue(stepsLayer)
                }
                // stepState drives the dots. Any value above 0 makes the second argument true, and
                // exactly 1 makes the third true, so a value of 2 or more leaves only the second
                // true.
                ProgressDots.show(
                    androidx.compose.ui.graphics.a_2.a(stepsModifier, stepsLayer as Function1<*, *>),
                    stepState.intValue() > 0, stepState.intValue() == 1, composer, 0
                )
                val cardsModifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.m(root, 0.0f, if (com.bumptech.glide.d_2.S()) padding else 16f, 0.0f, 0.0f, 13),
                    1.0f
                )
                val cardsLayerChanged = composer.changedInstance(cardsAlpha) or composer.changedInstance(cardsOffset)
                var cardsLayer = composer.rememberedValue()
                if (cardsLayerChanged || cardsLayer === empty) {
                    cardsLayer = OffsetLayer(cardsAlpha, cardsOffset, 2)
                    composer.updateRememberedValue(cardsLayer)
                }
                val cardsLayered = androidx.compose.ui.graphics.a_2.a(cardsModifier, cardsLayer as Function1<*, *>)
                val gap = 13f
                val spacing = Arrangements.spacedBy(gap)
                val topAlign = Alignments.TOP
                val cardsPolicy = RowPolicies.rowPolicy(spacing, topAlign, composer, 6)
                val cardsKeyHash = composer.compoundKeyHash.hashCode()
                val cardsLocals = composer.currentLocals()
                val cardsMaterialized = ModifierMaterializer.materialize(composer, cardsLayered)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.update(composer, cardsPolicy, setMeasurePolicy)
                Effects.update(composer, cardsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != cardsKeyHash) {
                    com.appsflyer.internal.i_2.o(cardsKeyHash, composer, cardsKeyHash, setKeyHash)
                }
                Effects.update(composer, cardsMaterialized, setModifier)
                // 48 marks iconRes static (bits 4-6 = 3); that is the only way IconTextRow treats
                // iconRes as unchanged. The other arguments are still compared inside IconTextRow.
                IconTextRow(
                    RowScopeImpl.weight(root, 1.0f), 2131231052, AppResources.string(2131952589, 6, composer),
                    AppResources.string(2131952588, 6, composer), composer, 48
                )
                IconTextRow(
                    RowScopeImpl.weight(root, 1.0f), 2131231053, AppResources.string(2131952591, 6, composer),
                    AppResources.string(2131952590, 6, composer), composer, 48
                )
                // Closes the cards row node.
                composer.endGroup(true)
                val videosModifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.m(root, 0.0f, if (com.bumptech.glide.d_2.S()) padding else 16f, 0.0f, 16f, 5),
                    1.0f
                )
                val videosLayerChanged = composer.changedInstance(videosAlpha) or composer.changedInstance(videosOffset)
                var videosLayer = composer.rememberedValue()
                if (videosLayerChanged || videosLayer === empty) {
                    videosLayer = OffsetLayer(videosAlpha, videosOffset, 3)
                    composer.updateRememberedValue(videosLayer)
                }
                val videosLayered = androidx.compose.ui.graphics.a_2.a(videosModifier, videosLayer as Function1<*, *>)
                val videosPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(gap), topAlign, composer, 6)
                val videosKeyHash = composer.compoundKeyHash.hashCode()
                val videosLocals = composer.currentLocals()
                val videosMaterialized = ModifierMaterializer.materialize(composer, videosLayered)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.update(composer, videosPolicy, setMeasurePolicy)
                Effects.update(composer, videosLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != videosKeyHash) {
                    com.appsflyer.internal.i_2.o(videosKeyHash, composer, videosKeyHash, setKeyHash)
                }
                Effects.update(composer, videosMaterialized, setModifier)
                // The replace group wraps the loop so the four tiles share one group. Each pass
                // builds a file name and an asset path under Videos/BrideLix/ from the gender
                // prefix and an index from 1 to 4.
                composer.startReplaceGroup(-226138520)
                for (index in 1 until 5) {
                    val fileName = VideoNames.prefixFor(genderType) + index + ".mp4"
                    val tileModifier = RowScopeImpl.weight(root, 1.0f)
                    val path = "Videos/BrideLix/" + VideoNames.prefixFor(genderType) + index + ".mp4"
                    val bytes = fileName.toByteArray(Charsets.UTF_8)
                    // Stable per-file value in 0..299 (can be negative for non-ASCII bytes)
                    var hash = 0
                    for (byte in bytes) {
                        // Worked example for a hypothetical name "a1.mp4" with bytes 97, 49, 46,
                        // 109, 112, 52. The hash runs 97, 56, 282, 151, 293 and ends at 135.
                        hash = (hash * 31 + byte) % 300
                    }
                    // The third argument is hash / 100.0 + 0.4, a Double. Hashes 0 to 299 map to
                    // 0.4 to 3.39, and the example hash 135 gives 1.75.
                    VideoTile.show(tileModifier, path, hash / 100.0 + 0.4, composer, 0)
                }
                // Closes, in order, the loop's replace group, the videos row node and the
                // scrolling content column node.
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(true)
                val buttonModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.m(
                            LayoutHelpers.navigationBarsPadding(root), padding, 0.0f, padding,
                            if (com.bumptech.glide.d_2.S()) 34f else 18f, 2
                        ),
                        1.0f
                    ),
                    60f
                )
                val buttonLayerChanged = composer.changedInstance(buttonAlpha) or composer.changedInstance(buttonScale)
                var buttonLayer = composer.rememberedValue()
                if (buttonLayerChanged || buttonLayer === empty) {
                    // Unlike the other sections, the button's OffsetLayer receives an alpha and a
                    // scale Animatable rather than an offset.
                    buttonLayer = OffsetLayer(buttonAlpha, buttonScale, 4)
                    composer.updateRememberedValue(buttonLayer)
                }
                // enabled goes to ClickHelpers.clickable together with the remembered
                // StartNowClick. Both come from the same isStarting and clicked values, so they
                // stay consistent with each other.
                val buttonBox = androidx.compose.foundation.a_2.b(
                    ClickHelpers.clickable(
                        androidx.compose.ui.graphics.a_2.a(buttonModifier, buttonLayer as Function1<*, *>),
                        enabled, true, onClick
                    ),
                    Palette.ACCENT,
                    Shapes.rounded(8f)
                )
                val boxPolicy = BoxLayouts.boxPolicy(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ModifierMaterializer.materialize(composer, buttonBox)
                val boxConstructor = NodeSetters.CONSTRUCTOR
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(boxConstructor)
                } else {
                    composer.useNode()
                }
                Effects.update(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                Effects.update(composer, boxLocals, NodeSetters.SET_LOCALS)
                val boxSetKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    com.appsflyer.internal.i_2.o(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
                }
                Effects.update(composer, boxMaterialized, NodeSetters.SET_MODIFIER)
                val center = Alignments.CENTER
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val labelModifier = boxScope.a(root, center)
                val label = AppResources.string(2131952593, 6, composer)
                val labelStyle = TextStyles.title
                val labelSize = com.bumptech.glide.c_2.q(16)
                TextViews.text(label, labelModifier, ColorValue.WHITE, labelSize, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 1572864, 65520)
                // WorkoutCards is emitted only while pulseState is above 0. The two branches use
                // different replace-group keys, so adding or removing it does not shift the
                // label's slots.
                if (pulseState.intValue() > 0) {
                    composer.startReplaceGroup(-213084196)
                    WorkoutCards(boxScope.b(), composer, 0)
                } else {
                    composer.startReplaceGroup(-223783009)
                }
                // Closes the pulse replace group, the button box node and the outer screen column
                // node.
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(true)
                // After a run the restart block receives EmptyModifier. After a skip it receives
                // the caller's modifier.
                modifierOut = root
            } else {
                composer.skipToGroupEnd()
                modifierOut = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StartNowRestart(modifierOut, isStarting, onStartNow, changed, 2)
            }
        }

        /**
         * Onboarding bend page. It hands a remembered IndexedAction(15) to RunOnLifecycle and
         * collects the options and the chosen BendLevel from the view model. It then passes them
         * to PlanList with a select handler and a continue handler. dirty marks modifier and
         * showBack static through 0x36, and compares only viewModel and onContinue.
         */
        @JvmStatic
        fun ScreenBody(changed: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onContinue: Function0<Unit>?, showBack: Boolean) {
            composer.startRestartGroup(1472460876)
            val dirty = changed or 0x36 or (if (composer.changedInstance(viewModel)) 256 else 128) or
                (if (composer.changedInstance(onContinue)) 2048 else 1024)
            var showBackValue = showBack
            val modifierOut: Modifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.startDefaults()
                // Bit 0 of changed with valid defaults means the defaults were already resolved,
                // so the passed modifier and showBack are kept. Otherwise modifier becomes
                // EmptyModifier and showBack becomes true.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    modifierOut = modifier
                } else {
                    modifierOut = EmptyModifier.INSTANCE
                    showBackValue = true
                }
                composer.endDefaults()
                var onResume = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                if (onResume === empty) {
                    // The action is remembered once, so RunOnLifecycle gets the same object on
                    // every pass. The 48 passed to it marks that argument's slot static.
                    onResume = IndexedAction(15)
                    composer.updateRememberedValue(onResume)
                }
                RunOnLifecycle(null, onResume as Function0<Unit>, composer, 48)
                // Both flows are collected into State objects and read on every pass. The casts
                // allow null for the plan list and for the selection.
                val plansState: State<Any?> = Effects.collectAsState(viewModel.bendOptionsFlow, composer)
                val selectionState: State<Any?> = Effects.collectAsState(viewModel.bendFlow, composer)
                val plans = plansState.value as List<*>?
                val selection = selectionState.value as BendLevel?
                val viewModelChanged = composer.changedInstance(viewModel)
                var onSelect = composer.rememberedValue()
                if (viewModelChanged || onSelect === empty) {
                    onSelect = OnboardingSelectionHandler(viewModel, 2)
                    composer.updateRememberedValue(onSelect)
                }
                val selectAction = onSelect as Function1<*, *>
                // composer.changed(selectionState) compares the State object, not its value.
                // ContinueClick is rebuilt only when that object changes or onContinue is reported
                // different (bits 10-12 equal 2048). It receives the State itself rather than a
                // copy of the current selection.
                val continueChanged = composer.changed(selectionState) or ((dirty and 0x1c00) == 2048)
                var onNext = composer.rememberedValue()
                if (continueChanged || onNext === empty) {
                    onNext = ContinueClick(onContinue, selectionState, 4)
                    composer.updateRememberedValue(onNext)
                }
                // 54 (0x36) marks PlanList's modifier and showBack slots static. plans, selection
                // and both handlers are compared inside PlanList.
                PlanList(modifierOut, showBackValue, plans, selection, selectAction, onNext as Function0<Unit>, composer, 54)
            } else {
                composer.skipToGroupEnd()
                modifierOut = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ScreenRestart(modifierOut, showBackValue, viewModel, onContinue, changed, 4)
            }
        }

        /**
         * Wraps the plan list in LayoutHelpers.constraintsBox. The modifier chain is modifier,
         * then d_2.c, then a_2.b with Palette.BACKGROUND and ColorMath.RECTANGLE, then status-bar
         * padding. All content comes from a PlanListContent lambda built from selection, showBack,
         * onContinue, plans and onSelect. modifier must not be null, because the !! throws
         * NullPointerException.
         */
        @JvmStatic
        fun PlanList(
            modifier: Modifier?,
            showBack: Boolean,
            plans: List<*>?,
            selection: BendLevel?,
            onSelect: Function1<*, *>?,
            onContinue: Function0<Unit>?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2030703622)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(showBack)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(plans)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // selection is compared by ordinal, with -1 standing for null. So null against any
                // BendLevel counts as different, while two values with the same ordinal count as
                // the same.
                dirty = dirty or (if (composer.changedInt(selection?.ordinal ?: -1)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelect)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onContinue)) 131072 else 65536)
            }
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // rememberLambda with the fixed key -1234033444 keeps one lambda object across
                // passes while the captured values change.
                LayoutHelpers.constraintsBox(
                    LayoutHelpers.statusBarsPadding(
                        androidx.compose.foundation.a_2.b(
                            modifier!!.then(androidx.compose.foundation.layout.d_2.c),
                            Palette.BACKGROUND,
                            ColorMath.RECTANGLE
                        )
                    ),
                    null,
                    ComposableLambdas.rememberLambda(-1234033444, PlanListContent(selection, showBack, onContinue, plans, onSelect, 0), composer),
                    composer,
                    3072,
                    6
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PlanListRestart(modifier, showBack, plans, selection, onSelect, onContinue, changed, 1)
            }
        }

        /**
         * Inlined constraint layout for a loading state. It remembers a measurer, a layout scope,
         * a remeasure flag, a ConstraintSet and a content tracker, and builds a
         * ConstraintMeasureRule from them. LayoutHost then receives a remembered LoadingContent
         * lambda that holds state and onRetry. The modifier slot is forced to 6 and the body
         * builds from EmptyModifier.
         */
        @JvmStatic
        fun LoadingSection(modifier: Modifier?, state: LoadState, onRetry: Function0<Unit>?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1590112015)
            val dirty = changed or 6 or (if (composer.changed(state)) 32 else 16) or
                (if (composer.changedInstance(onRetry)) 256 else 128)
            val modifierOut: Modifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val root = EmptyModifier.INSTANCE
                val boxModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(root, 1.0f), 100f)
                // The inner replace group is opened and closed at once. The outer one stays open
                // until after LayoutHost.layout, where the endGroup(false) below closes it.
                composer.startReplaceGroup(-1003410150)
                composer.startReplaceGroup(212064437)
                composer.endGroup(false)
                val density = composer.consume(Locals.DENSITY) as Density
                // Five slots are read in fixed order: measurer, scope, remeasure flag,
                // constraints, tracker. The RememberHelpers calls supply four of them when their
                // slot is empty. The remeasure flag is stored here directly.
                val measurerValue = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                val measurer = (if (measurerValue === empty) RememberHelpers.rememberMeasurer(density, composer) else measurerValue) as DesignInfoProvider
                val scopeValue = composer.rememberedValue()
                val layoutScope = (if (scopeValue === empty) RememberHelpers.rememberScope(composer) else scopeValue) as ConstraintLayoutScope
                var remeasure = composer.rememberedValue()
                if (remeasure === empty) {
                    remeasure = Effects.mutableState(false)
                    composer.updateRememberedValue(remeasure)
                }
                val remeasureState = remeasure as MutableState<Any?>
                val constraintsValue = composer.rememberedValue()
                val constraints = (if (constraintsValue === empty) RememberHelpers.rememberConstraints(layoutScope, composer) else constraintsValue) as ConstraintSet
                val trackerValue = composer.rememberedValue()
                // The tracker is created with EmptyMarker.NEVER_EQUAL as its policy.
                // ConstraintMeasureRule and LoadingContent both receive this same State object.
                val contentTracker = (if (trackerValue === empty) RememberHelpers.rememberState(Unit, EmptyMarker.NEVER_EQUAL, composer) else trackerValue) as MutableState<Any?>
                // changedInt(257) compares a constant with its stored copy, so it can report a
                // change only when its slot is fresh. It still occupies a slot that later passes
                // rely on. The rule is rebuilt when the measurer instance changes.
                val policyChanged = composer.changedInstance(measurer) or composer.changedInt(257)
                var policy = composer.rememberedValue()
                if (policyChanged || policy === empty) {
                    val rule = ConstraintMeasureRule(contentTracker, measurer, constraints, remeasureState, 5)
                    composer.updateRememberedValue(rule)
                    policy = rule
                }
                val measureRule = policy as MeasurePolicy
                var invalidate = composer.rememberedValue()
                if (invalidate === empty) {
                    // Built once. It shares remeasureState and the ConstraintSet with the measure
                    // rule, and LoadingContent receives it as onInvalidate.
                    invalidate = InvalidateAction(remeasureState, constraints, 5)
                    composer.updateRememberedValue(invalidate)
                }
                val onInvalidate = invalidate as Function0<Unit>
                val semanticsChanged = composer.changedInstance(measurer)
                var semantics = composer.rememberedValue()
                if (semanticsChanged || semantics === empty) {
                    semantics = SemanticsBlock(measurer, 5)
                    composer.updateRememberedValue(semantics)
                }
                LayoutHost.layout(
                    SemanticsModifiers.semantics(boxModifier, semantics as Function1<*, *>),
                    ComposableLambdas.rememberLambda(1200550679, LoadingContent(contentTracker, layoutScope, onInvalidate, state, onRetry, 3), composer),
                    measureRule,
                    composer,
                    48
                )
                composer.endGroup(false)
                modifierOut = root
            } else {
                composer.skipToGroupEnd()
                modifierOut = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LoadingRestart(modifierOut, state, onRetry, changed, 4)
            }
        }

        /**
         * Remembers a LifecycleEffect built from the owner and action and launches it with key
         * Unit. dirty forces the owner's slot to 2 (same). The body therefore runs when bit 0 is
         * set or action's slot is not same or static; ScreenBody passes 48, which marks action
         * static. In the default path the owner comes from LocalLifecycleOwner.
         */
        @JvmStatic
        fun RunOnLifecycle(owner: LifecycleOwner?, action: Function0<Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1385519392)
            val dirty = changed or 2
            var ownerValue = owner
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    ownerValue = composer.consume(LocalLifecycleOwner) as LifecycleOwner
                }
                composer.endDefaults()
                val ownerChanged = composer.changedInstance(ownerValue)
                var effect = composer.rememberedValue()
                // The effect is rebuilt when the owner instance changes, but the launch key stays
                // Unit.
                if (ownerChanged || effect === ComposerKeys.EMPTY) {
                    effect = LifecycleEffect(ownerValue, action, null, 22)
                    composer.updateRememberedValue(effect)
                }
                Effects.launch(composer, Unit, effect as Function2<*, *, *>)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LifecycleRestart(ownerValue, action, changed, 13)
            }
        }

        /**
         * Keeps a text value in remembered state, seeded from StringRepository.getCachedValue(key)
         * or from raw. That state, the key and a remembered CoroutineScope go to RemoteTextEffect,
         * registered through Effects.disposable keyed on key. content then renders the current
         * value with EmptyModifier. The modifier slot is forced static (0x180).
         */
        @JvmStatic
        fun StyledTextBlock(raw: String, key: String?, modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(2059475038)
            // Worked example: changed = 0 with raw unchanged and key changed gives 2 | 32 | 0x180
            // = 418, before the content slot is added.
            val initialDirty = if ((changed and 6) == 0) (if (composer.changed(raw)) 4 else 2) or changed else changed
            var dirty = (if ((changed and 0x30) == 0) initialDirty or (if (composer.changed(key)) 32 else 16) else initialDirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            val modifierOut: Modifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The state is reseeded only when raw is reported different. A new key alone keeps
                // the old state and only rebuilds the effect, which then gets that same state.
                val rawChanged = (dirty and 0xe) == 4
                var text = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                if (rawChanged || text === empty) {
                    val initial: String
                    if (key != null) {
                        // A cache miss (null) falls back to raw.
                        initial = StringRepository.getCachedValue(key) ?: raw
                    } else {
                        initial = raw
                    }
                    text = Effects.mutableState(initial)
                    composer.updateRememberedValue(text)
                }
                val textState = text as MutableState<Any?>
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    // Created once, so RemoteTextEffect gets the same scope on every pass until
                    // this slot leaves composition.
                    scopeValue = Effects.createScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val taskScope = scopeValue as CoroutineScope
                val keyChanged = (dirty and 0x70) == 32
                val effectChanged = composer.changed(textState) or keyChanged or composer.changedInstance(taskScope)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = RemoteTextEffect(key, taskScope, textState, 2)
                    composer.updateRememberedValue(effect)
                }
                Effects.disposable(key, effect as Function1<*, *>, composer)
                val value = textState.value as String?
                val flags = ((dirty shr 3) and 0x380) or ((dirty shr 6) and 0xe)
                val root = EmptyModifier.INSTANCE
                content.render(root, value, composer, flags)
                modifierOut = root
            } else {
                composer.skipToGroupEnd()
                modifierOut = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RemoteTextRestart(raw, key, modifierOut, content, changed, 0)
            }
        }

        /**
         * Toggle row: a row built on modifier with borderColor and a rounded(16) shape. It holds a
         * label string chosen by checked, a spacer, and a 52-by-32 track whose color and knob
         * alignment follow checked. Only the track box gets the click, which runs a remembered
         * ToggleClick around onClick with its own interaction source. checked is only an input, so
         * the switch moves only when the caller passes a new value.
         */
        @JvmStatic
        fun ActionButton(changed: Int, composer: Composer, modifier: Modifier, onClick: Function0<Unit>?, checked: Boolean) {
            composer.startRestartGroup(966336651)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(checked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            // Runs when bit 0 is set or any of modifier, checked or onClick is not same or static;
            // 146 is 0x92, the all-unchanged pattern over three slots.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val borderColor = ColorMath.argb(4292664540L)
                val corner = 16f
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    20f, 0.0f, 2,
                    com.bumptech.glide.c_2.d(modifier, 1f, borderColor, Shapes.rounded(corner))
                )
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                Effects.update(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                Effects.update(composer, locals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                Effects.update(composer, materialized, setModifier)
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero")
                }
                val weight = RowScopeImpl.weight(EmptyModifier.INSTANCE, 1.0f)
                TextViews.text(
                    AppResources.string(if (checked) 2131953086 else 2131953084, 0, composer), weight, ColorMath.argb(4281283130L),
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(
                        TextStyles.title, 0L, android.support.v4.media.session.a_2.o(15), null, null, 0L, null, null, 0, 0L,
                        null, null, null, 16777213
                    ),
                    composer, 384, 0, 65528
                )
                val root = EmptyModifier.INSTANCE
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.d(root, 10f))
                val switchWidth = androidx.compose.foundation.layout.d_2.o(root, 52f)
                val switchHeight = 32f
                // The track color and the knob's alignment both come from checked: TOP_END when
                // checked, TOP_START otherwise.
                val track = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.d(switchWidth, switchHeight),
                    if (checked) ColorMath.argb(4293918778L) else ColorMath.argb(4292664540L),
                    Shapes.rounded(corner)
                )
                val interactions = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                // RememberHelpers creates the interaction source when its slot is empty, and later
                // passes reuse it from the slot.
                val interactionSource = (if (interactions === empty) RememberHelpers.rememberInteractions(composer) else interactions) as MutableInteractionSource
                val clickChanged = (dirty and 0x380) == 256
                var click = composer.rememberedValue()
                // Rebuilt only when onClick is reported different (bits 7-9 equal 256).
                if (clickChanged || click === empty) {
                    click = ToggleClick(11, onClick)
                    composer.updateRememberedValue(click)
                }
                val clickable = androidx.compose.foundation.a_2.c(track, interactionSource, null, false, null, click as Function0<Unit>, 28)
                val topStart = Alignments.TOP_START
                val boxPolicy = BoxLayouts.boxPolicy(topStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ModifierMaterializer.materialize(composer, clickable)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.update(composer, boxPolicy, setMeasurePolicy)
                Effects.update(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    com.appsflyer.internal.i_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                Effects.update(composer, boxMaterialized, setModifier)
                val knob = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.l(root, switchHeight), 2f),
                    ColorValue.WHITE,
                    Shapes.CIRCLE
                )
                val knobAlign = if (checked) Alignments.TOP_END else topStart
                BoxLayouts.box(androidx.compose.foundation.layout.b_2.a.a(knob, knobAlign), composer, 0)
                // Closes the track box node, then the row node.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ToggleRowRestart(modifier, checked, onClick, changed, 2)
            }
        }

        /**
         * Annotated text rendered through StyledTextBlock with key null. The converter and the
         * style arguments are captured in an AnnotatedContent lambda. Only text,
         * annotatedStringConverter, modifier and style are compared. Every other slot is forced
         * static by 0x36db6000 (slots 4-9 of the first word) and 0x6db6db6 (slots 0-8 of the
         * second).
         */
        @JvmStatic
        fun StyledParagraph(
            text: String,
            annotatedStringConverter: AnnotatedStringConverter,
            modifier: Modifier?,
            color: Long,
            fontSize: Long,
            letterSpacing: Long,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            inlineContent: Map<*, *>?,
            onTextLayout: Function1<*, *>?,
            style: TextStyle?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(388013196)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or
                (if (composer.changedInstance(annotatedStringConverter)) 256 else 128) or
                (if (composer.changed(modifier)) 2048 else 1024) or 0x36db6000
            // In dirty1, style sits in bits 28-30. 536870912 (0x20000000) means different and
            // 268435456 (0x10000000) means same.
            val dirty1 = (if (composer.changed(style)) 536870912 else 268435456) or 0x6db6db6
            var colorValue = color
            var fontSizeValue = fontSize
            var letterSpacingValue = letterSpacing
            var lineHeightValue = lineHeight
            var overflowValue = overflow
            var softWrapValue = softWrap
            var minLinesValue = minLines
            val inlineOut: Map<*, *>?
            val layoutOut: Function1<*, *>?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378)) {
                composer.startDefaults()
                // In the default path, color and font size become unspecified, and letter spacing
                // and line height take that same unspecified value. overflow becomes 1, softWrap
                // true and minLines 1, inline content an empty map, and onTextLayout a remembered
                // NoOpLinkHandler. maxLines keeps the passed value.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    inlineOut = inlineContent
                    layoutOut = onTextLayout
                } else {
                    colorValue = ColorValue.UNSPECIFIED
                    fontSizeValue = TextUnits.UNSPECIFIED
                    val emptyInline = emptyMap<Any?, Any?>()
                    var linkHandler = composer.rememberedValue()
                    if (linkHandler === ComposerKeys.EMPTY) {
                        linkHandler = NoOpLinkHandler(5)
                        composer.updateRememberedValue(linkHandler)
                    }
                    layoutOut = linkHandler as Function1<*, *>
                    overflowValue = 1
                    softWrapValue = true
                    minLinesValue = 1
                    inlineOut = emptyInline
                    letterSpacingValue = fontSizeValue
                    lineHeightValue = letterSpacingValue
                }
                composer.endDefaults()
                // 0xc30 marks StyledTextBlock's key and content slots static, and text's slot is
                // copied from bits 1-3.
                StyledTextBlock(
                    text, null, null,
                    ComposableLambdas.rememberLambda(
                        -667313735,
                        AnnotatedContent(
                            annotatedStringConverter, modifier, colorValue, fontSizeValue, letterSpacingValue, lineHeightValue,
                            overflowValue, softWrapValue, maxLines, minLinesValue, inlineOut, layoutOut, style
                        ),
                        composer
                    ),
                    composer, (dirty and 0xe) or 0xc30
                )
            } else {
                composer.skipToGroupEnd()
                inlineOut = inlineContent
                layoutOut = onTextLayout
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives the values as they stand after defaulting, not the
                // raw arguments.
                scope.updateBlock = AnnotatedTextRestart(
                    text, annotatedStringConverter, modifier, colorValue, fontSizeValue, letterSpacingValue, lineHeightValue,
                    overflowValue, softWrapValue, maxLines, minLinesValue, inlineOut, layoutOut, style, changed
                )
            }
        }

        /** LabeledStyledText under the name boost's recipe header calls (app.boost.recipe.LazyItemContent). */
        @JvmStatic
        fun taggedText(
            textDefault: String, key: String?, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
            lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
            converter: AnnotatedStringConverter?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
        ) = LabeledStyledText(
            textDefault, key, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines,
            style, converter, composer, changed, changed1, defaults,
        )

        /**
         * Works like StyledParagraph but passes key to StyledTextBlock and takes a defaults mask.
         * The bits are 4 for modifier, 8 for color, 0x800 for lineHeight, 0x1000 for overflow,
         * 0x4000 for maxLines and 0x40000 for converter. A set bit marks that parameter static in
         * the dirty words. The default path then substitutes EmptyModifier, unspecified color,
         * unspecified line height, overflow 1, Int.MAX_VALUE lines or DefaultConverter(0).
         */
        @JvmStatic
        fun LabeledStyledText(
            textDefault: String,
            key: String?,
            modifier: Modifier?,
            color: Long,
            fontSize: Long,
            letterSpacing: Long,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            style: TextStyle?,
            converter: AnnotatedStringConverter?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1936386214)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(textDefault)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(key)) 32 else 16)
            }
            // Worked example: defaults = 0x4004 (modifier and maxLines defaulted) ORs 0x180 into
            // dirty and sets 0x6c00 in dirty2. The default path then uses EmptyModifier and
            // Int.MAX_VALUE for those two.
            val modifierDefault = defaults and 4
            var modifierValue = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            val colorDefault = defaults and 8
            if (colorDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedLong(color)) 2048 else 1024)
            }
            // 0x36db6000 forces slots 4-9 of the first word static, so those parameters are never
            // compared.
            val dirtyAll = dirty or 0x36db6000
            var dirty1 = changed1 or 6
            val lineHeightDefault = defaults and 0x800
            if (lineHeightDefault != 0) {
                dirty1 = changed1 or 0x36
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedLong(lineHeight)) 32 else 16)
            }
            val overflowDefault = defaults and 0x1000
            if (overflowDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInt(overflow)) 256 else 128)
            }
            var dirty2 = dirty1 or 0xc00
            val maxLinesDefault = defaults and 0x4000
            if (maxLinesDefault != 0) {
                dirty2 = dirty1 or 0x6c00
            } else if ((changed1 and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changedInt(maxLines)) 16384 else 8192)
            }
            var dirty3 = dirty2 or 0x1b0000
            if ((changed1 and 0xc00000) == 0) {
                dirty3 = dirty3 or (if (composer.changed(style)) 8388608 else 4194304)
            }
            // The converter is compared only when it is not defaulted. A defaulted converter
            // counts as same (33554432, 0x2000000).
            val dirty4 = dirty3 or (if ((defaults and 0x40000) == 0 && composer.changedInstance(converter)) 67108864 else 33554432)
            var colorValue = color
            var fontSizeValue = fontSize
            var letterSpacingValue = letterSpacing
            var lineHeightValue = lineHeight
            var overflowValue = overflow
            var softWrapValue = softWrap
            var maxLinesValue = maxLines
            var minLinesValue = minLines
            val converterOut: AnnotatedStringConverter?
            if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty4 and 0x2492493) != 38347922)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    converterOut = converter
                } else {
                    if (modifierDefault != 0) {
                        modifierValue = EmptyModifier.INSTANCE
                    }
                    if (colorDefault != 0) {
                        colorValue = ColorValue.UNSPECIFIED
                    }
                    fontSizeValue = TextUnits.UNSPECIFIED
                    if (lineHeightDefault != 0) {
                        lineHeightValue = fontSizeValue
                    }
                    if (overflowDefault != 0) {
                        overflowValue = 1
                    }
                    if (maxLinesDefault != 0) {
                        maxLinesValue = Int.MAX_VALUE
                    }
                    // A defaulted converter becomes a new DefaultConverter(0) on every default
                    // pass. Otherwise the passed converter is used, and it may be null.
                    if ((defaults and 0x40000) != 0) {
                        val fallback = DefaultConverter(0)
                        letterSpacingValue = fontSizeValue
                        softWrapValue = true
                        minLinesValue = 1
                        converterOut = fallback
                    } else {
                        letterSpacingValue = fontSizeValue
                        softWrapValue = true
                        minLinesValue = 1
                        converterOut = converter
                    }
                }
                composer.endDefaults()
                // The flags copy textDefault's and key's slots (bits 1-6) and mark content static
                // (0xc00).
                StyledTextBlock(
                    textDefault, key, null,
                    ComposableLambdas.rememberLambda(
                        1185363213,
                        LabeledContent(
                            converterOut, modifierValue, colorValue, fontSizeValue, letterSpacingValue, lineHeightValue,
                            overflowValue, softWrapValue, maxLinesValue, minLinesValue, style
                        ),
                        composer
                    ),
                    composer, (dirtyAll and 0xe) or 0xc00 or (dirtyAll and 0x70)
                )
            } else {
                composer.skipToGroupEnd()
                converterOut = converter
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives the resolved values together with the original
                // changed, changed1 and defaults masks.
                scope.updateBlock = LabeledTextRestart(
                    textDefault, key, modifierValue, colorValue, fontSizeValue, letterSpacingValue, lineHeightValue,
                    overflowValue, softWrapValue, maxLinesValue, minLinesValue, style, converterOut, changed, changed1, defaults
                )
            }
        }

        /**
         * Runs the migration step, then every collected clean-up; the first clean-up failure is
         * rethrown with later ones attached as suppressed.
         */
        @JvmStatic
        suspend fun invokeAllSuspend(migrations: List<*>, initializer: DataInitializer) {
            // cleanUps is the list handed to MigrationStep. Whatever is in it when updateData
            // returns is run by the loop below, in list order. If updateData throws, that
            // exception leaves here and no clean-up runs.
            val cleanUps = ArrayList<suspend () -> Unit>()
            initializer.updateData(MigrationStep(migrations, cleanUps, null))
            var failure: Throwable? = null
            // Every clean-up runs even after an earlier one fails. The first failure is held until
            // the loop ends.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    if (failure == null) {
                        failure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            if (failure != null) {
                // Worked example: with three clean-ups where the first and third fail, the second
                // still runs. The first exception is then thrown with the third attached through
                // addSuppressed.
                throw failure
            }
        }

        /**
         * Delegates to job.tryComplete(false, null) and returns its Boolean result unchanged.
         */
        @JvmStatic
        fun checkAvailability(job: JobHandle): Boolean {
            return job.tryComplete(false, null)
        }

        /**
         * Remembers a Boolean state starting at false and hands it, with source, to a
         * PressCollector launched with source as its key. The same state object is returned on
         * every pass.
         */
        @JvmStatic
        fun rememberVisibleState(source: MutableInteractionSource, composer: Composer, changed: Int): MutableState<Any?> {
            var state = composer.rememberedValue()
            val empty = ComposerKeys.EMPTY
            if (state === empty) {
                state = Effects.mutableState(false)
                composer.updateRememberedValue(state)
            }
            val pressed = state as MutableState<Any?>
            // Worked examples for source's slot: 0 (unknown) gives 0 xor 6 = 6 > 4, so the
            // composer compares source. 4 (different) is caught by (changed and 6) == 4. 2 (same)
            // gives 4, and 6 (static) gives 0; neither passes either test, so the effect is kept.
            val sourceChanged = (((changed and 0xe) xor 6) > 4 && composer.changed(source)) || (changed and 6) == 4
            var effect = composer.rememberedValue()
            if (sourceChanged || effect === empty) {
                effect = PressCollector(source, pressed, null, 0)
                composer.updateRememberedValue(effect)
            }
            // source is the launch key, so a different interaction source yields a new key.
            Effects.launch(composer, source, effect as Function2<*, *, *>)
            return pressed
        }

        /**
         * Deep equality for Bundles. The same object returns true at once, and sizes must match.
         * Then each key of left is compared with right's value: nested Bundles recurse, object
         * arrays use contentDeepEquals, primitive arrays use Arrays.equals, and anything else uses
         * equals.
         */
        @JvmStatic
        fun bundlesEqual(left: Bundle, right: Bundle): Boolean {
            if (left === right) return true
            if (left.size() != right.size()) return false
            for (key in left.keySet()) {
                val leftValue = left.get(key)
                val rightValue = right.get(key)
                // Fails when exactly one side is null. Two nulls pass and fall through the when
                // without a match.
                if (leftValue != rightValue && (leftValue == null || rightValue == null)) {
                    return false
                }
                when {
                    // Arrays of different element types, such as IntArray against LongArray, reach
                    // the last branch. There equals on two distinct array objects is false.
                    leftValue is Bundle && rightValue is Bundle ->
                        if (!bundlesEqual(leftValue, rightValue)) return false
                    leftValue is Array<*> && rightValue is Array<*> ->
                        if (!leftValue.contentDeepEquals(rightValue)) return false
                    leftValue is ByteArray && rightValue is ByteArray ->
                        if (!Arrays.equals(leftValue, rightValue)) return false
                    leftValue is ShortArray && rightValue is ShortArray ->
                        if (!Arrays.equals(leftValue, rightValue)) return false
                    leftValue is IntArray && rightValue is IntArray ->
                        if (!Arrays.equals(leftValue, rightValue)) return false
                    leftValue is LongArray && rightValue is LongArray ->
                        if (!Arrays.equals(leftValue, rightValue)) return false
                    leftValue is FloatArray && rightValue is FloatArray ->
                        if (!Arrays.equals(leftValue, rightValue)) return false
                    leftValue is DoubleArray && rightValue is DoubleArray ->
                        if (!Arrays.equals(leftValue, rightValue)) return false
                    leftValue is CharArray && rightValue is CharArray ->
                        if (!Arrays.equals(leftValue, rightValue)) return false
                    leftValue is BooleanArray && rightValue is BooleanArray ->
                        if (!Arrays.equals(leftValue, rightValue)) return false
                    leftValue != rightValue ->
                        return false
                }
            }
            return true
        }

        /**
         * Hashes a Bundle by its values only; keys do not enter the result. Arrays hash by
         * content, Bundles recursively, null as 0 and anything else by hashCode, mixed in keySet
         * order. Worked example: one key holding IntArray [1] gives 1 * 31 + 32 = 63.
         */
        @JvmStatic
        fun bundleHashCode(bundle: Bundle): Int {
            var result = 1
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                result = result * 31 + when (value) {
                    is Bundle -> bundleHashCode(value)
                    is Array<*> -> value.contentDeepHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is BooleanArray -> value.contentHashCode()
                    null -> 0
                    else -> value.hashCode()
                }
            }
            return result
        }

        /**
         * Logs only when "TRuntime." + tag is loggable at level 3 (Log.DEBUG), so the formatting
         * is skipped otherwise. message is a format string with one argument, value, formatted in
         * the default locale.
         */
        @JvmStatic
        fun logDebug(value: Any?, tag: String, message: String) {
            if (Log.isLoggable("TRuntime.$tag", 3)) {
                Log.d("TRuntime.$tag", String.format(message, value))
            }
        }

        /**
         * Casts to AutofillTypes, so any other AutofillType implementation throws
         * ClassCastException. The hints are copied into a new array in their collection's
         * iteration order.
         */
        @JvmStatic
        fun toAutofillTypeArray(type: AutofillType): Array<String> =
            ((type as AutofillTypes).hints as Collection<String>).toTypedArray()

        /**
         * Merges every batch from the collection into the stored events under a lock on the
         * ComposeUtils class, which persistEvent uses too. The store is loaded, each key's batch
         * is added, and the result is saved once. A key without a batch throws inside the try;
         * that failure is recorded and the save is skipped. While CrashReporter reports a failure
         * for this class, both methods return without touching the store.
         */
        @JvmStatic
        fun persistEvents(eventsToPersist: AppEventCollection) {
            synchronized(ComposeUtils::class.java) {
                if (CrashReporter.isRecorded(ComposeUtils::class.java)) return
                try {
                    val persisted = AppResources.loadPersistedEvents()
                    for (key in eventsToPersist.keySet()) {
                        val batch = eventsToPersist.eventsFor(key) ?: throw IllegalStateException("Required value was null.")
                        persisted.addEvents(key, batch.eventsToPersist())
                    }
                    AppResources.savePersistedEvents(persisted)
                } catch (e: Throwable) {
                    CrashReporter.recordThrowable(e, ComposeUtils::class.java)
                }
            }
        }

        /**
         * Single-batch form of persistEvents: load the store, add the events for one
         * AccessTokenAppIdPair, save. It runs under the same class lock and the same crash check.
         */
        @JvmStatic
        fun persistEvent(accessTokenAppIdPair: AccessTokenAppIdPair, appEvents: AppEventBatch) {
            synchronized(ComposeUtils::class.java) {
                if (CrashReporter.isRecorded(ComposeUtils::class.java)) return
                try {
                    val persisted = AppResources.loadPersistedEvents()
                    persisted.addEvents(accessTokenAppIdPair, appEvents.eventsToPersist())
                    AppResources.savePersistedEvents(persisted)
                } catch (e: Throwable) {
                    CrashReporter.recordThrowable(e, ComposeUtils::class.java)
                }
            }
        }

        /**
         * Finds the emoji metadata inside a font file. The table directory is read big-endian to
         * locate the 'meta' table, whose data maps are then scanned for an 'Emji' or 'emji' entry.
         * The result is a MetadataTable pointing into a little-endian view of that entry. The work
         * happens on a duplicate, so the caller's buffer position and byte order stay unchanged.
         * Any missing piece throws IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataTable {
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            (data as Buffer).position(data.position() + 4)
            // The count follows 4 skipped header bytes and is read as unsigned 16-bit through the
            // 0xFFFF mask. A stored 0x8000 gives 32768, not a negative number.
            val count = data.short.toInt() and 0xFFFF
            // More than 100 tables is rejected before the scan, which bounds the loop.
            if (count > 100) throw IOException("Cannot read metadata.")
            (data as Buffer).position(data.position() + 6)
            var listOffset = -1L
            // Each table record is 16 bytes: the tag, a skipped 4-byte field, the offset read as
            // unsigned 32-bit, and another skipped 4-byte field.
            for (index in 0 until count) {
                val tag = data.int
                (data as Buffer).position(data.position() + 4)
                val offset = data.int.toLong() and 0xFFFFFFFFL
                (data as Buffer).position(data.position() + 4)
                // 'meta' table
                if (1835365473 == tag) {
                    listOffset = offset
                    break
                }
            }
            // listOffset stays -1 when no record matched.
            if (listOffset == -1L) throw IOException("Cannot read metadata.")
            (data as Buffer).position((listOffset - data.position()).toInt() + data.position())
            (data as Buffer).position(data.position() + 12)
            // After the jump to the meta table and 12 skipped bytes, the map count is read as
            // unsigned 32-bit. Each map then gives a tag, an offset relative to the meta table,
            // and a third int that is read and dropped.
            val entryCount = data.int.toLong() and 0xFFFFFFFFL
            for (index2 in 0 until entryCount) {
                val entryTag = data.int
                val entryOffset = data.int.toLong() and 0xFFFFFFFFL
                data.int
                // 'Emji' or 'emji' entry
                if (1164798569 == entryTag || 1701669481 == entryTag) {
                    (data as Buffer).position((entryOffset + listOffset).toInt())
                    // From here on, values are little-endian. The int at the entry start is
                    // relative, so baseOffset = position + that int. Worked example: an entry at
                    // 500 holding 12 gives baseOffset 512. If the int at 512 is 8, tableStart is
                    // 504, and tableSize is the short read at 504.
                    val metadata = MetadataTable()
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val relativeIndex = data.getInt(data.position())
                    val baseOffset = data.position() + relativeIndex
                    metadata.buffer = data
                    metadata.position = baseOffset
                    val relativeOffset = baseOffset - data.getInt(baseOffset)
                    metadata.tableStart = relativeOffset
                    metadata.tableSize = (metadata.buffer as ByteBuffer).getShort(relativeOffset).toInt()
                    return metadata
                }
            }
            // Reached when the meta table has no 'Emji' or 'emji' entry.
            throw IOException("Cannot read metadata.")
        }

        /**
         * Chooses the styling path by API level. DecorFitting handles 35 and above and also 30 to
         * 34. Older versions edit systemUiVisibility directly: isLight true clears the 0x700 bits,
         * false sets them, and all other flags are kept.
         */
        @JvmStatic
        fun setLightStatusBar(window: Window, isLight: Boolean) {
            if (Build.VERSION.SDK_INT >= 35) {
                DecorFitting.applyApi35(window, isLight)
            } else if (Build.VERSION.SDK_INT >= 30) {
                DecorFitting.applyApi30(window, isLight)
            } else {
                val decorView = window.decorView
                val flags = decorView.systemUiVisibility
                // 0x700: layout stable | layout hide navigation | layout fullscreen
                decorView.systemUiVisibility = if (isLight) {
                    flags and 0x700.inv()
                } else {
                    flags or 0x700
                }
            }
        }
    }

    /**
     * Abstract. It receives a LocalKey and returns a Boolean, and buildResponse below takes the
     * same key type.
     */
    abstract fun matchRequest(key: LocalKey): Boolean

    abstract fun buildResponse(key: LocalKey): Any?
}
