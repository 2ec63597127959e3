/*
 * Shows a full-screen Compose dialog that confirms an automatic login for the account named in its
 * fragment arguments. onCreateView reads email, token and userId from those arguments. When both
 * token and userId are present it returns the full confirmation content; otherwise it calls e0()
 * and returns a placeholder. The AccountLoginViewModel is taken from the "AccountLogin" module's
 * ViewModelStore, not the fragment's own store, and is built with the fragment's default factory
 * and creation extras. The confirm button passes the loading flag, the dialog, userId and token to
 * a click handler. onViewCreated observes the view model's loginState through
 * ToastOnFailureObserver.
 */
package life.enerjoy.justfit.feature.autologin;

import a2.m_2;

import a9.m0_2;

import account.AccountLoginViewModel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.q_2;
import androidx.compose.ui.platform.w2_2;
import androidx.lifecycle.ViewModelLazy;

import app.dialog.BaseDialogFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import d1.q1_2;

import f1.a2_2;
import f1.c3_2;
import f1.f0_2;
import f1.i_2;
import f1.j_2;
import f1.m1_2;
import f1.p1_2;

import l2.g;
import l2.g$a_2$a;
import l2.g$a_2$b;
import l2.g$a_2$c;
import l2.g$a_2$e;
import l2.z_2$a;

import q0.a1_2;
import q0.u_2;
import q0.y0_2;

import r1.b_2;
import r1.f_2;

import r2.z_2;

import s0.o1_2;

import v0.k_2;
import v0.l_2;
import v0.t_2;
import v0.v_2;
import v0.w1_2;

import w1.n_2;
import w1.s_2;

/**
 * The view model is resolved once per dialog instance through viewModelLazy, and it lives in the
 * module's store rather than in this fragment.
 */
public final class AutologinConfirmDialog extends BaseDialogFragment {

