/*
 * Single shared INSTANCE of an e_2 subclass with no added members.
 */
package app.descriptor;

import com.bumptech.glide.e_2;

public final class AnyType extends e_2 {

    public static final AnyType INSTANCE = new AnyType();
}
