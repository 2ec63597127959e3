/*
 * Three colour constants, each the result of H_2.d on a raw long; TextStyles uses darkGray for
 * most of its styles.
 */
package app.theme;

import graphics.H_2;

public abstract class ColorTokens {

    public static final long white = H_2.d(4294967295L);

    public static final long lightGray = H_2.d(4291348700L);

    public static final long darkGray = H_2.d(4281283130L);

}
