/*
 * Both branches finish the fragment's host activity; requireActivity throws IllegalStateException
 * if the fragment is not attached when clicked.
 */
package app.activities3;

import android.view.View;

import life.enerjoy.justfit.module.activities.ActivitiesFirstFragment;

public final class FragmentClickListener implements View.OnClickListener {
  public final int type;
  public final ActivitiesFirstFragment fragment;

  public FragmentClickListener(ActivitiesFirstFragment fragment, int i) {
    this.type = i;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        this.fragment.requireActivity().finish();
        return;
      default:
        this.fragment.requireActivity().finish();
        return;
    }
  }
}
