/*
 * Composes the row inside the weight dialog's constraint layout: a numeric, single-line text field
 * next to a unit label that sits at the parent's end. Each pass writes showState, resets the
 * layout scope, creates two refs and caches the constraint blocks and callbacks in the composer.
 * If the scope's helper hash changed during the pass, it then schedules onDone as a side effect.
 * The text shown comes from weightText, and edits go out through onWeightChange. Focus changes go
 * to onFocusChanged together with calculatedValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.avatar

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import layoutblocks.ConstraintBlock
import layoutblocks.TextChangeHandler
import life.enerjoy.justfit.module.profile.LogWeightDialog
import units.UnitSystem
import statecallbacks.StateCallback
import app.style.AppTextStyles

/**
 * Constraint layout content of the weight dialog: the weight text field and its unit label.
 */
class WeightInputContent(
    @JvmField val showState: MutableState<Unit>,
    @JvmField val scope: ConstraintLayoutScope,
    @JvmField val onDone: () -> Unit,
    @JvmField val focusRequester: FocusRequester,
    @JvmField val onFocusChanged: (Any?) -> Unit,
    @JvmField val weightText: String,
    @JvmField val onWeightChange: (String) -> Unit,
    @JvmField val dialog: LogWeightDialog,
    @JvmField val calculatedValue: MutableState<Any?>
) : Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        // The composer and the changed bitmask arrive as Any? because the class implements a plain
        // two-argument function.
        val composer = first as Composer
        // The body is skipped only when the changed bits report no change and the composer is
        // allowed to skip.
        if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The body calls composables: it runs as a composable lambda with the given composer.
            val body: @androidx.compose.runtime.Composable () -> Unit = {
            showState.value = Unit
            val scope = this.scope
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            composer.startReplaceGroup(-844196512)
            val (fieldRef, unitRef) = scope.createRefs()
            val unitRefChanged = composer.changed(unitRef)
            var fieldConstraints = composer.rememberedValue()
            if (unitRefChanged || fieldConstraints === Composer.Empty) {
                // The field's constraint block is built from unitRef and rebuilt only when that
                // ref changes.
                fieldConstraints = ConstraintBlock(unitRef, 15)
                composer.updateRememberedValue(fieldConstraints)
            }
            val fieldModifier = with(scope) {
                // The field is placed by that block and attached to focusRequester, so focus can
                // be moved to it from outside.
                Modifier.constrainAs(fieldRef, fieldConstraints as ConstrainScope.() -> Unit)
            }.focusRequester(focusRequester)
            val onFocusChanged = this.onFocusChanged
            val focusHandlerChanged = composer.changed(onFocusChanged)
            var focusHandler = composer.rememberedValue()
            if (focusHandlerChanged || focusHandler === Composer.Empty) {
                // The focus handler pairs onFocusChanged with calculatedValue. It is rebuilt only
                // when onFocusChanged changes, so a new calculatedValue instance alone keeps the
                // old handler.
                focusHandler = StateCallback(3, onFocusChanged, calculatedValue)
                composer.updateRememberedValue(focusHandler)
            }
            val textFieldModifier = fieldModifier.onFocusChanged(focusHandler as (FocusState) -> Unit)
            val textStyle = AppTextStyles.fieldText.copy(fontSize = 15.sp, textAlign = TextAlign.End)
            val colors = TextFieldDefaults.textFieldColors(
                textColor = Color(4281151801L),
                backgroundColor = Color.Transparent,
                cursorColor = Color(4293918778L),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent
            )
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            val weightText = this.weightText
            val textChanged = composer.changed(weightText)
            val onWeightChange = this.onWeightChange
            val valueHandlerChanged = textChanged or composer.changed(onWeightChange)
            var valueHandler = composer.rememberedValue()
            if (valueHandlerChanged || valueHandler === Composer.Empty) {
                // The handler is rebuilt when either the text or onWeightChange changes, so it
                // always holds the current text.
                valueHandler = TextChangeHandler(onWeightChange, this.weightText)
                composer.updateRememberedValue(valueHandler)
            }
            TextField(
                value = weightText,
                onValueChange = valueHandler as (String) -> Unit,
                modifier = textFieldModifier,
                textStyle = textStyle,
                isError = false,
                keyboardOptions = keyboardOptions,
                singleLine = true,
                colors = colors
            )
            var unitConstraints = composer.rememberedValue()
            if (unitConstraints === Composer.Empty) {
                // WeightFieldConstraints is a single object, so it is remembered once and never
                // replaced. This slot comes after the handler slots, so that order must stay
                // fixed.
                unitConstraints = WeightFieldConstraints
                composer.updateRememberedValue(unitConstraints)
            }
            val unitModifier = with(scope) {
                Modifier.constrainAs(unitRef, unitConstraints as ConstrainScope.() -> Unit)
            }
            val unitLabel: String
            if (dialog.unitSystem == UnitSystem.Imperial) {
                // Each unit branch opens its own replace group, so switching between Imperial and
                // the other system swaps the stringResource call without shifting the slots that
                // follow.
                composer.startReplaceGroup(-842118707)
                unitLabel = stringResource(2131952661)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-842029458)
                unitLabel = stringResource(2131952657)
                composer.endReplaceGroup()
            }
            Text(
                text = unitLabel,
                modifier = unitModifier,
                color = Color(4281151801L),
                style = AppTextStyles.labelText.copy(fontSize = 15.sp)
            )
            composer.endReplaceGroup()
            if (scope.helpersHashCode != helpersHashCode) {
                // helpersHashCode was captured before reset. Only when it differs after layout is
                // onDone queued with SideEffect, which runs after this composition is applied.
                SideEffect(onDone)
            }
            }
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
