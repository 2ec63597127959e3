/*
 * Global layout callback that loads the image at a Uri into a ClipViewLayout once layout has run,
 * then unregisters itself from the image view's observer.
 */
package app.clip;

import android.net.Uri;
import android.util.Log;
import android.view.ViewTreeObserver;

import java.io.IOException;

import life.enerjoy.justfit.module.profile.photo.ClipViewLayout;

public final class ClipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final ClipViewLayout layout;
   public final Uri uri;

   public ClipLayoutListener(ClipViewLayout layout, Uri uri) {
      super();
      this.layout = layout;
      this.uri = uri;
   }

   public final void onGlobalLayout() {
      ClipViewLayout clipLayout = this.layout;

      // A read failure is only logged and not rethrown; the listener still removes itself below,
      // so the load is not retried on later layouts.
      try {
         clipLayout.loadBitmap(this.uri);
      } catch (IOException e) {
         Log.e("ClipLayoutListener", "Failed to load bitmap: " + this.uri, e);
      }

      clipLayout.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
   }
}
