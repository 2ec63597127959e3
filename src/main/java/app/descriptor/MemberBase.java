/*
 * Abstract e_2 subclass that declares no members of its own.
 */
package app.descriptor;

import com.bumptech.glide.e_2;

public abstract class MemberBase extends e_2 {
}
