/*
 * Wraps an item view in BaseViewHolder without adding any binding.
 */
package app.activities3;

import recycler.BaseViewHolder;

import android.view.View;

public final class ActivitiesViewHolder extends BaseViewHolder {
  public ActivitiesViewHolder(View view) {
    super(view);
  }
}
