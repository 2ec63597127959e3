/*
 * Two shared e_2 constants, INVARIANT and OUT, with no fields.
 */
package app.descriptor;

import com.bumptech.glide.e_2;

public final class Variance extends e_2 {

    public static final Variance INVARIANT = new Variance();
    public static final Variance OUT = new Variance();
}
