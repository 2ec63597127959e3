/*
 * Draws one of two screens inside a constraint layout, picked by variant: variant 0 draws an input
 * field with a border, an optional icon and a message area, and variant 1 draws a profile header,
 * a title, an optional action button and a row of three stat items. Each constructor sets variant
 * and fills the same shared fields, which invoke casts back to the types that variant expects.
 * Both branches start the same way. They set contentTracker, save scope.b, call scope.g() and take
 * references from scope.f(). Both end by comparing scope.b with the saved value and passing
 * onHelpersChanged to M0.b_2.j when it changed.
 */
package app.auth.form

import w1.*
import J1.b

import b2.*

import Z0.a
import M0.*
import J0.C0_2
import J0.N0_2
import J0.p0_2

import androidx.compose.ui.text.TextStyle

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap

import profile.ProfileViewModel

import O1.D_2
import androidx.compose.ui.text.input.VisualTransformation

import constraints.LinkedConstraints

import config.FeatureFlags

import graphics.H_2
import graphics.b
import graphics.f
import graphics.i
import androidx.compose.ui.graphics.Color

import header.ClickAction
import header.HeaderConstraints

import kotlin.jvm.internal.Lambda

import labels.FieldLabel

import layout.e0_2
import androidx.compose.ui.layout.MeasurePolicy
import layout.h0_2
import layout.v_2
import androidx.compose.runtime.Composer

import app.style.AppTextStyles

import androidx.compose.ui.text.input.PasswordVisualTransformation

import widgets.ProfileWidgets
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Content lambda of a constraint layout.
 * Variant 0 draws an outlined input field with its icon and message,
 * variant 1 draws the profile header with its three stat items.
 */