    /**
     * Nothing is looked up until the first getValue, which happens in onViewCreated; after that
     * the same AccountLoginViewModel instance is returned.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * The three producers go to ViewModelLazy in store, factory, extras order. Replacing the
     * module store producer with the fragment's own store would give this dialog a separate view
     * model instead of the one kept in the module.
     */
    public AutologinConfirmDialog() {
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this);
        AccountLoginModuleProvider accountLoginModuleProvider = new AccountLoginModuleProvider();
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);

        // Keeps the "AccountLogin" module registered while this dialog is alive.
        p0.a(new AccountLoginLifecycleObserver());
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AccountLoginViewModel.class), accountLoginModuleProvider, viewModelFactoryProvider, viewModelStoreProvider);
    }

    // Without a token or a user id there is nothing to confirm, so the dialog dismisses itself.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The key listener is set only if the dialog already exists at this point; with no dialog
        // the view is still built, just without it.
        Dialog dialog = this.K0;
        if (dialog != null) {
            dialog.setOnKeyListener(new autologin.DialogKeyListener());
        }

        Bundle args = this.F;
        String email;
        // The email is optional: with no arguments or no "email" key it becomes "unknown", and
        // that text then appears in the description.
        if (args == null || (email = args.getString("email")) == null) {
            email = "unknown";
        }
        Bundle args2 = this.F;
        String token;
        // Token and userId are both required, and token is checked first, so when both are missing
        // the noTokenContent placeholder is shown.
        if (args2 != null && (token = args2.getString("token")) != null) {
            Bundle args3 = this.F;
            String userId;
            if (args3 != null && (userId = args3.getString("userId")) != null) {
                // A separate final copy is needed because email may be reassigned above, so the
                // local class cannot capture it; token and userId are each assigned once and can
                // be captured directly.
                final String shownEmail = email;
                final class ComposeContent extends kotlin.jvm.internal.Lambda implements Function2 {
                    public ComposeContent() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object composerObject, Object changedFlags) {
                        i_2 innerComposer = (i_2) composerObject;
                        // When the flags masked with 11 equal 2 (for example 2, since 2 & 11 = 2)
                        // and u() is true, y() is called and nothing is emitted. Any other value,
                        // such as 0 or 4, emits AutologinContent.
                        if ((((Number) changedFlags).intValue() & 11) == 2 && innerComposer.u()) {
                            innerComposer.y();
                        } else {
                            p1_2 marker = f0_2.a;
                            // AutologinContent does not read 4096 itself; it only stores it in the
                            // ContentRestarter at its end.
                            AutologinConfirmDialog.AutologinContent(AutologinConfirmDialog.this, shownEmail, token, userId, innerComposer, 4096);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                }
                return compose.ComposeViews.create(this.Y(), m1.b_2.c(2076591526, new ComposeContent(), true));
            }
            // Token present but userId missing: a placeholder view is still returned after e0(),
            // so every branch returns a view.
            e0();
            return compose.ComposeViews.create(this.Y(), autologin.AutologinComposables.noUserIdContent);
        }
        e0();
        return compose.ComposeViews.create(this.Y(), autologin.AutologinComposables.noTokenContent);
    }

    // Confirmation card with icon, title, account description and login button, plus a loading overlay.
    public static final void AutologinContent(AutologinConfirmDialog dialog, String email, String token, String userId, final i_2 composer, final int i) {
        // The holder is created only when the value read back equals the sentinel i_2.a_2.a: a new
        // holder starting at Boolean.FALSE is built and stored. Otherwise the value read back is
        // reused as is.
        j_2 group = composer.r(1056398249);
        group.e(-492369756);
        Object remembered = group.g0();
        if (remembered == i_2.a_2.a) {
            remembered = q_2.q0(Boolean.FALSE);
            group.O0(remembered);
        }
        group.U(false);
        // loadingState has two readers: the confirm click handler receives it, and the overlay
        // near the end shows loadingContent according to its Boolean value.
        m1_2 loadingState = (m1_2) remembered;
        f_2.a_2 modifier = f_2.a_2.A;
        f_2 rootModifier = w1_2.g(modifier);
        group.e(733328855);
        b_2 boxAlignment = r1.a_2.a_3.a;
        j2.b0_2 boxPolicy = l_2.c(boxAlignment, false, group);
        group.e(-1323940314);
        c3_2 densityLocal = androidx.compose.ui.platform.f1_2.e_4;
        // Density, layout direction and view configuration are read here for the root layout; the
        // card column and the button read them again from the same locals.
        d3.c_2 density = (d3.c_2) group.B(densityLocal);
        c3_2 layoutDirectionLocal = androidx.compose.ui.platform.f1_2.k_3;
        d3.l_2 layoutDirection = (d3.l_2) group.B(layoutDirectionLocal);
        c3_2 viewConfigurationLocal = androidx.compose.ui.platform.f1_2.p_3;
        w2_2 viewConfiguration = (w2_2) group.B(viewConfigurationLocal);
        z_2$a nodeFactory = g.a_2.b_5;
        m1.a_2 rootContent = j2.q_2.b(rootModifier);
        // The same check-and-throw guard precedes each of the three nested layouts: the root, the
        // card column and the button.
        if (!(group.a_5 instanceof f1.d_2)) {
            kd.a_2.w();
            throw null;
        }
        group.t();
        if (group.L) {
            group.v(nodeFactory);
        } else {
            group.C();
        }
        group.x = false;
        g$a_2$c setMeasurePolicy = g.a_2.e_4;
        b8.f_2.O(group, boxPolicy, setMeasurePolicy);
        g$a_2$a setDensity = g.a_2.d_4;
        b8.f_2.O(group, density, setDensity);
        g$a_2$b setLayoutDirection = g.a_2.f;
        b8.f_2.O(group, layoutDirection, setLayoutDirection);
        g$a_2$e setViewConfiguration = g.a_2.g_3;
        android.support.v4.media.session.a_2.f(0, rootContent,
                androidx.recyclerview.widget.d_2.d(group, viewConfiguration, setViewConfiguration, group), group, 2058660585);
        f_2 cardWidth = w1_2.h(modifier, 1.0F);
        // The card's padding of 20 is held in cardPadding, and the same variable also pads the
        // button label, so changing it moves both.
        float cardPadding = 20;
        f_2 cardSize = q_2.B(com.google.gson.internal.b_2.M(cardWidth, cardPadding, 0.0F, 2), 0.79432625F);
        b_2 centerAlignment = r1.a_2.a_3.e;
        f_2 alignedCard = androidx.recyclerview.widget.d_2.g(cardSize, "<this>", centerAlignment);
        a1.f_2 cardShape = a1.g.a(16);
        s_2[] gradientColors = new s_2[2];
        long topColor = bi.b_2.e(4294967012L);
        gradientColors[0] = new s_2(topColor);
        long bottomColor = bi.b_2.e(4294967295L);
        gradientColors[1] = new s_2(bottomColor);
        f_2 cardModifier = kd.a_2.h(alignedCard, n_2.a_2.a(bi.b_2.a0(gradientColors)), cardShape, 4);
        b_2.a_2 columnAlignment = r1.a_2.a_3.n;
        group.e(-483455358);
        j2.b0_2 columnPolicy = t_2.a(v0.f_2.c, columnAlignment, group);
        group.e(-1323940314);
        d3.c_2 columnDensity = (d3.c_2) group.B(densityLocal);
        d3.l_2 columnLayoutDirection = (d3.l_2) group.B(layoutDirectionLocal);
        w2_2 columnViewConfiguration = (w2_2) group.B(viewConfigurationLocal);
        m1.a_2 columnContent = j2.q_2.b(cardModifier);
        if (!(group.a_5 instanceof f1.d_2)) {
            kd.a_2.w();
            throw null;
        }
        group.t();
        if (group.L) {
            group.v(nodeFactory);
        } else {
            group.C();
        }
        group.x = false;
        android.support.v4.media.session.a_2.f(0, columnContent,
                m_2.b(group, columnPolicy, setMeasurePolicy, group, columnDensity, setDensity, group, columnLayoutDirection, setLayoutDirection, group, columnViewConfiguration, setViewConfiguration, group), group, 2058660585);
        f_2 iconModifier = q_2.B(w1_2.o(com.google.gson.internal.b_2.O(modifier, 0.0F, 45, 0.0F, 0.0F, 13), 113), 1.7947369F);
        o1_2.a(o2.b_2.a(life.enerjoy.justfit.R.drawable.auto_login_icon, group), null, iconModifier, null, null, 0.0F,
                null, group, 440, 120);
        // Title and button label both derive from theme.TextStyles.heading with their own size and
        // line height, 22/28 and 16/18. The description uses theme.TextStyles.body at 14/20.
        f_2 titleModifier = com.google.gson.internal.b_2.O(w1_2.h(modifier, 1.0F), 0.0F, 22, 0.0F, 0.0F, 13);
        String title = m0_2.Z(life.enerjoy.justfit.R.string.autologin_title, group);
        z_2 headingStyle = theme.TextStyles.heading;
        long titleFontSize = e2.c_2.W(22);
        long titleLineHeight = e2.c_2.W(28);
        z_2 titleStyle = z_2.a(headingStyle, s_2.b, titleFontSize, null, 0L, null, null, titleLineHeight, 4128764);
        q1_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, new c3.h_2(3), 0L, 0, false, 0, 0, null, titleStyle, group, 48, 0, 65020);
        // smallSpacing (8) serves both as the description's offset and as the button's corner
        // size.
        float smallSpacing = 8;
        f_2 descriptionModifier = e2.c_2.m(w1_2.i(com.google.gson.internal.b_2.O(modifier, 0.0F, smallSpacing, 0.0F, 0.0F, 13)), 0.7F);
        // The email, or "unknown" when it was absent, is the only format argument of
        // R.string.autologin_desc.
        String description = m0_2.a0(life.enerjoy.justfit.R.string.autologin_desc, new Object[] { email }, group);
        z_2 bodyStyle = theme.TextStyles.body;
        long descriptionFontSize = e2.c_2.W(14);
        long descriptionLineHeight = e2.c_2.W(20);
        z_2 descriptionStyle = z_2.a(bodyStyle, bi.b_2.e(4281151801L), descriptionFontSize, null, 0L, null, null, descriptionLineHeight, 4128764);
        q1_2.b(description, descriptionModifier, 0L, 0L, null, null, null, 0L, null, new c3.h_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, group, 48, 0, 65020);
        b8.f_2.e(v_2.a(modifier, 1.0F), group, 0);
        f_2 buttonPadding = com.google.gson.internal.b_2.O(com.google.gson.internal.b_2.M(w1_2.h(modifier, 1.0F), 25, 0.0F, 2), 0.0F,
                0.0F, 0.0F, 29, 7);
        a1.f_2 buttonShape = a1.g.a(smallSpacing);
        // The click handler takes userId before token, while this method's parameters list token
        // first, so keep the order when editing either.
        f_2 buttonModifier = androidx.activity.t_2.j(kd.a_2.j(buttonPadding, bi.b_2.e(4293918778L), buttonShape), false,
                new autologin.ConfirmClick(loadingState, dialog, userId, token), 3);
        j2.b0_2 buttonPolicy = a2.i_2.b(group, 733328855, boxAlignment, false, group, -1323940314);
        d3.c_2 buttonDensity = (d3.c_2) group.B(densityLocal);
        d3.l_2 buttonLayoutDirection = (d3.l_2) group.B(layoutDirectionLocal);
        w2_2 buttonViewConfiguration = (w2_2) group.B(viewConfigurationLocal);
        m1.a_2 buttonContent = j2.q_2.b(buttonModifier);
        if (!(group.a_5 instanceof f1.d_2)) {
            kd.a_2.w();
            throw null;
        }
        group.t();
        if (group.L) {
            group.v(nodeFactory);
        } else {
            group.C();
        }
        group.x = false;
        buttonContent.X(m_2.b(group, buttonPolicy, setMeasurePolicy, group, buttonDensity, setDensity, group, buttonLayoutDirection, setLayoutDirection, group, buttonViewConfiguration, setViewConfiguration, group), group, 0);
        group.e(2058660585);
        f_2 labelModifier = com.google.gson.internal.b_2.M(new k_2(centerAlignment), 0.0F, cardPadding, 1);
        String string = m0_2.Z(life.enerjoy.justfit.R.string.autologin_button, group);
        long buttonFontSize = e2.c_2.W(16);
        long buttonLineHeight = e2.c_2.W(18);
        q1_2.b(string, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                z_2.a(headingStyle, s_2.e, buttonFontSize, null, 0L, null, null, buttonLineHeight, 4128764), group, 0, 0, 65532);
        androidx.activity.f_2.d(group, false, true, false, false);
        androidx.activity.f_2.d(group, false, true, false, false);
        // The overlay is emitted after the card, and its visibility follows loadingState, which
        // stays false until something else changes it.
        u_2.d((Boolean) loadingState.getValue(), null, y0_2.a, a1_2.a, null, autologin.AutologinComposables.loadingContent, group, 196608, 18);
        group.U(false);
        group.U(true);
        group.U(false);
        group.U(false);

        // When X() returns null nothing is stored; otherwise d receives a ContentRestarter holding
        // exactly this call's dialog, email, token, userId and i.
        a2_2 scope = group.X();
        if (scope != null) {
            scope.d = new autologin.ContentRestarter(dialog, email, token, userId, i);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // super.onViewCreated runs first. The first getValue below then resolves the view model,
        // looking up the "AccountLogin" module's ViewModelStore at that moment.
        super.onViewCreated(view, savedInstanceState);

        ((AccountLoginViewModel) this.viewModelLazy.getValue()).loginState.e(this.v(), new FunctionObserverAdapter(new ToastOnFailureObserver(this)));
    }

    @Override
    public final String getName2() {
        // A fixed identifier for this dialog, independent of its arguments.
        return "AutologinConfirm";
    }

    @Override
    public final int getTheme() {
        return life.enerjoy.justfit.R.style.FullScreenDialog;
    }
}
