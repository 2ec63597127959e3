/*
 * Wraps a set of rollout assignments as a value whose equality and hash come entirely from that
 * set. Two states with the same members are therefore equal, whatever their insertion order.
 */
package rollout;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) { this.rolloutAssignments = rolloutAssignments; }

    @Override
    public final boolean equals(Object o) {
        if(o == this)
            return true;
        else if(o instanceof RolloutsState)
            return this.rolloutAssignments.equals(((RolloutsState) o).rolloutAssignments);
        return false;
    }

    @Override
    public final int hashCode() {
        // XORing with 1000003 keeps this hash different from the bare set's hash.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
