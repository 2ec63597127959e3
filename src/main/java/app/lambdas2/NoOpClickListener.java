/*
 * Click listener that does nothing, for views that need a listener but no action.
 */
package app.lambdas2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {}
}
