/*
 * Builds one horizontal row of four small labels for a subscription screen: a terms link, a
 * joining word, a privacy link and a restore label. Each label is made in code with the same
 * medium font, 10sp size and shared color resource. The labels are added in order, so they read
 * left to right. The terms and privacy labels get click listeners built from the constructor's
 * context. After all four are added, the three link-like labels have their text swapped for fully
 * underlined copies. setTextColor later recolors all four together from one color resource.
 */
package life.enerjoy.justfit.module.subscribe.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import clicks.PrivacyClickListener;
import clicks.TermsClickListener;

import colors.ContextColors;

import life.enerjoy.justfit.R;

import fonts.FontLoader;

import mathutil.Rounding;

import runtime.Checks;

public final class SubscribePrivacyView extends LinearLayout {
    /**
     * 0 is LinearLayout's value for horizontal orientation, the same value the constructor passes
     * to setOrientation.
     */
    public static final int HORIZONTAL_ORIENTATION = 0;
    public final AppCompatTextView tvTerms;
    public final AppCompatTextView tvAnd;
    public final AppCompatTextView tvPrivacy;
    public final AppCompatTextView tvRestore;

    /**
     * The order of the addView calls fixes the on-screen order: terms, the joining word, privacy,
     * then restore.
     */
    public SubscribePrivacyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Checks.checkParameterNotNull(context, "context");
        Context context2 = getContext();
        Checks.checkValueNotNull(context2, "context");
        // No attribute set is passed, so no XML styling applies and the look comes only from the
        // calls below.
        AppCompatTextView appCompatTextView = new AppCompatTextView(context2, null);
        appCompatTextView.setTypeface(FontLoader.load(appCompatTextView.getContext(), R.font.poppins_medium));
        Context context3 = appCompatTextView.getContext();
        Object obj = ContextColors.lock;
        appCompatTextView.setTextColor(ContextColors.Resolver.getColor(context3, R.color.payment_privacy_terms_text));
        // The single-argument setTextSize reads the value as scaled pixels, so this text follows
        // the user's font-size setting.
        appCompatTextView.setTextSize(10.0f);
        appCompatTextView.setText(R.string.subscribe_terms_of_service);
        // The listener gets the constructor's context, the value 4 and this label; what a tap does
        // is decided inside TermsClickListener.
        appCompatTextView.setOnClickListener(new TermsClickListener(context, 4, appCompatTextView));
        addView(appCompatTextView);
        this.tvTerms = appCompatTextView;
        Context context4 = getContext();
        Checks.checkValueNotNull(context4, "context");
        AppCompatTextView appCompatTextView2 = new AppCompatTextView(context4, null);
        appCompatTextView2.setTypeface(FontLoader.load(appCompatTextView2.getContext(), R.font.poppins_medium));
        appCompatTextView2.setTextColor(ContextColors.Resolver.getColor(appCompatTextView2.getContext(), R.color.payment_privacy_terms_text));
        appCompatTextView2.setTextSize(10.0f);
        // This label gets no click listener and no underline, so it reads as plain text between
        // the two links.
        appCompatTextView2.setText(R.string.subscribe_and);
        addView(appCompatTextView2);
        this.tvAnd = appCompatTextView2;
        Context context5 = getContext();
        Checks.checkValueNotNull(context5, "context");
        AppCompatTextView appCompatTextView3 = new AppCompatTextView(context5, null);
        appCompatTextView3.setTypeface(FontLoader.load(appCompatTextView3.getContext(), R.font.poppins_medium));
        appCompatTextView3.setTextColor(ContextColors.Resolver.getColor(appCompatTextView3.getContext(), R.color.payment_privacy_terms_text));
        appCompatTextView3.setTextSize(10.0f);
        appCompatTextView3.setText(R.string.subscribe_privacy_policy);
        appCompatTextView3.setOnClickListener(new PrivacyClickListener(context, 4, appCompatTextView3));
        addView(appCompatTextView3);
        this.tvPrivacy = appCompatTextView3;
        Context context6 = getContext();
        Checks.checkValueNotNull(context6, "context");
        AppCompatTextView appCompatTextView4 = new AppCompatTextView(context6, null);
        // -2 is LayoutParams.WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        // Converts 6dp to pixels, which spaces the restore label away from the privacy link: a
        // density of 2.0 gives 12px, and 2.625 gives 15.75, rounded to 16px.
        layoutParams.leftMargin = Rounding.roundToInt(6 * getContext().getResources().getDisplayMetrics().density);
        appCompatTextView4.setLayoutParams(layoutParams);
        appCompatTextView4.setTypeface(FontLoader.load(appCompatTextView4.getContext(), R.font.poppins_medium));
        appCompatTextView4.setTextColor(ContextColors.Resolver.getColor(appCompatTextView4.getContext(), R.color.payment_privacy_terms_text));
        appCompatTextView4.setTextSize(10.0f);
        appCompatTextView4.setText(R.string.RestoreText);
        addView(appCompatTextView4);
        this.tvRestore = appCompatTextView4;
        setOrientation(0);
        String string = context.getString(R.string.subscribe_terms_of_service);
        Checks.checkValueNotNull(string, "context.getString(R.stri…bscribe_terms_of_service)");
        SpannableString spannableString = new SpannableString(string);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the underline runs from index 0 to the string's
        // length, so the whole text is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, string.length(), 33);
        // Replaces the plain text set when the label was built with the same string, now
        // underlined.
        appCompatTextView.setText(spannableString);
        String string2 = context.getString(R.string.subscribe_privacy_policy);
        Checks.checkValueNotNull(string2, "context.getString(R.stri…subscribe_privacy_policy)");
        SpannableString spannableString2 = new SpannableString(string2);
        spannableString2.setSpan(new UnderlineSpan(), 0, string2.length(), 33);
        appCompatTextView3.setText(spannableString2);
        String string3 = context.getString(R.string.RestoreText);
        Checks.checkValueNotNull(string3, "context.getString(R.string.RestoreText)");
        SpannableString spannableString3 = new SpannableString(string3);
        spannableString3.setSpan(new UnderlineSpan(), 0, string3.length(), 33);
        appCompatTextView4.setText(spannableString3);
    }

    public final AppCompatTextView getTvAnd() {
        return this.tvAnd;
    }

    public final AppCompatTextView getTvPrivacy() {
        return this.tvPrivacy;
    }

    public final AppCompatTextView getTvRestore() {
        return this.tvRestore;
    }

    public final AppCompatTextView getTvTerms() {
        return this.tvTerms;
    }

    /**
     * colorRes is a color resource id, not a color value. Each label resolves it through its own
     * context and replaces the color set in the constructor.
     */
    public final void setTextColor(int colorRes) {
        Object obj = ContextColors.lock;
        this.tvTerms.setTextColor(ContextColors.Resolver.getColor(this.tvTerms.getContext(), colorRes));
        this.tvAnd.setTextColor(ContextColors.Resolver.getColor(this.tvAnd.getContext(), colorRes));
        this.tvPrivacy.setTextColor(ContextColors.Resolver.getColor(this.tvPrivacy.getContext(), colorRes));
        this.tvRestore.setTextColor(ContextColors.Resolver.getColor(this.tvRestore.getContext(), colorRes));
    }
}
