/*
 * Builds a plan-settings screen in Compose and wires it to a view model and a plan-state stream.
 * onCreateView hosts MyPlanSettingContent. That method reads four view-model flows and three
 * LiveData fields of this fragment, then lays out a header, a lazy list, a description, a save
 * button, three sliding panels and an optional dialog. onViewCreated observes
 * MyPlanLoader.stateFlow through PlanSettingLambda 0, which drives the panel flags below. The
 * remembered openPanel state decides which panel is shown. savingLiveData swaps the button label
 * for a spinner, and dialogLiveData overlays a scrim and dialog card.
 */
package life.enerjoy.justfit.feature.myplan

import androidx.lifecycle.*

import coil.request.compositeKeyHash
import coil.request.end
import coil.request.shouldExecute
import actions.StateClickLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import layout.LayoutWeightElement
import androidx.lifecycle.MutableLiveData
import animation.AnimationSpecHelper
import animation.EnterTransitionImpl
import animation.ExitTransitionImpl
import animation.Slide
import animation.SlideOffsetLambda
import animation.TransitionData
import androidx.compose.animation.core.Animatable
import animationcore.AnimationSpecs
import checks.Preconditions
import clicks.ClickModifiers
import com.bumptech.glide.f_2
import composablelambda.ComposableLambda
import composablelambda.ComposableLambdas
import composehelpers.ComposeHelpers
import effects.AnimationEffect
import app.compose.FragmentSupplier
import fragmentlambdas.ObserverAdapter
import geometry.IntOffset
import graphics.ColorUtils
import androidx.compose.ui.graphics.Color
import graphics.black
import graphics.white
import graphics.withAlpha
import graphics.TintColorFilter
import app.nps.NpsGraphicsLambda
import images.ImageComposables
import layoutcore.Arrangements
import layout.BoxKt
import layoutcore.ColumnKt
import layoutcore.ColumnScopeKt
import layout.ModifierHelpers
import layoutcore.RowKt
import lazyinit.LazyKt
import lazyinit.LazyMode
import profile.InjuredAreaSet
import listcontent.ListContentLambda
import app.helpers.AppUtils
import app.lambdas2.MyPlanSettingBackAction
import app.lambdas2.MyPlanSettingContentLambda
import app.lambdas2.MyPlanSettingViewModel
import myplanui.PanelContentLambda
import app.lambdas2.PlanSettingLambda
import myplanui.SettingPanel
import app.lambdas2.ViewModelOwnerLambda
import node.ComposeNodeSetters
import offsets.OffsetLambda
import panels.DurationPanelLambda
import app.guide3.GuideActionCallback
import app.guide3.PlanSettingsCoroutine
import app.myplan.MyPlanLoader
import producers.ProducerLambda
import app.guide.ComposeLambda3
import app.ui2.StringResources
import coil.request.ComposeRuntime
import androidx.compose.runtime.Composer
import coil.request.ComposerDefaults
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import shapes.RoundedShapes
import textalign.TextAligns
import app.dispatch2.TextStyle2
import app.ui.graphics.TextComposable
import theme.Typography
import app.fragment.TrackedFragment
import app.user.TrainingEachTimeType
import androidx.compose.ui.Alignment
import ui.ComposedModifierKt
import ui.ModifierCompanion
import ui.center
import ui.centerHorizontally
import ui.centerStart
import ui.centerVertically
import ui.start
import ui.topStart
import runtime.currentCompositionLocalMap
import runtime.updateBlock
import viewmodels.ViewModelDelegate
import androidx.compose.animation.core.AnimationVector1D

class MyPlanSettingFragment : TrackedFragment() {
  /**
   * Built in init from producers that share one lazily created owner; the viewModel getter at the
   * end of the class reads its value and casts it to MyPlanSettingViewModel.
   */
  val viewModelDelegate: ViewModelDelegate

