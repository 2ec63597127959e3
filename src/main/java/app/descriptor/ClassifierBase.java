/*
 * Abstract e_2 subclass with no members; PrimitiveType extends it.
 */
package app.descriptor;

import com.bumptech.glide.e_2;

public abstract class ClassifierBase extends e_2 {
}
