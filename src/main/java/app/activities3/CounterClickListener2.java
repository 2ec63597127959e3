/*
 * One click listener for three buttons, chosen by type: 0 moves the TopItem's view model back one
 * day, 1 moves it forward one, and any other value posts Unit to dayLoaders.
 */
package app.activities3;

import android.view.View;

import kotlin.Unit;

public final class CounterClickListener2 implements View.OnClickListener {
  public final int type;
  public final TopItem viewModel;

  public CounterClickListener2(TopItem topItem, int i) {
    this.type = i;
    this.viewModel = topItem;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        this.viewModel.viewModel.stepSelectedDay(-1);
        return;
      case 1:
        this.viewModel.viewModel.stepSelectedDay(1);
        return;
      default:
        this.viewModel.viewModel.dayLoaders.postValue(Unit.INSTANCE);
        return;
    }
  }
}
