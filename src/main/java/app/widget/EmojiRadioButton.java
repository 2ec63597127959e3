/*
 * A RadioButton that spreads its styling across helpers: one for the button drawable tint, one for
 * the background tint, one for compound drawable tints and a lazily made emoji helper. The
 * constructor loads each helper from the same XML attributes and default style. The overridden
 * setters and state callbacks pass each change to the matching helper so tints are reapplied. The
 * public support getters and setters read and write the helpers' tint lists and modes.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import app.ui.helpers.UiHelpers;

import background.SessionHolder;

import emoji.FilterWrapper;

import support.CompoundButtonHelper;

import tint.TintableButton;

public class EmojiRadioButton extends RadioButton implements TintableButton {
    public final CompoundButtonHelper compoundButtonHelper;
    public final SessionHolder backgroundHelper;
    public final CompoundTextHelper compoundHelper;
    /**
     * The field has no initializer, so an instance made by getEmojiTextViewHelper while the
     * superclass constructor runs is kept rather than reset to null.
     */
    public HandlerHolder emojiHelper;

    public EmojiRadioButton(Context context, AttributeSet attributeSet) {
        // checkContext runs inside the argument list because nothing may execute before the super
        // call.
        super(checkContext(context), attributeSet, 2130969664);
        ThemeChecker.check(this, this.getContext());
        this.compoundButtonHelper = new CompoundButtonHelper(this);
        this.compoundButtonHelper.loadFromAttributes(attributeSet, 2130969664);
        this.backgroundHelper = new SessionHolder(this);
        this.backgroundHelper.loadFromAttributes(attributeSet, 2130969664);
        this.compoundHelper = new CompoundTextHelper(this);
        this.compoundHelper.loadFromAttributes(attributeSet, 2130969664);
        // Goes through the lazy getter, which may already have built the emoji helper during super
        // construction.
        this.getEmojiTextViewHelper().loadFromAttributes(attributeSet, 2130969664);
    }

    // Runs the context check before the superclass constructor; the original context is passed on.
    private static Context checkContext(Context context) {
        ContextChecker.check(context);
        return context;
    }

    @NonNull
    private HandlerHolder getEmojiTextViewHelper() {
        // Built on first call and reused after that, so every caller, the constructor included,
        // shares one instance.
        if (this.emojiHelper == null) {
            this.emojiHelper = new HandlerHolder(this);
        }

        return this.emojiHelper;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // The helper fields are final but can be null here: View's constructor may invoke these
        // overrides before this class's constructor body assigns them, so each override checks
        // before use.
        if (this.backgroundHelper != null) {
            this.backgroundHelper.applyTint();
        }

        if (this.compoundHelper != null) {
            this.compoundHelper.applyCompoundDrawablesTints();
        }

    }

    public ColorStateList getSupportBackgroundTintList() {
        // Both background getters return null until a background helper exists.
        return this.backgroundHelper != null ? this.backgroundHelper.getTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.backgroundHelper != null ? this.backgroundHelper.getTintMode() : null;
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        // Casts the helper's stored tint fields back to their types; returns null when there is no
        // helper.
        return this.compoundButtonHelper != null ? (ColorStateList)this.compoundButtonHelper.buttonTintList : null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return this.compoundButtonHelper != null ? (PorterDuff.Mode)this.compoundButtonHelper.buttonTintMode : null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.compoundHelper.getCompoundDrawablesTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundHelper.getCompoundDrawablesTintMode();
    }

    @Override
    public void setAllCaps(boolean z) {
        super.setAllCaps(z);
        // Lets the emoji helper mirror the all-caps setting after TextView applies it.
        this.getEmojiTextViewHelper().setAllCaps(z);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onBackgroundDrawableChanged();
        }

    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onBackgroundResourceChanged(resId);
        }

    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        if (this.compoundButtonHelper != null) {
            // The flag toggles on each call. When it is false, it is set before applyButtonTint
            // runs, so a nested setButtonDrawable during tinting sees true, clears it and returns
            // without tinting again. A flag left true makes the next call skip tinting.
            if (this.compoundButtonHelper.skipNextApply) {
                this.compoundButtonHelper.skipNextApply = false;
            } else {
                this.compoundButtonHelper.skipNextApply = true;
                this.compoundButtonHelper.applyButtonTint();
            }
        }

    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the resource and routes it through the Drawable overload so the tint logic
        // runs.
        this.setButtonDrawable(UiHelpers.getDrawable(this.getContext(), resId));
    }

    @Override
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        // Compound drawable tints are reapplied after every replacement, absolute or relative.
        if (this.compoundHelper != null) {
            this.compoundHelper.applyCompoundDrawablesTints();
        }

    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        if (this.compoundHelper != null) {
            this.compoundHelper.applyCompoundDrawablesTints();
        }

    }

    public void setEmojiCompatEnabled(boolean z) {
        this.getEmojiTextViewHelper().setEnabled(z);
    }

    @Override
    public void setFilters(@NonNull InputFilter[] inputFilters) {
        // Filters pass through the emoji helper's wrapper before TextView stores them.
        super.setFilters(((FilterWrapper) this.getEmojiTextViewHelper().delegate.impl).wrapFilters(inputFilters));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setTintList(colorStateList);
        }

    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setTintMode(mode);
        }

    }

    @Override
    public void setSupportButtonTintList(ColorStateList colorStateList) {
        if (this.compoundButtonHelper != null) {
            this.compoundButtonHelper.buttonTintList = colorStateList;
            // Marks the tint as set before applyButtonTint reapplies it; the mode setter does the
            // same with hasButtonTintMode.
            this.compoundButtonHelper.hasButtonTint = true;
            this.compoundButtonHelper.applyButtonTint();
        }

    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        if (this.compoundButtonHelper != null) {
            this.compoundButtonHelper.buttonTintMode = mode;
            this.compoundButtonHelper.hasButtonTintMode = true;
            this.compoundButtonHelper.applyButtonTint();
        }

    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        // The compound tint setters apply at once instead of waiting for the next state change.
        this.compoundHelper.setCompoundDrawablesTintList(colorStateList);
        this.compoundHelper.applyCompoundDrawablesTints();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        this.compoundHelper.setCompoundDrawablesTintMode(mode);
        this.compoundHelper.applyCompoundDrawablesTints();
    }
}
