package app.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import life.enerjoy.justfit.feature.heart.HeartGuideFragment;

import r6.l_2;

public final class HeartGuideClickListener implements View.OnClickListener {
	public final int kind;
	public final HeartGuideFragment fragment;

	public HeartGuideClickListener(HeartGuideFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	public void onClick(View view) {
		switch (kind) {
			case 0: {
				l_2.k((Fragment) fragment).popBackStack();
				return;
			}
			// Every kind other than 0 takes this branch, passing the fragment's arguments as the second
			// argument.
			default: {
				Fragment target = fragment;
				l_2.k(target).navigate(2131361911, target.getArguments(), null);
			}
		}

	}
}
