/*
 * Composes the contents of a value-picker card inside a ConstraintLayout scope, in one of two
 * arrangements chosen by mode. Each non-skipped run writes the shared Unit state, resets the scope
 * and creates five references in a fixed order. It then places a formatted value, its unit label,
 * a picker row, a box filled with the divider color and the supplied indicator, each with a
 * remembered constraint block. The value's font size and the row height scale with the scale
 * field. The scope's helper hash is saved before resetting, and if laying out changed it,
 * onDismiss is scheduled as a side effect.
 */
package app.guide3

import coil.request.changedFloat
import coil.request.endGroup
import coil.request.isSkipping
import androidx.compose.foundation.layout.d_2
import layout.BoxKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.util7.constrainAs
import app.exercise.ConstrainAction
import format.AppUtils
import graphics.ColorUtils
import app.auth.form.ConstrainAsSpec
import modifier.ModifierCompanion
import app.guide.ui2.GuideUiUtils
import profile.UnitSystem
import coil.request.ComposeRuntime
import androidx.compose.runtime.Composer
import coil.request.ComposerDefaults
import androidx.compose.runtime.MutableState
import app.dispatch2.TextStyle2
import app.ui.graphics.TextComposable
import app.style.AppTextStyles
import app.style.ColorPalette
import app.units.UnitValue
import constraintscope.helpersHashCode

/**
 * onAppear (a UnitSystem) and onRemove (an Int) form the displayed UnitValue and are also handed
 * to the picker row. pagerState is the ConstraintLayoutScope that every child is constrained in.
 */
