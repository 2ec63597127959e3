/*
 * Abstract media source that subclasses turn into a Bitmap or a MediaSource, given a Context.
 * isEmpty checks the concrete type. Asset and URL sources are empty when their string has zero
 * length, and file sources are also empty when the file does not exist.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;

import androidx.media3.exoplayer.source.MediaSource;

public abstract class ImageSource {

    public abstract Bitmap toBitmap(Context context);

    public abstract MediaSource toPainter(Context context);

    public final boolean isEmpty() {
        if (this instanceof AssetMediaSource) {
            // For example, an asset path of "" falls through to return true.
            if (((AssetMediaSource) this).path.length() != 0) {
                return false;
            }
        } else if (this instanceof UrlMediaSource) {
            if (((UrlMediaSource) this).url.length() != 0) {
                return false;
            }
        } else {
            if (!(this instanceof FileMediaSource)) {
                // A subclass other than the three handled types throws
                // NoWhenBranchMatchedException instead of returning a value.
                throw new NoWhenBranchMatchedException();
            }
            String path = ((FileMediaSource) this).path;
            // A file source counts as empty when its path is blank or the file is missing.
            if (path.length() != 0 && new File(path).exists()) {
                return false;
            }
        }
        return true;
    }
}
