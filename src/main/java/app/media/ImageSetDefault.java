/*
 * Holds two separately constructed instances, INSTANCE and PRIMARY, of an AppUtils subtype with no
 * members of its own.
 */
package app.media;

import shared.AppUtils;

public final class ImageSetDefault extends AppUtils {

    public static final ImageSetDefault INSTANCE = new ImageSetDefault();
    public static final ImageSetDefault PRIMARY = new ImageSetDefault();
}
