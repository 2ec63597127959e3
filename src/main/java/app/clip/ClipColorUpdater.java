/*
 * Animator update listener that turns each animated integer into a black mask colour on a ClipView
 * and redraws it; ClipView.setMoving registers it with kind 0.
 */
package app.clip;

import android.animation.ValueAnimator;

public final class ClipColorUpdater implements ValueAnimator.AnimatorUpdateListener {
	public final int kind;
	public final ClipView view;

	public ClipColorUpdater(ClipView view, int kind) {
		this.kind = kind;
		this.view = view;
	}

	public final void onAnimationUpdate(ValueAnimator animator) {
		switch (kind) {
			case 0: {
				ClipView clipView = this.view;
				// Subtracting the remainder by 16777216 (2^24) zeroes the low 24 bits, keeping
				// only alpha. Java's remainder follows the sign, so 0x59000005 gives 0x59000000
				// and a negative value such as 0xBF000000 + 100 rounds toward zero to 0xC0000000.
				clipView.maskColor = ((Integer) animator.getAnimatedValue()).intValue()
						- ((Integer) animator.getAnimatedValue()).intValue() % 16777216;
				clipView.invalidate();
				break;
			}
			default: {
				ClipView clipView = this.view;
				clipView.maskColor = ((Integer) animator.getAnimatedValue()).intValue()
						- ((Integer) animator.getAnimatedValue()).intValue() % 16777216;
				clipView.invalidate();
			}
		}
	}
}