@Suppress("UNCHECKED_CAST")
class LoginFormContent : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 by the field constructor and to 1 by the profile constructor; invoke runs the field
     * branch only for 0 and the profile branch for any other value.
     */
    val variant: Int
    /**
     * Assigned Unit at the start of every pass that is not skipped, in both branches, before any
     * reference is taken from scope.
     */
    val contentTracker: MutableState<Any?>
    /**
     * Both branches read scope.b before and after drawing, and attach each reference's constraints
     * through scope.b(layoutBuilder, ref, constraints).
     */
    val scope: ConstraintLayoutScope
    /**
     * Passed to M0.b_2.j only when scope.b after drawing differs from the value saved before
     * scope.g() was called.
     */
    val onHelpersChanged: Function0<Any?>
    /**
     * Holds the error text in variant 0 and the ProfileViewModel in variant 1; the cast in invoke
     * only matches when the object was built by the constructor for that variant.
     */
    val errorOrViewModel: Any?
    val active: Boolean
    /**
     * The shared fields have two meanings. In variant 0 they hold the text value, label, field
     * type, change callback and trailing content. In variant 1 they hold the profile click, button
     * click and the three count states.
     */
    val valueOrOnProfileClick: Any?
    val labelOrOnButtonClick: Any?
    val fieldTypeOrFirstCount: Any?
    val onValueChangeOrSecondCount: Any?
    val trailingOrThirdCount: Any?

    constructor(
        contentTracker: MutableState<Any?>,
        scope: ConstraintLayoutScope,
        onHelpersChanged: Function0<Any?>,
        viewModel: ProfileViewModel,
        active: Boolean,
        onProfileClick: Function0<Any?>,
        onButtonClick: Function0<Any?>,
        firstCount: MutableState<Any?>,
        secondCount: MutableState<Any?>,
        thirdCount: MutableState<Any?>,
    ) : super(2) {
        // Selects the profile branch of invoke.
        variant = 1
        this.contentTracker = contentTracker
        this.scope = scope
        this.onHelpersChanged = onHelpersChanged
        errorOrViewModel = viewModel
        this.active = active
        valueOrOnProfileClick = onProfileClick
        labelOrOnButtonClick = onButtonClick
        // The three count states are read differently later: the first and third as Int, the
        // second as Double.
        fieldTypeOrFirstCount = firstCount
        onValueChangeOrSecondCount = secondCount
        trailingOrThirdCount = thirdCount
    }

    /**
     * Returns Unit in both branches. composerArg must be a Composer and changedArg a Number whose
     * low two bits decide whether the pass is skipped.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // The marker that composer.L() results are compared against; a slot equal to it means
        // nothing has been stored there yet, so a new object is created and handed to composer.h0.
        val empty: Any = M0.m_2.a
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onValueChange = onValueChangeOrSecondCount as Function1<Any?, Any?>?
                val trailing = trailingOrThirdCount as Function2<Any?, Any?, Any?>?
                val fieldType = fieldTypeOrFirstCount as FieldType?
                val value = valueOrOnProfileClick as String
                // value and error are cast to non-null String because their lengths decide the
                // border colour, the icon and the message below.
                val error = errorOrViewModel as String
                // Skips only when changed and 3 equals 2 and composer.A() is true. For example,
                // changed = 6 gives 6 and 3 = 2, so only composer.R() runs.
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    contentTracker.value = Unit
                    // Saved before scope.g() so the check at the end can tell whether drawing
                    // changed scope.b.
                    val previousHelpersHash = scope.b
                    scope.g()
                    // Every composer.W call with a constant key in this branch is matched by a
                    // later composer.p call.
                    composer.W(547352932)
                    // Four references are taken in a fixed order: frame, field, icon, message. The
                    // constraints built below refer to them by these names.
                    val refs = scope.f().b as ConstraintLayoutScope
                    val frameRef = refs.e()
                    val fieldRef = refs.e()
                    val iconRef = refs.e()
                    val messageRef = refs.e()
                    // Starts as true, so a password field is masked on first display. The same
                    // state object is reused while the slot holds it.
                    var passwordHiddenSlot = composer.L()
                    if (passwordHiddenSlot == empty) {
                        passwordHiddenSlot = M0.b_2.u(true)
                        composer.h0(passwordHiddenSlot)
                    }
                    val passwordHidden: State<Any?> = passwordHiddenSlot as MutableState<Any?>
                    // Starts as false. FocusStateUpdater receives it as the focus listener's
                    // target, and FieldLabel receives it for the label.
                    var focusedSlot = composer.L()
                    if (focusedSlot == empty) {
                        focusedSlot = M0.b_2.u(false)
                        composer.h0(focusedSlot)
                    }
                    val focused = focusedSlot as MutableState<Any?>
                    // ConstraintTopLink is a single object, so storing it once is enough and it is
                    // never rebuilt.
                    var topLinkSlot = composer.L()
                    if (topLinkSlot == empty) {
                        topLinkSlot = ConstraintTopLink
                        composer.h0(topLinkSlot)
                    }
                    val topLink = topLinkSlot as Function1<Any?, Any?>
                    val layoutBuilder = Z0.n_2.a

                    // The frame spans the full width fraction 1.0f, and its height is 74f when
                    // com.bumptech.glide.d_2.S() is true, otherwise 68f.
                    val stroke = androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.d_2.c(scope.b(layoutBuilder, frameRef, topLink), 1.0f),
                        if (com.bumptech.glide.d_2.S()) 74f else 68f
                    )
                    val borderWidth = 1f
                    // The first colour is used only when both strings are non-empty. For example,
                    // error "x" with value "" gives 0xFFE3E3E3.
                    val borderColor = if (error.length > 0 && value.length > 0) {
                        H_2.d(0xFFF0003A)
                    } else {
                        H_2.d(0xFFE3E3E3)
                    }
                    val border = com.bumptech.glide.c_2.d(stroke, borderWidth, borderColor, w0.f_2.a(18))
                    q0.r_2.a(border, composer, 0)

                    // The field constraints depend on both frameRef and iconRef, so a change
                    // reported for either one rebuilds them.
                    val refsChanged = composer.f(frameRef) or composer.f(iconRef)
                    var fieldConstraints = composer.L()
                    if (refsChanged || fieldConstraints == empty) {
                        fieldConstraints = TwoRefConstraints(frameRef, iconRef, 0)
                        composer.h0(fieldConstraints)
                    }
                    // Only the first padding value, 8f, is non-zero, which offsets the text field
                    // from its constrained edge.
                    val fieldPadding = androidx.compose.foundation.layout.a_2.m(
                        scope.b(layoutBuilder, fieldRef, fieldConstraints as Function1<Any?, Any?>),
                        8f, 0.0f, 0.0f, 0.0f, 14
                    )
                    // The listener is rebuilt only when composer.f(null) reports a change;
                    // otherwise the stored FocusStateUpdater is reused.
                    val nullChanged = composer.f(null)
                    var focusListener = composer.L()
                    if (nullChanged || focusListener == empty) {
                        focusListener = FocusStateUpdater(focused, 0)
                        composer.h0(focusListener)
                    }
                    val focusable = androidx.compose.ui.focus.a_2.b(fieldPadding, focusListener as Function1<Any?, Any?>)
                    // Copies AppTextStyles.inputStyle, changing only the size argument built from
                    // 16.
                    val textStyle = TextStyle.b(
                        AppTextStyles.inputStyle, 0L, android.support.v4.media.session.a_2.o(16),
                        null, null, 0L, null, null, 0, 0L, null,
                        null, null, 16777213
                    )
                    val textFieldDefaults = p0_2.a
                    val baseColor = Color.b
                    val errorColor = H_2.d(0xFFF0003A)
                    val clearColor = Color.i
                    // errorColor uses the same constant as the border's error colour, so field and
                    // frame match when an error is shown.
                    val colorsText = p0_2.b(
                        baseColor, clearColor, errorColor, clearColor, clearColor, clearColor, clearColor, composer, 2096658
                    )
                    // A null fieldType falls into the else case, as does any type other than Email
                    // and VerificationCode. The three cases differ only in the first argument: 6,
                    // 8 or 1.
                    val keyboardOptions = when (fieldType) {
                        FieldType.Email -> {
                            ui.compose.P_2(6, 0, 123)
                        }
                        FieldType.VerificationCode -> {
                            ui.compose.P_2(8, 0, 123)
                        }
                        else -> {
                            ui.compose.P_2(1, 0, 123)
                        }
                    }

                    // The text is masked only for a Password field while passwordHidden is true;
                    // every other case uses D_2.a.
                    val visibility: VisualTransformation = if (fieldType == FieldType.Password && (passwordHidden.value as Boolean)) {
                        PasswordVisualTransformation()
                    } else {
                        D_2.a
                    }

                    // The handler captures both value and onValueChange, so it is rebuilt when
                    // either changes.
                    val valueChanged = composer.f(value) or composer.f(onValueChange)
                    var valueChangeHandler = composer.L()
                    if (valueChanged || valueChangeHandler == empty) {
                        valueChangeHandler = ValueChangeHandler(value, onValueChange)
                        composer.h0(valueChangeHandler)
                    }
                    // The label slot gets a lambda built from FieldLabel with the label text, the
                    // current value and the focused state.
                    C0_2.a(
                        value,
                        valueChangeHandler as Function1<Any?, Any?>,
                        focusable,
                        false,
                        textStyle,
                        U0.e_2.d(-324893299, FieldLabel(labelOrOnButtonClick as String?, value, focused), composer),
                        null,
                        visibility,
                        keyboardOptions,
                        null,
                        true,
                        0,
                        0,
                        null,
                        colorsText,
                        composer,
                        1572864,
                        24582,
                        500632
                    )
                    // The password cases are checked first, so a password field shows one of two
                    // icons whatever its value or error. For example, an Email field with value
                    // "a" and error "" gets 0x7F08025D, while an empty value gives 0.
                    val icon = when {
                        fieldType == FieldType.Password && (passwordHidden.value as Boolean) -> 0x7F080260
                        fieldType == FieldType.Password && !(passwordHidden.value as Boolean) -> 0x7F080261
                        value.length > 0 && error.length > 0 -> 0x7F08025C
                        value.length > 0 && error.length == 0 -> 0x7F08025D
                        else -> 0
                    }

                    // Only a non-zero icon is drawn and made clickable; for 0 the icon reference
                    // still gets constraints so the layout has a place for it.
                    if (icon != 0) {
                        composer.W(550498191)
                        val frameChanged = composer.f(frameRef)
                        var iconConstraints = composer.L()
                        if (frameChanged || iconConstraints == empty) {
                            iconConstraints = RefConstraints(frameRef, 1)
                            composer.h0(iconConstraints)
                        }
                        val iconModifier = scope.b(layoutBuilder, iconRef, iconConstraints as Function1<Any?, Any?>)
                        // The interaction source comes from k3.d_2.v(composer) when the slot is
                        // empty, and is otherwise taken from the slot.
                        val interactionSlot = composer.L()
                        val interactionSource =
                            (if (interactionSlot == empty) k3.d_2.v(composer) else interactionSlot) as MutableInteractionSource
                        // Built once from passwordHidden and never rebuilt. The same listener is
                        // attached to whichever icon is shown.
                        var clickListener = composer.L()
                        if (clickListener == empty) {
                            clickListener = StateToggle(passwordHidden, 0)
                            composer.h0(clickListener)
                        }
                        val clickModifier = androidx.compose.foundation.a_2.c(
                            iconModifier, interactionSource, null, false, null, clickListener as Function0<Any?>, 28
                        )
                        // The painter is loaded from the chosen icon id and drawn with
                        // clickModifier, so the whole icon area takes the click.
                        val painter = h.a_2.E(icon, 0, composer)
                        h.a_2.d(painter, null, clickModifier, null, null, 0.0f, null, composer, 48, 120)
                        composer.p(false)
                    } else {
                        composer.W(551188499)
                        val frameChanged = composer.f(frameRef)
                        var iconConstraints = composer.L()
                        if (frameChanged || iconConstraints == empty) {
                            // Uses argument 2 instead of the 1 used when an icon is drawn.
                            iconConstraints = RefConstraints(frameRef, 2)
                            composer.h0(iconConstraints)
                        }
                        // Without an icon the constraints are applied straight to the icon reference.
                        (iconConstraints as Function1<Any?, Any?>).invoke(b2.c_2(iconRef.c, scope.a(iconRef)))
                        composer.p(false)
                    }

                    // The message constraints depend only on frameRef.
                    val frameChangedForMessage = composer.f(frameRef)
                    var messageConstraints = composer.L()
                    if (frameChangedForMessage || messageConstraints == empty) {
                        messageConstraints = RefConstraints(frameRef, 0)
                        composer.h0(messageConstraints)
                    }
                    val messageAnchor = scope.b(layoutBuilder, messageRef, messageConstraints as Function1<Any?, Any?>)
                    // The first size argument is 0f only when the field is inactive, has no error
                    // and has no trailing content. For example, active false, error "" and
                    // trailing null give 0f; any one of those differing gives 20f.
                    val messageModifier = androidx.compose.foundation.layout.d_2.f(
                        if (!active && error.length <= 0 && trailing == null) 0f else 20f,
                        0.0f, 2, messageAnchor
                    )
                    // The message node is emitted in this order: composer.a0(), then composer.k or
                    // composer.k0 depending on composer.S, then M0.b_2.z for the policy, the local
                    // map and the modifier.
                    val boxPolicy: MeasurePolicy = q0.r_2.d(Z0.c_2.d, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap: CompositionLocalMap = composer.l()
                    val materialized = Z0.a_2.c(composer, messageModifier)
                    val nodeFactory = y1.j_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, boxPolicy, y1.j_2.f)
                    M0.b_2.z(composer, localMap, y1.j_2.e)
                    val setKeyHash = y1.j_2.g
                    // keyHash is written only when composer.S is true or the slot holds a
                    // different value.
                    if (composer.S || composer.L() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    M0.b_2.z(composer, materialized, y1.j_2.d)

                    // Error text takes precedence. Trailing content is invoked only when error is
                    // empty, and when neither is present the box stays empty.
                    if (error.length > 0) {
                        composer.W(586355691)
                        N0_2.b(
                            error, null, H_2.d(0xFFF0003A),
                            0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle.b(
                                AppTextStyles.messageStyle, 0L, android.support.v4.media.session.a_2.o(13),
                                null, null, 0L, null, null, 0, 0L, null,
                                null, null, 16777213
                            ),
                            composer, 384, 0, 65530
                        )
                        composer.p(false)
                    } else {
                        if (trailing != null) {
                            composer.W(586622973)
                            trailing.invoke(composer, 0)
                        } else {
                            composer.W(579102900)
                        }
                        composer.p(false)
                    }
                    // composer.p(true) pairs with the composer.a0() that opened the message node,
                    // and composer.p(false) with composer.W(547352932) at the top.
                    composer.p(true)
                    composer.p(false)

                    // The same check ends the profile branch.
                    if (scope.b != previousHelpersHash) {
                        M0.b_2.j(onHelpersChanged, composer)
                    }
                }
                return Unit
            }
            else -> {
                // Profile branch: the casts rely on the fields set by the profile constructor.
                val viewModel = errorOrViewModel as ProfileViewModel
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onProfileClick = valueOrOnProfileClick as Function0<Any?>?
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    contentTracker.value = Unit
                    val previousHelpersHash = scope.b
                    scope.g()
                    composer.W(-1891847347)
                    // The title is read from nameState, which is obtained from
                    // viewModel.displayName through M0.b_2.n.
                    val nameState: State<Any?> = M0.b_2.n(viewModel.displayName, composer)
                    val refs = scope.f().b as ConstraintLayoutScope
                    val contentRef = refs.e()
                    val backgroundRef = refs.e()
                    // Only two references are used here, in the order content then background.
                    val contentChanged = composer.f(contentRef)
                    var backgroundConstraints = composer.L()
                    // The background constraints refer to contentRef, so they are rebuilt when
                    // composer.f reports it changed.
                    if (contentChanged || backgroundConstraints == empty) {
                        backgroundConstraints = LinkedConstraints(contentRef, 2)
                        composer.h0(backgroundConstraints)
                    }
                    val layoutBuilder = Z0.n_2.a
                    // The background's top offset is 40f when active and 25f otherwise. The other
                    // arguments are Color.f and w0.f_2.a(10).
                    q0.r_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.m(
                                scope.b(layoutBuilder, backgroundRef, backgroundConstraints as Function1<Any?, Any?>),
                                0.0f, if (active) 40f else 25f, 0.0f, 0.0f, 13
                            ), Color.f, w0.f_2.a(10)
                        ), composer, 0
                    )
                    // HeaderConstraints is a single object stored once and never rebuilt.
                    var contentConstraints = composer.L()
                    if (contentConstraints == empty) {
                        contentConstraints = HeaderConstraints
                        composer.h0(contentConstraints)
                    }
                    val columnModifier = scope.b(layoutBuilder, contentRef, contentConstraints as Function1<Any?, Any?>)
                    val horizontalAlignment: Alignment.Horizontal = Z0.c_2.k0
                    val columnPolicy: MeasurePolicy = v_2.a(q0.m_2.b, horizontalAlignment, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap: CompositionLocalMap = composer.l()
                    val materialized = Z0.a_2.c(composer, columnModifier)
                    val nodeFactory = y1.j_2.b
                    composer.a0()
                    // Same node sequence as the message box in the field branch, here for the
                    // column. The setter values are kept in locals because the stats row below
                    // reuses them.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = y1.j_2.f
                    M0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = y1.j_2.e
                    M0.b_2.z(composer, localMap, setLocalMap)
                    val setKeyHash = y1.j_2.g
                    if (composer.S || composer.L() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = y1.j_2.d
                    M0.b_2.z(composer, materialized, setModifier)
                    // Both headers receive onProfileClick. The active flag alone decides which one
                    // is drawn.
                    if (active) {
                        composer.W(-1730955494)
                        ProfileWidgets.ProfileHeader(0, composer, viewModel, null, onProfileClick)
                        composer.p(false)
                    } else {
                        composer.W(-1730876320)
                        ProfileWidgets.GuestHeader(null, onProfileClick, composer, 0)
                        composer.p(false)
                    }

                    val horizontalPadding = 20f
                    // Padding of 20f on both sides, with 6f and 15f as the other two values.
                    val titlePadding = androidx.compose.foundation.layout.a_2.l(
                        layoutBuilder, horizontalPadding, 6f, horizontalPadding, 15f
                    )
                    // The click action wraps onProfileClick, so it is rebuilt only when that
                    // callback changes.
                    val clickChanged = composer.f(onProfileClick)
                    var titleClick = composer.L()
                    if (clickChanged || titleClick == empty) {
                        titleClick = ClickAction(0, onProfileClick)
                        composer.h0(titleClick)
                    }
                    val titleModifier = androidx.compose.foundation.a_2.d(titlePadding, null, titleClick as Function0<Any?>, 15)
                    val title: String
                    // The display name is used only when active and non-empty. For example, active
                    // with name "" falls back to the string resource.
                    if (active && (nameState.value as String).length != 0) {
                        composer.W(-1730403756)
                        composer.p(false)
                        title = nameState.value as String
                    } else {
                        composer.W(-1730508257)
                        title = r6.g_2.V(0x7F130571, 6, composer)
                        composer.p(false)
                    }
                    N0_2.b(
                        title, titleModifier, H_2.d(0xFF2D3139),
                        0L, null, 0L, null, null, 0L,
                        2, false, 1, 0, TextStyle.b(
                            AppTextStyles.titleStyle, 0L, android.support.v4.media.session.a_2.o(22),
                            null, null, 0L, null, null, 0, 0L, null,
                            null, null, 16777213
                        ), composer, 384, 3120, 55288
                    )

                    // The action button appears only when inactive, and takes the button click
                    // stored in labelOrOnButtonClick.
                    if (!active) {
                        composer.W(-1730126058)
                        ProfileWidgets.ActionButton(
                            androidx.compose.foundation.layout.a_2.m(
                                layoutBuilder, 0.0f, 0.0f, 0.0f, 28f, 7
                            ), labelOrOnButtonClick as Function0<Any?>?, composer, 6
                        )
                    } else {
                        composer.W(-1734582556)
                    }
                    // Closes whichever composer.W key was opened in the if or else above.
                    composer.p(false)

                    val statsModifier = androidx.compose.foundation.layout.a_2.m(layoutBuilder, 0.0f, 0.0f, 0.0f, 27f, 7)
                    val verticalAlignment: Alignment.Vertical = Z0.c_2.X
                    // The stats row repeats the node sequence, reusing nodeFactory and the setters
                    // taken for the column.
                    val rowPolicy: MeasurePolicy = e0_2.a(q0.m_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = java.lang.Long.hashCode(composer.T)
                    val rowLocalMap: CompositionLocalMap = composer.l()
                    val rowMaterialized = Z0.a_2.c(composer, statsModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    M0.b_2.z(composer, rowLocalMap, setLocalMap)
                    if (composer.S || composer.L() != rowKeyHash) {
                        com.appsflyer.internal.i_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    M0.b_2.z(composer, rowMaterialized, setModifier)
                    val firstModifier = h0_2.a(layoutBuilder, 1.0f)
                    // A null count shows as 0. FeatureFlags.isEnabled() chooses between two label
                    // resources for this item only.
                    val firstCount = (fieldTypeOrFirstCount as State<Any?>).value as Int?
                    ProfileWidgets.StatItem(
                        firstModifier, firstCount ?: 0,
                        r6.g_2.V(if (FeatureFlags.isEnabled()) 0x7F13063E else 0x7F130570, 0, composer),
                        false, composer, 0, 8
                    )
                    val secondModifier = h0_2.a(layoutBuilder, 1.0f)
                    // The Double is truncated by toInt, so 3.9 shows as 3 and null shows as 0.
                    val secondCount = (onValueChangeOrSecondCount as State<Any?>).value as Double?
                    ProfileWidgets.StatItem(
                        secondModifier, (secondCount ?: 0.0).toInt(), r6.g_2.V(0x7F13056E, 6, composer),
                        false, composer, 0, 8
                    )
                    // Each of the three items gets the same h0_2.a(layoutBuilder, 1.0f) modifier.
                    val thirdModifier = h0_2.a(layoutBuilder, 1.0f)
                    val thirdCount = (trailingOrThirdCount as State<Any?>).value as Int?
                    ProfileWidgets.StatItem(
                        thirdModifier, thirdCount ?: 0, r6.g_2.V(0x7F13056F, 6, composer),
                        false, composer, 3072, 0
                    )
                    // Called once after the third stat item and before the helper check.
                    com.appsflyer.internal.i_2.r(composer, true, true, false)

                    if (scope.b != previousHelpersHash) {
                        M0.b_2.j(onHelpersChanged, composer)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Field constructor: sets variant 0 and stores each argument in the shared field whose name
     * starts with its field-side meaning.
     */
    constructor(
        contentTracker: MutableState<Any?>,
        scope: ConstraintLayoutScope,
        onHelpersChanged: Function0<Any?>,
        error: String?,
        value: String?,
        fieldType: FieldType?,
        onValueChange: Function1<*, *>?,
        active: Boolean,
        trailing: Function2<*, *, *>?,
        label: String?,
    ) : super(2) {
        variant = 0
        this.contentTracker = contentTracker
        this.scope = scope
        this.onHelpersChanged = onHelpersChanged
        // error and value are stored as given. invoke later casts them to non-null String.
        errorOrViewModel = error
        valueOrOnProfileClick = value
        fieldTypeOrFirstCount = fieldType
        onValueChangeOrSecondCount = onValueChange
        this.active = active
        trailingOrThirdCount = trailing
        labelOrOnButtonClick = label
    }
}