  init {
    val fragmentProducer = ProducerLambda(this, 27)
    // ownerLazy wraps fragmentProducer and is created with LazyMode.NONE. The store, extras and
    // factory producers below all receive this same ownerLazy, so they resolve against one owner.
    val ownerLazy = LazyKt.lazy(LazyMode.NONE, ProducerLambda(fragmentProducer, 28))
    val viewModelClass = MyPlanSettingViewModel::class
    val storeProducer = ViewModelOwnerLambda(ownerLazy, 4)
    val extrasProducer = ViewModelOwnerLambda(ownerLazy, 5)
    // The factory producer is the only producer that also captures the fragment itself, alongside
    // ownerLazy.
    val factoryProducer = FragmentSupplier(12, this, ownerLazy)
    viewModelDelegate = ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer)
  }

  /**
   * Observed as state in MyPlanSettingContent. When the observed state changes, the lazy list's
   * content lambda is rebuilt with it.
   */
  val contentLiveData = MutableLiveData<Any?>()

  var isFirstLoad = true

  /**
   * While true, the save button shows a spinning icon and a loading label instead of its normal
   * label. Null and false both give the normal label.
   */
  val savingLiveData = MutableLiveData(false)

  /**
   * While true, MyPlanSettingContent draws a dimmed scrim with a dialog card after the panels.
   * Starts false, so nothing covers the screen on first composition.
   */
  val dialogLiveData = MutableLiveData(false)

  /** Set by the first plan-state update (PlanSettingLambda 0): later updates leave the panels alone. */
  var shouldAnimate = false

  /** The physical-limitations panel's visibility: shown until the first plan-state update hides it (PlanSettingLambda 0). */
  val showLimitationsPanel = MutableLiveData(true)

  /** The workout-duration panel's visibility: the first update opens it when it is true (PlanSettingLambda 0). */
  val showDurationPanel = MutableLiveData(false)

  val workoutDurationOptions = listOf(
    TrainingEachTimeType.fifteen,
    TrainingEachTimeType.twenty,
    TrainingEachTimeType.thirty,
    TrainingEachTimeType.forty,
    TrainingEachTimeType.longest
  )

  val physicalLimitationOptions = listOf(
    InjuredAreaSet.None,
    InjuredAreaSet.Knee,
    InjuredAreaSet.LowerBack,
    InjuredAreaSet.Ankle,
    InjuredAreaSet.Wrist,
    InjuredAreaSet.Hip,
    InjuredAreaSet.Shoulder,
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val context = requireContext()
    // No layout is inflated. The whole view tree comes from this composable content, wrapped in a
    // ComposableLambda with its own key.
    val content = MyPlanSettingContentLambda(this)
    return f_2.s(context, ComposableLambda(-377415927, content, true))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val updates = MyPlanLoader.stateFlow
    // viewLifecycleOwner is used rather than the fragment, so observation is tied to the view's
    // lifecycle and ends when the view is destroyed.
    val owner = viewLifecycleOwner
    // Kind 0 of PlanSettingLambda is the observer that sets shouldAnimate and the two
    // panel-visibility fields on the first update.
    val observer = PlanSettingLambda(this, 0)
    // PlanSettingLambda implements kotlin.jvm.functions.Function1, the same runtime type as kotlin's Function1.
    updates.observe(owner, ObserverAdapter(observer as Function1<*, *>))
  }

  // Row with a title, a value below it and a trailing arrow; clicking the row runs onClick.
  fun SettingRow(title: String, subtitle: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1477472454)
    // Packs change flags into 3-bit slots, one per parameter: title in bits 1–3 (4 changed, 2
    // same), subtitle shifted by 3 (32 or 16), onClick shifted by 6 (256 or 128). Example: changed
    // 0 with only title changed gives 4|16|128 = 148.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or
      (if (composer.changed(subtitle)) 32 else 16) or
      (if (composer.changedInstance(onClick)) 256 else 128)
    // Mask 0x93 keeps bit 0 and the three "same" bits. The result equals 146 (2+16+128) only when
    // every argument is unchanged and bit 0 is clear, which lets the body be skipped. For 148 the
    // masked value is 144, so the body runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
      val modifier = ModifierCompanion.instance
      val rowBase = androidx.compose.foundation.layout.a_2.k(0.0f, 19f, 1,
        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f))
      // 24 is passed both into the row's modifier and into the arrow icon's modifier.
      val arrowSize = 24f
      val paddedRow = androidx.compose.foundation.layout.a_2.m(rowBase, 32f, 0.0f, arrowSize, 0.0f, 10)
      // Bits 7–9 hold onClick's slot, and 256 there means a different instance. In that case the
      // cached click wrapper must be replaced, or the row would keep calling the old lambda.
      val onClickChanged = (dirty and 0x380) == 256
      var clickAction = composer.rememberedValue()
      // rememberedValue returns ComposerDefaults.empty on the first composition, so the wrapper is
      // created then and reused while onClick stays the same.
      if (onClickChanged || clickAction == ComposerDefaults.empty) {
        clickAction = GuideActionCallback(20, onClick)
        composer.updateRememberedValue(clickAction)
      }
      val clickableRow = ClickModifiers.clickable(3, paddedRow, clickAction as Function0<*>, false)
      val centerVertically = Alignment.centerVertically
      val rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
      val rowHash = composer.compositeKeyHash.hashCode()
      val rowLocals = composer.currentCompositionLocalMap()
      val rowModifier = ComposedModifierKt.materialize(composer, clickableRow)
      val constructor = ComposeNodeSetters.constructor
      // Each layout node follows the same sequence: open a reusable node, create it when inserting
      // or reuse the existing one, then apply measure policy, composition locals, key hash and
      // modifier. Every start must be matched by an end(true) in the same order.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
      ComposeRuntime.applySetter(composer, rowPolicy, setMeasurePolicy)
      val setCompositionLocals = ComposeNodeSetters.setCompositionLocals
      ComposeRuntime.applySetter(composer, rowLocals, setCompositionLocals)
      val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
      // The key hash is written only on insertion or when the stored hash differs, which avoids
      // redundant setter calls on recomposition.
      if (composer.inserting || composer.rememberedValue() != rowHash) {
        com.appsflyer.internal.i_2.o(rowHash, composer, rowHash, setCompositeKeyHash)
      }
      val setModifier = ComposeNodeSetters.setModifier
      ComposeRuntime.applySetter(composer, rowModifier, setModifier)
      val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignment.start, composer, 0)
      val columnHash = composer.compositeKeyHash.hashCode()
      val columnLocals = composer.currentCompositionLocalMap()
      val columnModifier = ComposedModifierKt.materialize(composer, modifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      ComposeRuntime.applySetter(composer, columnPolicy, setMeasurePolicy)
      ComposeRuntime.applySetter(composer, columnLocals, setCompositionLocals)
      if (composer.inserting || composer.rememberedValue() != columnHash) {
        com.appsflyer.internal.i_2.o(columnHash, composer, columnHash, setCompositeKeyHash)
      }
      ComposeRuntime.applySetter(composer, columnModifier, setModifier)
      // dirty and 0xe forwards title's change bits to the text call, so the text can skip work
      // when the title is unchanged.
      TextComposable.text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
        TextStyle2.copy(Typography.titleStyle, ColorUtils.color(4293918778L), com.bumptech.glide.c_2.q(13), null, null,
          0L, null, null, 0, com.bumptech.glide.c_2.q(20), null, null, null, 16646140), composer, dirty and 0xe, 0, 65534)
      // (dirty shr 3) and 0xe moves subtitle's bits into the first parameter slot expected by the
      // text call. Example: 148 shr 3 = 18, and 18 and 0xe = 2, meaning "same".
      TextComposable.text(subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
        TextStyle2.copy(Typography.valueStyle, Color.black, com.bumptech.glide.c_2.q(18), null, null, 0L, null,
          null, 0, com.bumptech.glide.c_2.q(20), null, null, null, 16646140), composer, (dirty shr 3) and 0xe, 3120,
        55294)
      // Closes the column holding the two texts, so the spacer and arrow that follow become its
      // siblings inside the row.
      composer.end(true)
      if (!(1.0f > 0.0)) {
        Preconditions.fail("invalid weight; must be greater than zero")
      }
      // A weight of 1 with fill true takes the row's leftover width, pushing the arrow to the end
      // of the row.
      ModifierHelpers.spacer(composer, LayoutWeightElement(1.0f, true))
      val arrow = ImageComposables.painterResource(2131231299, 6, composer)
      // The same drawable resource is drawn unrotated as the header's back icon; here
      // AppUtils.rotate turns it by 180 degrees.
      val arrowModifier = AppUtils.rotate(androidx.compose.foundation.layout.d_2.l(modifier, arrowSize), 180.0f)
      val arrowTint = ColorUtils.color(4288124823L)
      ImageComposables.image(arrow, null, arrowModifier, null, null, 0.0f, TintColorFilter(5, arrowTint), composer,
        1573296, 56)
      // Closes the row node opened before the column.
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when something read during composition can invalidate
    // it. The update block then re-invokes this method with the same title, subtitle, onClick and
    // changed values.
    val scope = composer.endRestartGroup()
    if (scope != null) {
      scope.updateBlock = ComposeLambda3(this, title, subtitle, onClick, changed, 9)
    }
  }

  /**
   * The screen name reported through TrackedFragment's getName2.
   */
  override fun getName2(): String = "MyPlanSetting"

  /**
   * Composes the whole screen from view-model flows, the fragment's LiveData fields and state
   * remembered in the composer. Its only tracked parameter is the fragment instance.
   */
  fun MyPlanSettingContent(changed: Int, composer: Composer) {
    composer.startRestartGroup(-1826829221)
    // Only the receiver is tracked, in bits 1–2. (dirty and 3) != 2 forces execution unless the
    // fragment is the same instance and bit 0 is clear.
    val dirty = changed or (if (composer.changedInstance(this)) 4 else 2)
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
      // Each collected flow and observed LiveData becomes a State. An emission on any of them
      // invalidates this group and triggers recomposition.
      val muscleGroups = ComposeRuntime.collectAsState(viewModel.selectedMuscleGroups, composer)
      val workoutDuration = ComposeRuntime.collectAsState(viewModel.workoutDuration, composer)
      val limitations = ComposeRuntime.collectAsState(viewModel.selectedLimitations, composer)
      val isSaveEnabled = ComposeRuntime.collectAsState(viewModel.isSaveEnabled, composer)
      val saving = ComposeHelpers.observeAsState(savingLiveData, composer)
      val dialogVisible = ComposeHelpers.observeAsState(dialogLiveData, composer)
      val content = ComposeHelpers.observeAsState(contentLiveData, composer)
      // Remembered values are read back by position. The remember blocks in this method must
      // therefore run in the same order on every composition, or each would receive another
      // block's value.
      var scopeHolder = composer.rememberedValue()
      val empty = ComposerDefaults.empty
      if (scopeHolder == empty) {
        // The coroutine scope is created once and reused for the composition's lifetime. It is
        // handed to the duration panel.
        scopeHolder = ComposeRuntime.createCoroutineScope(kotlin.coroutines.g_2.a, composer)
        composer.updateRememberedValue(scopeHolder)
      }
      val coroutineScope = scopeHolder as CoroutineScope
      var panelHolder = composer.rememberedValue()
      if (panelHolder == empty) {
        // null means no panel is open. Because one state holds a single SettingPanel, at most one
        // of the three panel visibility flags below can be true.
        panelHolder = ComposeRuntime.mutableStateOf(null)
        composer.updateRememberedValue(panelHolder)
      }
      val openPanel = panelHolder as MutableState<SettingPanel?>
      var enterOffsetHolder = composer.rememberedValue()
      if (enterOffsetHolder == empty) {
        // The offset lambda is remembered so the enter transition gets the same function instance
        // across recompositions.
        enterOffsetHolder = OffsetLambda(1)
        composer.updateRememberedValue(enterOffsetHolder)
      }
      val enterOffset = enterOffsetHolder as Function1<*, *>
      val defaultSpring = AnimationSpecHelper.defaultSpring
      val one = 1L
      // Packed (1, 1) offset used as the visibility threshold of the slide springs.
      val packedOne = (one shl 32) or (one and 0xffffffffL)
      // The enter and exit springs use identical arguments; the two transitions differ only in the
      // slide lambda kind (1 vs 3) and the added fade-out on exit.
      val enterSpring = AnimationSpecs.spring(0.0f, 400.0f, IntOffset(packedOne), 1)
      val enterSlide = SlideOffsetLambda(enterOffset, 1)
      val enter = EnterTransitionImpl(TransitionData(null, Slide(enterSpring, enterSlide), null, null, null, 61))
      var exitOffsetHolder = composer.rememberedValue()
      if (exitOffsetHolder == empty) {
        exitOffsetHolder = OffsetLambda(1)
        composer.updateRememberedValue(exitOffsetHolder)
      }
      val exitOffset = exitOffsetHolder as Function1<*, *>
      val exitSpring = AnimationSpecs.spring(0.0f, 400.0f, IntOffset(packedOne), 1)
      val exitSlide = SlideOffsetLambda(exitOffset, 3)
      // The exit combines the slide with a fade-out, while the enter uses the slide alone.
      val exit = ExitTransitionImpl(TransitionData(null, Slide(exitSpring, exitSlide), null, null, null, 61))
        .plus(AnimationSpecHelper.fadeOut(null, 3))
      val white = Color.white
      val modifier = ModifierCompanion.instance
      val rectangle = ColorUtils.rectangleShape
      val background = androidx.compose.foundation.a_2.b(modifier, white, rectangle)
      val fillMaxSize = androidx.compose.foundation.layout.d_2.c
      val rootModifier = ModifierHelpers.navigationBarsPadding(
        ModifierHelpers.statusBarsPadding(background.then(fillMaxSize)))
      val centerHorizontally = Alignment.centerHorizontally
      val top = Arrangements.top
      val rootPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48)
      val rootHash = composer.compositeKeyHash.hashCode()
      val rootLocals = composer.currentCompositionLocalMap()
      val rootMaterialized = ComposedModifierKt.materialize(composer, rootModifier)
      val constructor = ComposeNodeSetters.constructor
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
      ComposeRuntime.applySetter(composer, rootPolicy, setMeasurePolicy)
      val setCompositionLocals = ComposeNodeSetters.setCompositionLocals
      ComposeRuntime.applySetter(composer, rootLocals, setCompositionLocals)
      val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
      if (composer.inserting || composer.rememberedValue() != rootHash) {
        com.appsflyer.internal.i_2.o(rootHash, composer, rootHash, setCompositeKeyHash)
      }
      val setModifier = ComposeNodeSetters.setModifier
      ComposeRuntime.applySetter(composer, rootMaterialized, setModifier)
      // Header box: the title is aligned to its centre and the back icon to its centre-start, so
      // both share one row of height.
      val headerModifier = androidx.compose.foundation.layout.a_2.m(
        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 28f, 7)
      val topStart = Alignment.topStart
      val headerPolicy = BoxKt.boxMeasurePolicy(topStart, false)
      val headerHash = composer.compositeKeyHash.hashCode()
      val headerLocals = composer.currentCompositionLocalMap()
      val headerMaterialized = ComposedModifierKt.materialize(composer, headerModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      ComposeRuntime.applySetter(composer, headerPolicy, setMeasurePolicy)
      ComposeRuntime.applySetter(composer, headerLocals, setCompositionLocals)
      if (composer.inserting || composer.rememberedValue() != headerHash) {
        com.appsflyer.internal.i_2.o(headerHash, composer, headerHash, setCompositeKeyHash)
      }
      ComposeRuntime.applySetter(composer, headerMaterialized, setModifier)
      val title = StringResources.stringResource(2131952212, 6, composer)
      val center = Alignment.center
      val boxScope = androidx.compose.foundation.layout.b_2.a
      val titleModifier = boxScope.a(modifier, center)
      val titleStyle = Typography.titleStyle
      val black = Color.black
      TextComposable.text(title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
        TextStyle2.copy(titleStyle, black, com.bumptech.glide.c_2.q(15), null, null, 0L, null, null, 0, 0L, null, null,
          null, 16777212), composer, 0, 0, 65532)
      val backIcon = ImageComposables.painterResource(2131231299, 6, composer)
      val horizontalPadding = 20f
      val backStart = androidx.compose.foundation.layout.a_2.m(modifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
      val closeSize = 42f
      val backModifier = boxScope.a(androidx.compose.foundation.layout.d_2.l(backStart, closeSize),
        Alignment.centerStart)
      // The back click wrapper is rebuilt only when the fragment instance changes. Kind 1 serves
      // the header icon, and kind 0 serves the dialog button further down.
      val backChanged = composer.changedInstance(this)
      var backAction = composer.rememberedValue()
      if (backChanged || backAction == empty) {
        backAction = MyPlanSettingBackAction(this, 1)
        composer.updateRememberedValue(backAction)
      }
      ImageComposables.image(backIcon, null,
        ClickModifiers.clickableWithoutRipple(3, backModifier, backAction as Function0<*>, false), null, null, 0.0f,
        TintColorFilter(5, black), composer, 1572912, 56)
      // Closes the header box, returning to the root column.
      composer.end(true)
      // A weight of 1 in the root column lets the list take the height left over by the header,
      // description and button.
      val listModifier = ColumnScopeKt.weight(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 1.0f)
      // The list content depends on the observed content state. Without this check a new
      // contentLiveData value would keep rendering the old list.
      val listChanged = composer.changed(content) or composer.changedInstance(this)
      var listContent = composer.rememberedValue()
      if (listChanged || listContent == empty) {
        listContent = ListContentLambda(6, content, this)
        composer.updateRememberedValue(listContent)
      }
      ComposeHelpers.lazyColumn(listModifier, null, null, false, null, null, null, false, null,
        listContent as Function1<*, *>, composer, 0, 510)
      val description = StringResources.stringResource(2131952205, 6, composer)
      val bodyStyle = Typography.bodyStyle
      val descriptionStyle = TextStyle2.copy(bodyStyle, Color.withAlpha(0.53f, black),
        com.bumptech.glide.c_2.q(13), null, null, 0L, null, null, 0, 0L, null, null, null, 16777212)
      TextComposable.text(description,
        androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 0.0f, 0.0f, 14f, 7), 0L, 0L, null, 0L, null, null,
        0L, 0, false, 0, 0, descriptionStyle, composer, 48, 0, 65532)
      val buttonBase = androidx.compose.foundation.layout.a_2.k(horizontalPadding, 0.0f, 2,
        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f))
      val smallSpacing = 8f
      val buttonSized = androidx.compose.foundation.layout.a_2.c(
        androidx.compose.foundation.layout.a_2.m(buttonBase, 0.0f, 0.0f, 0.0f, smallSpacing, 7), 5.775862f)
      // The save click wrapper captures the isSaveEnabled state object. It is rebuilt when that
      // object or the fragment changes, not on every value change.
      val saveChanged = composer.changed(isSaveEnabled) or composer.changedInstance(this)
      var saveAction = composer.rememberedValue()
      if (saveChanged || saveAction == empty) {
        saveAction = StateClickLambda(21, this, isSaveEnabled)
        composer.updateRememberedValue(saveAction)
      }
      // The click is attached in both states; only the background colour follows
      // isSaveEnabled.value, choosing between two fixed colours.
      val buttonModifier = androidx.compose.foundation.a_2.b(
        ClickModifiers.clickable(3, buttonSized, saveAction as Function0<*>, false),
        if (isSaveEnabled.value as Boolean) ColorUtils.color(4293918778L) else ColorUtils.color(4288124823L),
        RoundedShapes.rounded(smallSpacing))
      val buttonPolicy = BoxKt.boxMeasurePolicy(center, false)
      val buttonHash = composer.compositeKeyHash.hashCode()
      val buttonLocals = composer.currentCompositionLocalMap()
      val buttonMaterialized = ComposedModifierKt.materialize(composer, buttonModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      ComposeRuntime.applySetter(composer, buttonPolicy, setMeasurePolicy)
      ComposeRuntime.applySetter(composer, buttonLocals, setCompositionLocals)
      if (composer.inserting || composer.rememberedValue() != buttonHash) {
        com.appsflyer.internal.i_2.o(buttonHash, composer, buttonHash, setCompositeKeyHash)
      }
      ComposeRuntime.applySetter(composer, buttonMaterialized, setModifier)
      // Distinct replace-group keys keep each branch's slots apart. Switching branches drops the
      // other branch's remembered values, so the rotation Animatable restarts at 0 each time
      // saving turns true again.
      if (saving.value == true) {
        composer.startReplaceGroup(1434482012)
        var rotationHolder = composer.rememberedValue()
        if (rotationHolder == empty) {
          rotationHolder = AnimationSpecs.animatable(0.0f)
          composer.updateRememberedValue(rotationHolder)
        }
        val rotation = rotationHolder as Animatable<Float, AnimationVector1D>
        val rotationChanged = composer.changedInstance(rotation)
        var spinEffect = composer.rememberedValue()
        if (rotationChanged || spinEffect == empty) {
          spinEffect = AnimationEffect(rotation, null, 19)
          composer.updateRememberedValue(spinEffect)
        }
        // Keyed on Unit, the effect launches once when this branch enters composition and is
        // cancelled when saving turns false and the branch leaves.
        ComposeRuntime.launchedEffect(composer, Unit, spinEffect as Function2<*, *, *>)
        val loadingPolicy = RowKt.rowMeasurePolicy(Arrangements.start, Alignment.centerVertically, composer, 48)
        val loadingHash = composer.compositeKeyHash.hashCode()
        val loadingLocals = composer.currentCompositionLocalMap()
        val loadingMaterialized = ComposedModifierKt.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        ComposeRuntime.applySetter(composer, loadingPolicy, setMeasurePolicy)
        ComposeRuntime.applySetter(composer, loadingLocals, setCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != loadingHash) {
          com.appsflyer.internal.i_2.o(loadingHash, composer, loadingHash, setCompositeKeyHash)
        }
        ComposeRuntime.applySetter(composer, loadingMaterialized, setModifier)
        val spinnerSize = androidx.compose.foundation.layout.d_2.l(modifier, horizontalPadding)
        val layerChanged = composer.changedInstance(rotation)
        var spinnerLayer = composer.rememberedValue()
        // The layer lambda captures the Animatable itself. It is rebuilt only if that instance
        // changes, not on each animation frame.
        if (layerChanged || spinnerLayer == empty) {
          spinnerLayer = NpsGraphicsLambda(rotation, 7)
          composer.updateRememberedValue(spinnerLayer)
        }
        val spinnerModifier = androidx.compose.ui.graphics.a_2.a(spinnerSize, spinnerLayer as Function1<*, *>)
        ImageComposables.image(ImageComposables.painterResource(2131231233, 6, composer), null, spinnerModifier, null,
          null, 0.0f, TintColorFilter(5, white), composer, 1572912, 56)
        val loadingLabelModifier = androidx.compose.foundation.layout.a_2.m(modifier, smallSpacing, 0.0f, 0.0f, 0.0f,
          14)
        TextComposable.text(StringResources.stringResource(2131952211, 6, composer), loadingLabelModifier, 0L, 0L, null,
          0L, null, null, 0L, 0, false, 0, 0,
          TextStyle2.copy(titleStyle, white, com.bumptech.glide.c_2.q(18), null, null, 0L, null, null, 0, 0L, null,
            null, null, 16777212), composer, 48, 0, 65532)
        // end(true) closes the loading row node, and end(false) closes the replace group opened
        // for the saving branch.
        composer.end(true)
        composer.end(false)
      } else {
        composer.startReplaceGroup(1435995401)
        TextComposable.text(StringResources.stringResource(2131952210, 6, composer), null, 0L, 0L, null, 0L, null, null,
          0L, 0, false, 0, 0,
          TextStyle2.copy(titleStyle, white, com.bumptech.glide.c_2.q(18), null, null, 0L, null, null, 0, 0L, null,
            null, null, 16777212), composer, 0, 0, 65534)
        composer.end(false)
      }
      // Closes the button box and then the root column, so the panels and dialog below are emitted
      // after the column rather than inside it.
      composer.end(true)
      composer.end(true)
      // Each panel call receives true only when openPanel holds its own SettingPanel. All three
      // share the same enter and exit transitions, and each content lambda is remembered under its
      // own key.
      androidx.compose.animation.b_2.c(openPanel.value == SettingPanel.PhysicalLimitations, null, enter, exit, null,
        ComposableLambdas.remember(1238189875, PanelContentLambda(this, openPanel, 0), composer), composer, 200064, 18)
      androidx.compose.animation.b_2.c(openPanel.value == SettingPanel.WorkoutDuration, null, enter, exit, null,
        ComposableLambdas.remember(560152746, DurationPanelLambda(this, coroutineScope, openPanel, workoutDuration, 2),
          composer), composer, 200064, 18)
      androidx.compose.animation.b_2.c(openPanel.value == SettingPanel.MuscleGroups, null, enter, exit, null,
        ComposableLambdas.remember(86126763, PanelContentLambda(this, openPanel, 1), composer), composer, 200064, 18)
      if (dialogVisible.value == true) {
        composer.startReplaceGroup(-1527996230)
        // The scrim is a rectangle of black at 0.8 alpha. The card is centred inside it.
        val scrimModifier = androidx.compose.foundation.a_2.b(fillMaxSize, Color.withAlpha(0.8f, black),
          rectangle)
        val scrimPolicy = BoxKt.boxMeasurePolicy(topStart, false)
        val scrimHash = composer.compositeKeyHash.hashCode()
        val scrimLocals = composer.currentCompositionLocalMap()
        val scrimMaterialized = ComposedModifierKt.materialize(composer, scrimModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        ComposeRuntime.applySetter(composer, scrimPolicy, setMeasurePolicy)
        ComposeRuntime.applySetter(composer, scrimLocals, setCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != scrimHash) {
          com.appsflyer.internal.i_2.o(scrimHash, composer, scrimHash, setCompositeKeyHash)
        }
        ComposeRuntime.applySetter(composer, scrimMaterialized, setModifier)
        val cardModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(
          androidx.compose.foundation.layout.a_2.k(horizontalPadding, 0.0f, 2,
            androidx.compose.foundation.layout.d_2.c(boxScope.a(modifier, center), 1.0f)), white,
          RoundedShapes.rounded(16f)), closeSize, 35f)
        val cardPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48)
        val cardHash = composer.compositeKeyHash.hashCode()
        val cardLocals = composer.currentCompositionLocalMap()
        val cardMaterialized = ComposedModifierKt.materialize(composer, cardModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        ComposeRuntime.applySetter(composer, cardPolicy, setMeasurePolicy)
        ComposeRuntime.applySetter(composer, cardLocals, setCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != cardHash) {
          com.appsflyer.internal.i_2.o(cardHash, composer, cardHash, setCompositeKeyHash)
        }
        ComposeRuntime.applySetter(composer, cardMaterialized, setModifier)
        TextComposable.text(StringResources.stringResource(2131952209, 6, composer), null, 0L, 0L, null, 0L, null, null,
          0L, 0, false, 0, 0,
          TextStyle2.copy(titleStyle, black, com.bumptech.glide.c_2.q(20), null, null, 0L, null, null, 0, 0L, null,
            null, null, 16777212), composer, 0, 0, 65534)
        val dialogMessage = StringResources.stringResource(2131952208, 6, composer)
        val messageStyle = TextStyle2.copy(bodyStyle, Color.withAlpha(0.53f, black),
          com.bumptech.glide.c_2.q(14), null, null, 0L, null, null, 0, com.bumptech.glide.c_2.q(20), null, null, null,
          16646140)
        TextComposable.text(dialogMessage,
          androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 6.5f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null,
          TextAligns.center(), 0L, 0, false, 0, 0, messageStyle, composer, 48, 0, 65020)
        val dialogButtonSized = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.c(
          androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 45f, 0.0f, 0.0f, 13), 1.0f), 4.5f)
        val dialogChanged = composer.changedInstance(this)
        var dialogAction = composer.rememberedValue()
        if (dialogChanged || dialogAction == empty) {
          // Kind 0 of the same action class used by the header's back icon, which uses kind 1.
          dialogAction = MyPlanSettingBackAction(this, 0)
          composer.updateRememberedValue(dialogAction)
        }
        val dialogButtonModifier = androidx.compose.foundation.a_2.b(
          ClickModifiers.clickable(3, dialogButtonSized, dialogAction as Function0<*>, false),
          ColorUtils.color(4293918778L), RoundedShapes.rounded(smallSpacing))
        val dialogButtonPolicy = BoxKt.boxMeasurePolicy(center, false)
        val dialogButtonHash = composer.compositeKeyHash.hashCode()
        val dialogButtonLocals = composer.currentCompositionLocalMap()
        val dialogButtonMaterialized = ComposedModifierKt.materialize(composer, dialogButtonModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        ComposeRuntime.applySetter(composer, dialogButtonPolicy, setMeasurePolicy)
        ComposeRuntime.applySetter(composer, dialogButtonLocals, setCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != dialogButtonHash) {
          com.appsflyer.internal.i_2.o(dialogButtonHash, composer, dialogButtonHash, setCompositeKeyHash)
        }
        ComposeRuntime.applySetter(composer, dialogButtonMaterialized, setModifier)
        TextComposable.text(StringResources.stringResource(2131951748, 6, composer), null, 0L, 0L, null, 0L, null, null,
          0L, 0, false, 0, 0,
          TextStyle2.copy(titleStyle, white, com.bumptech.glide.c_2.q(16), null, null, 0L, null, null, 0, 0L, null,
            null, null, 16777212), composer, 0, 0, 65534)
        // Closes, in order, the dialog button box, the card column and the scrim box.
        composer.end(true)
        composer.end(true)
        composer.end(true)
      } else {
        // The else branch opens an empty replace group so that the shared end(false) below
        // balances either branch.
        composer.startReplaceGroup(-1544422169)
      }
      composer.end(false)
      // Current values are read here because they serve as the effect's keys. A change in any one
      // of them restarts the effect.
      val muscleGroupsValue = muscleGroups.value as Set<*>?
      val workoutDurationValue = workoutDuration.value as TrainingEachTimeType?
      val limitationsValue = limitations.value as Set<*>?
      val effectChanged = composer.changedInstance(this) or composer.changed(muscleGroups) or
        composer.changed(workoutDuration) or composer.changed(limitations)
      var syncEffect = composer.rememberedValue()
      if (effectChanged || syncEffect == empty) {
        // Kind 2 reads its first state as the limited areas and its third as the muscle groups.
        val created = PlanSettingsCoroutine(limitations, workoutDuration, muscleGroups, this, openPanel, null, 2)
        composer.updateRememberedValue(created)
        syncEffect = created
      }
      // Any key change cancels the running PlanSettingsCoroutine and starts a new one with the
      // same captured states and openPanel.
      ComposeRuntime.launchedEffectWithKeys(muscleGroupsValue, workoutDurationValue, limitationsValue,
        syncEffect as Function2<*, *, *>, composer)
    } else {
      // Reached when the fragment instance is unchanged and the composer allows skipping; nothing
      // is re-emitted.
      composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
      // Recomposition of this scope re-invokes MyPlanSettingContent through
      // MyPlanSettingContentLambda with the original changed flags.
      scope.updateBlock = MyPlanSettingContentLambda(this, changed)
    }
  }

  /**
   * Reads the delegate's value on every access and casts it. The first read from composition
   * happens when MyPlanSettingContent collects the view-model flows.
   */
  val viewModel: MyPlanSettingViewModel
    get() = viewModelDelegate.value as MyPlanSettingViewModel
}
