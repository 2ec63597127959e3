/*
 * Outcome carrying whether the device is new; two Success values are equal when that flag matches,
 * and hash and text use only the flag, so new Success(true) equals another new Success(true).
 */
package app.push;

public final class Success extends Outcome {
    public final boolean isNewDevice;

    public Success(boolean isNewDevice) {
        this.isNewDevice = isNewDevice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Success) && this.isNewDevice == ((Success) other).isNewDevice;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isNewDevice);
    }

    @Override
    public final String toString() {
        return "Success(isNewDevice=" + this.isNewDevice + ")";
    }
}