class WorkoutCardContent(
    val visibleState: MutableState<Unit>,
    val pagerState: ConstraintLayoutScope,
    val onDismiss: () -> Unit,
    val scale: Float,
    val onAppear: UnitSystem,
    val onRemove: Int,
    val onModeChange: Boolean,
    val onHist: Int,
    val onSelect: Function1<Any?, Unit>,
    val indicator: ComposableLambda,
    val mode: Int
) : (Any?, Any?) -> Unit {
    /**
     * indicatorPageCount is cast to the Composer and pressTimeoutRunnable to the change-flag int.
     * Both branches follow the same sequence and differ in group key and in how the value text and
     * the divider box are constrained.
     */
    override fun invoke(indicatorPageCount: Any?, pressTimeoutRunnable: Any?) {
        when (mode) {
            0 -> {
                val composer = indicatorPageCount as Composer
                // When the low two flag bits equal 2 and the composer is skipping, nothing is laid
                // out and the previous output stays.
                if ((pressTimeoutRunnable as Number).toInt() and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Every non-skipped run writes Unit here before any child is placed. The value
                    // never differs, so the write matters only as a state write for whatever reads
                    // this state.
                    visibleState.value = Unit
                    val cl = pagerState
                    // The helper hash is taken before reset, so the comparison at the end can tell
                    // whether this pass altered the scope's helpers.
                    val changed = cl.helpersHashCode
                    // reset runs before createRef, so the refs below are made on a cleared scope
                    // on every pass.
                    cl.reset()
                    composer.startReplaceGroup(-724657830)
                    val refs = cl
                    // The five refs must be created in this order on each pass, because every
                    // constrainAs call below relies on which ref is which. ref1 is the value text,
                    // ref2 the unit label, ref3 the divider box, ref4 the picker row and ref5 the
                    // indicator.
                    val ref1 = refs.createRef()
                    val ref2 = refs.createRef()
                    val ref3 = refs.createRef()
                    val ref4 = refs.createRef()
                    val ref5 = refs.createRef()
                    // scale is read once into pageCount and used for every size and every
                    // remembered key below.
                    val pageCount = scale
                    val changed1 = composer.changedFloat(pageCount)
                    var remembered = composer.rememberedValue()
                    val empty = ComposerDefaults.empty
                    // The margin block depends only on scale, so it is rebuilt only when
                    // changedFloat reports a new scale.
                    if (changed1 || remembered === empty) {
                        remembered = ConstraintMargin(0, pageCount)
                        composer.updateRememberedValue(remembered)
                    }
                    val marginAction = remembered as Function1<Any?, Unit>
                    val modifierCompanion = ModifierCompanion.instance
                    // Every child gets its modifier this way: constrainAs pairs a ref with its
                    // remembered block on the companion modifier.
                    val modifier_ = refs.constrainAs(modifierCompanion, ref1, marginAction)
                    val u = onAppear
                    val u1 = onRemove
                    // The value text is AppUtils.formatValue of a UnitValue built from onAppear
                    // and onRemove. Its size argument is 50 times scale, so 50 at scale 1 and 40
                    // at scale 0.8.
                    val str1 = AppUtils.formatValue(UnitValue(u, u1))
                    val color = ColorPalette.textColor
                    val textStyle = AppTextStyles.bodyStyle
                    TextComposable.text(
                        str1, modifier_, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            textStyle,
                            0L,
                            android.support.v4.media.session.a_2.w(50 * pageCount, 4294967296L),
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            null,
                            16777213
                        ),
                        composer, 384, 0, 65528
                    )
                    // The unit label's block captures ref1 and is rebuilt whenever ref1 changes.
                    val changed2 = composer.changed(ref1)
                    var it = composer.rememberedValue()
                    if (changed2 || it === empty) {
                        it = ConstrainAsSpec(ref1, 21)
                        composer.updateRememberedValue(it)
                    }
                    val modi2 = refs.constrainAs(modifierCompanion, ref2, it as Function1<Any?, Unit>)
                    // The label always gets 14 for its size, so unlike the value text it does not
                    // follow scale.
                    TextComposable.text(
                        AppUtils.getUnitLabel(u), modi2, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            textStyle,
                            0L,
                            android.support.v4.media.session.a_2.o(14),
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            null,
                            16777213
                        ),
                        composer, 384, 0, 65528
                    )
                    // The picker row (ref4) is constrained by a block that captures ref3, the
                    // divider box.
                    val changed3 = composer.changed(ref3)
                    var it2 = composer.rememberedValue()
                    if (changed3 || it2 === empty) {
                        it2 = ConstrainAsSpec(ref3, 22)
                        composer.updateRememberedValue(it2)
                    }
                    val modi3 = d_2.c(
                        refs.constrainAs(modifierCompanion, ref4, it2 as Function1<Any?, Unit>),
                        1.0f
                    )
                    // rowHeight is 114 times scale, for example 91.2 at scale 0.8. The same value
                    // is passed for both the picker row and the divider box.
                    val rowHeight = 114 * pageCount
                    GuideUiUtils.ValuePickerRow(
                        d_2.d(modi3, rowHeight),
                        onModeChange,
                        onHist,
                        onRemove,
                        onAppear,
                        onSelect,
                        0,
                        0,
                        0,
                        0,
                        composer,
                        0
                    )
                    // In this arrangement the divider's block captures ref1 and scale, and is
                    // rebuilt when either one changes.
                    val changed4 = composer.changed(ref1) or composer.changedFloat(pageCount)
                    var it3 = composer.rememberedValue()
                    if (changed4 || it3 === empty) {
                        it3 = IndicatorAnimation(ref1, pageCount, 3)
                        composer.updateRememberedValue(it3)
                    }
                    BoxKt.Box(
                        androidx.compose.foundation.a_2.b(
                            d_2.d(
                                d_2.o(
                                    refs.constrainAs(
                                        modifierCompanion,
                                        ref3,
                                        it3 as Function1<Any?, Unit>
                                    ),
                                    2f
                                ),
                                rowHeight
                            ),
                            ColorPalette.dividerColor,
                            ColorUtils.rectangle
                        ),
                        composer,
                        0
                    )
                    // The indicator's block captures ref3 and scale, and the indicator lambda
                    // receives the resulting modifier.
                    val changed5 = composer.changed(ref3) or composer.changedFloat(pageCount)
                    var it4 = composer.rememberedValue()
                    if (changed5 || it4 === empty) {
                        it4 = IndicatorAnimation(ref3, pageCount, 4)
                        composer.updateRememberedValue(it4)
                    }
                    val spacedModi = androidx.compose.foundation.layout.a_2.k(
                        20f,
                        0.0f,
                        2,
                        d_2.c(
                            refs.constrainAs(modifierCompanion, ref5, it4 as Function1<Any?, Unit>),
                            1.0f
                        )
                    )
                    // The indicator is invoked last in the group, with the modifier, the scale and
                    // a zero flags argument.
                    indicator.invoke(spacedModi, pageCount, composer, 0)
                    // Closes the replace group opened before the refs, ahead of the helper-hash
                    // check.
                    composer.endGroup(false)
                    // If this pass changed the helpers, onDismiss is handed to sideEffect so it
                    // runs once composition is applied rather than in the middle of it.
                    if (cl.helpersHashCode != changed) {
                        ComposeRuntime.sideEffect(onDismiss, composer)
                    }
                }
            }
            else -> {
                // The second arrangement repeats the same steps under a different group key. The
                // differing keys keep the two arrangements' remembered slots apart.
                val composer = indicatorPageCount as Composer
                if ((pressTimeoutRunnable as Number).toInt() and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    visibleState.value = Unit
                    val cl = pagerState
                    val changed = cl.helpersHashCode
                    cl.reset()
                    composer.startReplaceGroup(862358857)
                    val refs = cl
                    val ref1 = refs.createRef()
                    val ref2 = refs.createRef()
                    val ref3 = refs.createRef()
                    val ref4 = refs.createRef()
                    val ref5 = refs.createRef()
                    // A guideline is created with 0.45f, and only the divider box's block uses it.
                    val vBias = cl.createGuideline(0.45f)
                    val changed1 = composer.changed(ref3)
                    val pageCount = scale
                    val changed2 = changed1 or composer.changedFloat(pageCount)
                    var remembered = composer.rememberedValue()
                    val empty = ComposerDefaults.empty
                    // Here the value text's block captures ref3, the divider box, instead of a
                    // plain margin. It is rebuilt when ref3 or scale changes.
                    if (changed2 || remembered === empty) {
                        remembered = IndicatorAnimation(ref3, pageCount, 5)
                        composer.updateRememberedValue(remembered)
                    }
                    val modifierCompanion = ModifierCompanion.instance
                    val modi2 = refs.constrainAs(
                        modifierCompanion,
                        ref1,
                        remembered as Function1<Any?, Unit>
                    )
                    val u = onAppear
                    val u1 = onRemove
                    val str1 = AppUtils.formatValue(UnitValue(u, u1))
                    val color = ColorPalette.textColor
                    val textStyle = AppTextStyles.bodyStyle
                    TextComposable.text(
                        str1, modi2, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            textStyle,
                            0L,
                            android.support.v4.media.session.a_2.w(50 * pageCount, 4294967296L),
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            null,
                            16777213
                        ),
                        composer, 384, 0, 65528
                    )
                    val changed3 = composer.changed(ref1)
                    var it = composer.rememberedValue()
                    if (changed3 || it === empty) {
                        it = ConstrainAsSpec(ref1, 23)
                        composer.updateRememberedValue(it)
                    }
                    val modi4 = refs.constrainAs(modifierCompanion, ref2, it as Function1<Any?, Unit>)
                    TextComposable.text(
                        AppUtils.getUnitLabel(u), modi4, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            textStyle,
                            0L,
                            android.support.v4.media.session.a_2.o(14),
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            null,
                            16777213
                        ),
                        composer, 384, 0, 65528
                    )
                    val changed4 = composer.changed(ref3)
                    var it2 = composer.rememberedValue()
                    if (changed4 || it2 === empty) {
                        it2 = ConstrainAsSpec(ref3, 24)
                        composer.updateRememberedValue(it2)
                    }
                    val modi6 = d_2.c(
                        refs.constrainAs(modifierCompanion, ref4, it2 as Function1<Any?, Unit>),
                        1.0f
                    )
                    // As in the first arrangement, rowHeight is 114 times scale and is shared by
                    // the picker row and the divider box.
                    val rowHeight = 114 * pageCount
                    GuideUiUtils.ValuePickerRow(
                        d_2.d(modi6, rowHeight),
                        onModeChange,
                        onHist,
                        onRemove,
                        onAppear,
                        onSelect,
                        0,
                        0,
                        0,
                        0,
                        composer,
                        0
                    )
                    val changed5 = composer.changed(vBias)
                    var it3 = composer.rememberedValue()
                    if (changed5 || it3 === empty) {
                        // The divider's block captures only the guideline, so in this arrangement
                        // its placement does not depend on any of the refs.
                        it3 = ConstrainAction(vBias, 16)
                        composer.updateRememberedValue(it3)
                    }
                    BoxKt.Box(
                        androidx.compose.foundation.a_2.b(
                            d_2.d(
                                d_2.o(
                                    refs.constrainAs(
                                        modifierCompanion,
                                        ref3,
                                        it3 as Function1<Any?, Unit>
                                    ),
                                    2f
                                ),
                                rowHeight
                            ),
                            ColorPalette.dividerColor,
                            ColorUtils.rectangle
                        ),
                        composer,
                        0
                    )
                    // As in the first arrangement, the indicator's block captures ref3 and scale.
                    val changed6 = composer.changed(ref3) or composer.changedFloat(pageCount)
                    var it4 = composer.rememberedValue()
                    if (changed6 || it4 === empty) {
                        it4 = IndicatorAnimation(ref3, pageCount, 6)
                        composer.updateRememberedValue(it4)
                    }
                    val spacedModi = androidx.compose.foundation.layout.a_2.k(
                        20f,
                        0.0f,
                        2,
                        d_2.c(
                            refs.constrainAs(modifierCompanion, ref5, it4 as Function1<Any?, Unit>),
                            1.0f
                        )
                    )
                    indicator.invoke(spacedModi, pageCount, composer, 0)
                    composer.endGroup(false)
                    // Uses the same helper-hash check as the first arrangement, scheduling
                    // onDismiss only when this pass changed the helpers.
                    if (cl.helpersHashCode != changed) {
                        ComposeRuntime.sideEffect(onDismiss, composer)
                    }
                }
            }
        }
    }
}
