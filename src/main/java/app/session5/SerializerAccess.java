/*
 * Supplies the ValueSerializer for this package, which is the shared BeatMapUtils instance.
 */
package app.session5;

import org.jetbrains.annotations.NotNull;

import serialization.ValueSerializer;

public final class SerializerAccess {
    @NotNull
    public final ValueSerializer serializer() {
        return BeatMapUtils.INSTANCE;
    }
}
