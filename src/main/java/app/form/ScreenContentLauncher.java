/*
 * Renders the price-change row as a composable callback taking a Composer and a changed-flags
 * Integer. Twelve values are captured once in the constructor and forwarded unchanged to
 * PricePanelsKt.priceChangeRow on every invocation. The result is always Unit.
 */
package app.form;

import subscribe.DiscountStyle;

import app.subscribe.ContentChangeStyle;
import app.ui.layout.PricePanelsKt;

import subscribe.FormField;

import subscribe.FormState;

import subscribe.GuideChoiceInfo;

import subscribe.UiScaleInfo;

import androidx.compose.ui.Modifier;

import coil.request.ComposeRuntime;

import androidx.compose.runtime.Composer;

import app.util6.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLauncher implements Function2 {
    public final FormField formField;
    public final Modifier state;
    public final FormState navigator;
    public final DiscountStyle formMode;
    /**
     * Selects the switch branch in invoke, but both branches make the same call, so its value has
     * no effect on what is rendered.
     */
    public final int kind;
    public final Function0 onAction;
    public final GuideChoiceInfo formValidator;
    public final ContentChangeStyle formAction;
    public final Function0 onBack;
    public final boolean showHeader;
    public final UiScaleInfo formConfig;
    public final boolean showFooter;

    /**
     * Parameters are stored under different names: modifier2 becomes state, formState becomes
     * navigator, discountStyle becomes formMode, uiScaleInfo becomes formConfig and
     * guideChoiceInfo becomes formValidator.
     */
    public ScreenContentLauncher(Modifier modifier2, FormState formState, DiscountStyle discountStyle, Function0 onBack, FormField formField, ContentChangeStyle formAction, Function0 onAction, UiScaleInfo uiScaleInfo, GuideChoiceInfo guideChoiceInfo, boolean showHeader, boolean showFooter, int flags, int kind) {
        this.kind = kind;
        this.state = modifier2;
        this.navigator = formState;
        this.formMode = discountStyle;
        this.onBack = onBack;
        this.formField = formField;
        this.formAction = formAction;
        this.onAction = onAction;
        this.formConfig = uiScaleInfo;
        this.formValidator = guideChoiceInfo;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
    }

    @Override
    public final Object invoke(Object receiver, Object changed) {
        // Any kind value, including 0, leads to the identical priceChangeRow call with the same
        // arguments.
        switch (this.kind) {
            case 0:
                // The receiver must be a Composer; any other type throws ClassCastException here.
                Composer composer = (Composer) receiver;
                ((Integer) changed).getClass();
                // The computed value is passed as priceChangeRow's changed-flags argument, and the
                // trailing 0 is its final int argument.
                int id = ComposeRuntime.updateChangedFlags(1);
                PricePanelsKt.priceChangeRow(AppUtils.Companion, this.state, this.navigator, this.formMode, this.onBack, this.formField, this.formAction, this.onAction, this.formConfig, this.formValidator, this.showHeader, this.showFooter, composer, id, 0);
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer2 = (Composer) receiver;
                ((Integer) changed).getClass();
                int id2 = ComposeRuntime.updateChangedFlags(1);
                PricePanelsKt.priceChangeRow(AppUtils.Companion, this.state, this.navigator, this.formMode, this.onBack, this.formField, this.formAction, this.onAction, this.formConfig, this.formValidator, this.showHeader, this.showFooter, composer2, id2, 0);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
